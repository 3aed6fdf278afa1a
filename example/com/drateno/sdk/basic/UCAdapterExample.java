/*
 * Runs the UC channel adapters once inside a Robolectric Activity, the way a host SDK would, and
 * prints every callback answer so the flow can be read from the output. Each adapter call is
 * followed by idling the main looper, so answers posted there print before the next call starts.
 * Order matters: the Activity goes to Yodo1Builder and onActivityCreate runs before any account,
 * pay or UI call, and onActivityDestroy ends the run.
 */
package com.drateno.sdk.basic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.drateno.android.sdk.Yodo1Builder;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the host SDK's part: hands the adapter an Activity and calls its jobs, printing each answer. */
@RunWith(RobolectricTestRunner.class)
public class UCAdapterExample {

	/**
	 * Wraps a label into a result callback whose lines read "label -> onResult(result, code,
	 * message)", so each printed answer names the call it belongs to.
	 */
	private static ChannelSDKPayCallback printer(String call) {
		return (result, code, message) -> System.out.println(call + " -> onResult(" + result + ", " + code + ", " + message + ")");
	}

	/**
	 * Robolectric keeps work posted to the main looper queued until the looper is idled, so this
	 * runs it and lets such answers print in call order.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() {
		// The launching Intent carries a "data" extra, so the run starts from an Activity that has
		// launch data.
		Intent intent = new Intent().putExtra("data", "pull-up data from the launcher");
		Activity activity = Robolectric.buildActivity(Activity.class, intent).create().get();
		Yodo1Builder.getInstance().setActivity(activity);
		BasicAdapterUC basic = new BasicAdapterUC();
		basic.onActivityCreate(activity);
		System.out.println("config: gameId=" + UCConfig.gameId + " offlineEnabled=" + UCConfig.offlineEnabled);

		// Exit is called before any login, so this first answer shows that path.
		new UCUIAdapter().exit(activity, printer("exit before login"));
		idle();
		new UCAccountAdapter().login(activity, false, "{}", new ChannelSDKLoginCallback() {
			@Override
			public void onLogin(String uid, String token, String channelCode) {
				System.out.println("login -> onLogin(" + uid + ", " + token + ", " + channelCode + ")");
			}

			@Override
			public void onFailed(int error, int code, String message) {
				System.out.println("login -> onFailed(" + error + ", " + code + ", " + message + ")");
			}
		});
		idle();
		UCPayAdapter pay = new UCPayAdapter();
		// Each order is passed with no panel config, a "{}" public JSON and an empty User; the
		// second order differs only in id, price and name.
		pay.pay(activity, new ChannelPayInfo("order-1", 6.0, "60 gems"), null, "{}", new User(), printer("pay order-1"));
		idle();
		pay.pay(activity, new ChannelPayInfo("order-2", 30.0, "monthly card"), null, "{}", new User(), printer("pay order-2"));
		idle();
		new UCAccountAdapter().logout(activity, printer("logout"));
		idle();
		new UCUIAdapter().exit(activity, printer("exit"));
		idle();
		basic.onActivityDestroy(activity);
	}
}
