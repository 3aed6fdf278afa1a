// Stand-in for the UC game SDK: no UC service is reached. Each call answers at once with the
// event that the SDK sends its registered receivers' @Subscribe methods. As a billing stand-in,
// pay always answers unpaid; callback() is public so that other events can be sent by hand.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();
	private static final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<>();
	private boolean initialized;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		if (!receivers.contains(receiver)) {
			receivers.add(receiver);
		}
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		ParamInfo gameParams = (ParamInfo) params.get("gameParams");
		initialized = gameParams != null && gameParams.getGameId() > 0;
		if (initialized) {
			callback(1, null);
		} else {
			callback(2, new Bundle());
		}
	}

	public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		callback(4, UUID.randomUUID().toString());
	}

	public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		callback(13, null);
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		callback(8, "unpaid: " + params.get("cp_order_id"));
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		callback(15, "exit confirmed");
	}

	private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (!initialized) {
			throw new AliNotInitException();
		}
	}

	/** Sends an event with its argument to every registered receiver's methods that subscribe to it. */
	public void callback(int event, Object arg) {
		for (SDKEventReceiver receiver : receivers) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || subscribe.event() != event) {
					continue;
				}
				try {
					method.setAccessible(true);
					if (method.getParameterCount() == 0) {
						method.invoke(receiver);
					} else {
						method.invoke(receiver, arg);
					}
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
