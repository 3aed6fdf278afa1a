/*
 * Bridges the UC game SDK's events into this adapter layer. One static receiver is registered when
 * the activity is created and unregistered when it is destroyed. Its subscribed methods set the
 * shared initialized flag and store the session id. They also post message codes to the login and
 * logout handlers that UCAccountAdapter creates, and complete the static pay and exit callbacks
 * held by UCPayAdapter and UCUIAdapter. A successful init starts an SDK login straight away, so a
 * first login request only has to initialize.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.uc.gamesdk.UCGameSdk;

import com.drateno.android.sdk.Yodo1Builder;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.kit.YPropertiesUtils;
import com.drateno.sdk.adapter.function.BasicAdapterBase;

import org.json.JSONObject;

public class BasicAdapterUC extends BasicAdapterBase{

	/**
	 * Read by UCAccountAdapter.login and UCUIAdapter.exit. It starts false and only the handlers
	 * for events 1 and 2 change it, so a login made before event 1 arrives goes through initSdk
	 * again.
	 */
	public static boolean initialized = false;

	/**
	 * Kept static so the same instance is both registered and unregistered. Its handlers read
	 * static fields of the other adapters that stay null until a matching request has been made,
	 * so each one checks for null before use.
	 */
	public static SDKEventReceiver eventReceiver = new SDKEventReceiver() {
		@Subscribe(event = 1)
		private void onInitSuccess() {
			BasicAdapterUC.initialized = true;
			YLog.i("ChannelAdapterUCUC 初始化成功");

			try {
				// This continues a login started by UCAccountAdapter.login that had to initialize
				// first; the activity comes from Yodo1Builder. If either exception is thrown it is
				// only logged, so no message reaches loginHandler and the login callback never
				// fires.
				UCGameSdk.defaultSdk().login(Yodo1Builder.getInstance().getActivity(), null);
			} catch (AliLackActivityException e) {
				YLog.e("ChannelAdapterUC activity传入为空", e);
			} catch (AliNotInitException e) {
				YLog.e("ChannelAdapterUC 初始化未成功", e);
			}

		}

		@Subscribe(event = 2)
		private void onInitFailed(Bundle bundle) {
			BasicAdapterUC.initialized = false;
			YLog.i("ChannelAdapterUCUC 初始化失败");
			// Init can fail before any login has created the handler. The empty message leaves
			// msg.obj null, so the login callback receives "" as its failure text.
			if (UCAccountAdapter.loginHandler != null) {
				UCAccountAdapter.loginHandler
						.sendEmptyMessage(UCAccountAdapter.MSG_LOGIN_FAILED);
			}
		}

		@Subscribe(event = 4)
		private void onLoginSuccess(String sid) {
			YLog.i("ChannelAdapterUC登录成功,sid:" + sid);
			// Stored before the message is posted, because the handler reads sessionId later, when
			// it runs on the main looper.
			UCAccountAdapter.sessionId = sid;
			if (UCAccountAdapter.loginHandler != null) {
				UCAccountAdapter.loginHandler
						.sendEmptyMessage(UCAccountAdapter.MSG_LOGIN_SUCCESS);
			}
		}
		
		@Subscribe(event = 5)
		private void onLoginFailed(String msg) {
			YLog.i("ChannelAdapterUC登录失败:" + msg);
			if (UCAccountAdapter.loginHandler != null) {
				// The message is obtained from loginHandler itself so it is dispatched there; obj
				// carries the SDK's failure text through to callback.onFailed.
				Message message = UCAccountAdapter.loginHandler.obtainMessage();
				message.what = UCAccountAdapter.MSG_LOGIN_FAILED;
				message.obj = msg;
				UCAccountAdapter.loginHandler.sendMessage(message);
			}
		}
		
		@Subscribe(event = 16)
		private void onCancelExit(String msg) {
			YLog.i("ChannelAdapterUCUC 取消退出");
			if(UCUIAdapter.exitCallback!=null){
				// A cancelled exit reports 2, while event 15 reports 1. Unlike payCallback,
				// exitCallback is not cleared afterwards.
				UCUIAdapter.exitCallback.onResult(2, 0, msg);
			}
		}
		
		@Subscribe(event = 7)
		private void onPaySuccess(Bundle msg) {
			// Every branch below clears payCallback after calling it, so a later event cannot
			// complete the same payment twice. Each branch also writes a "result" value back into
			// the event bundle.
			String response = msg.getString("response");
			YLog.i("ChannelAdapterUCUC支付成功 response =  " + response);

			// A null or empty response is reported as a failure, onResult(0, 1, response), without
			// any parsing.
			if (TextUtils.isEmpty(response)) {
				msg.putString("result", "01");
				if(UCPayAdapter.payCallback!=null){
					UCPayAdapter.payCallback.onResult(0, 1, response);
					UCPayAdapter.payCallback = null;
				}
				return;
			}

			// If the JSON does not parse or has no ORDER_STATUS, status stays "". That falls
			// through to the final else and is reported as success.
			String status = "";
			try {
				JSONObject jsonData = new JSONObject(response);
				status = jsonData.getString("ORDER_STATUS");
			} catch (Exception e) {
				YLog.i("ChannelAdapterUC", e);
				status = "";
			}
			YLog.i("ChannelAdapterUCUC支付信息状态数据 status =  " + status);
			// Traced mapping: "00" gives (1, 0); "01" gives (0, 1); "99" gives result "01" and (0,
			// 99); any other value gives (1, 0).
			if (status.equals("00")) {
				msg.putString("result", "00");
				if(UCPayAdapter.payCallback!=null){
					UCPayAdapter.payCallback.onResult(1, 0, response);
					UCPayAdapter.payCallback = null;
				}
			} else if (status.equals("01")) {
				msg.putString("result", "01");
				if(UCPayAdapter.payCallback!=null){
					UCPayAdapter.payCallback.onResult(0, 1, response);
					UCPayAdapter.payCallback = null;
				}
			} else if (status.equals("99")) {
				msg.putString("result", "01");
				if(UCPayAdapter.payCallback!=null){
					UCPayAdapter.payCallback.onResult(0, 99, response);
					UCPayAdapter.payCallback = null;
				}
			} else {
				msg.putString("result", "00");
				if(UCPayAdapter.payCallback!=null){
					UCPayAdapter.payCallback.onResult(1, 0, response);
					UCPayAdapter.payCallback = null;
				}
			}
		}

		@Subscribe(event = 8)
		private void onPayFailed(String msg) {
			YLog.i("ChannelAdapterUCUC 支付失败  data＝＝" + msg);
			// A failure always reports (0, 0, msg) and clears the callback.
			if(UCPayAdapter.payCallback!=null){
				UCPayAdapter.payCallback.onResult(0, 0, msg);
				UCPayAdapter.payCallback = null;
			}
		}

		@Subscribe(event = 13)
		private void onLogoutSuccess() {
			// Logout events only reach the handler created by the most recent
			// UCAccountAdapter.logout call; before any such call they are dropped.
			if (UCAccountAdapter.logoutHandler != null) {
				UCAccountAdapter.logoutHandler
						.sendEmptyMessage(UCAccountAdapter.MSG_LOGOUT_SUCCESS);
			}
		}
		
		@Subscribe(event = 14)
		private void onLogoutFailed() {
			if (UCAccountAdapter.logoutHandler != null) {
				UCAccountAdapter.logoutHandler
						.sendEmptyMessage(UCAccountAdapter.MSG_LOGOUT_FAILED);
			}
		}

		@Subscribe(event = 15)
		private void onGameExiting(String msg) {
			YLog.i("ChannelAdapterUCUC，游戏即将退出," + msg);
			if(UCUIAdapter.exitCallback!=null){
				UCUIAdapter.exitCallback.onResult(1, 0, msg);
			}
		}
		
		@Subscribe(event = 20)
	    private void onPrivilegeSucceeded(String data) {
	        // Both privilege events are only logged and reach no callback.
	        YLog.i("ChannelAdapterUC uc onExecutePrivilegeSucc data=" + data);
	    }
		
		@Subscribe(event = 21)
	    private void onPrivilegeFailed(String msg) {
	        YLog.i("ChannelAdapterUC uc onExecutePrivilegeFailed msg=" + msg);
	    }

	};

	@Override
	public void onApplicationAttach(Application obj, Context attachedBaseContext) {
	}

	@Override
	public void onApplicationCreate(Application obj) {
	}

	@Override
	public void onApplicationConfigurationChanged(Application obj,Configuration newConfig) {
	}

	@Override
	public void onApplicationTrimMemory(Application obj, int level) {
	}

	@Override
	public void onApplicationLowMemory(Application obj) {
	}

	@Override
	public void onActivityCreate(Activity obj) {
		// Any configured value other than the exact string "false" turns offline mode on.
		UCConfig.offlineEnabled = !"false".equals(YPropertiesUtils.getInstance().getBasicConfigValue(UCConfig.offlineConfigKey));
        // initSdk later parses this id as an int, so this method must run before login.
        UCConfig.gameId = YPropertiesUtils.getInstance().getBasicConfigValue("uc_offline_gameid");
			// The receiver is registered here, ahead of any initSdk call, so the init events it
			// triggers are delivered.
			UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
	}

	@Override
	public void onActivityStart(Activity obj) {
	}

	@Override
	public void onActivityResume(Activity obj) {
	}

	@Override
	public void onActivityPause(Activity obj) {
	}

	@Override
	public void onActivityStop(Activity obj) {
	}

	@Override
	public void onActivityDestroy(Activity obj) {
	    // Once unregistered, events arriving after destroy no longer update flags or callbacks.
	    UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	}

	@Override
	public void onActivityRestart(Activity obj) {
	}

	@Override
	public void onActivityNewIntent(Activity obj, Intent data) {
	}

	@Override
	public void onActivityResult(Activity obj, int requestCode, int resultCode,
			Intent data) {
	}

	@Override
	public void onActivityBackPressed(Activity obj) {
	}

	@Override
	public void onActivityRequestPermissionsResult(Activity obj,
			int requestCode, String[] permissions, int[] grantResults) {
	}

}
