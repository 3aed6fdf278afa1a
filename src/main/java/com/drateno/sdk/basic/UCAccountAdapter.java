/*
 * Starts UC login and logout and turns the resulting SDK events into results for the caller's
 * callbacks. Each request creates a new static Handler on the activity's main looper, and
 * BasicAdapterUC's event receiver posts message codes to it. As a result, callbacks run on the
 * main thread and only the latest request is answered. Login initializes the SDK when
 * BasicAdapterUC.initialized is false and relies on the init-success event to continue; otherwise
 * it calls SDK login directly.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.drateno.android.sdk.Yodo1Builder;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.kit.YPropertiesUtils;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.function.AccountAdapterBase;

public class UCAccountAdapter extends AccountAdapterBase{

	/**
	 * These codes are shared with BasicAdapterUC. The login handler treats every code except
	 * MSG_LOGIN_SUCCESS as a failure.
	 */
	public static final int MSG_LOGIN_FAILED = 0;
	public static final int MSG_LOGIN_SUCCESS = 1;
	public static final int MSG_LOGOUT_SUCCESS = 3;
	public static final int MSG_LOGOUT_FAILED = 4;
	public static Handler loginHandler;
	public static Handler logoutHandler;
	/**
	 * Written by the login-success event and never reset here, so it keeps the last session id.
	 */
	public static String sessionId = "";

	private void initSdk(Activity obj, String gameID) {
		// Only the exact value "landscape" selects landscape; any other value gives portrait.
		String orientation = YPropertiesUtils.getInstance()
				.getBasicConfigValue("thisProjectOrient");
		//SDK参数说明
		ParamInfo gameParamInfo = new ParamInfo();
		// Integer.parseInt throws NumberFormatException on a null or non-numeric id. Nothing here
		// catches it, so it propagates out of login.
		gameParamInfo.setGameId(Integer.parseInt(gameID)); // 游戏的ID，必须为整型

		if ("landscape".equals(orientation)) {
			gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
		} else {
			gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
		}

		// Launch data is taken from the intent's data string first, then from the "data" extra; it
		// stays null when the activity has no intent.
		String dataString = null;//启动参数
		if (obj.getIntent() != null) {
			dataString = obj.getIntent().getDataString();
			if (TextUtils.isEmpty(dataString)) {
				dataString = obj.getIntent().getStringExtra("data");
			}
		}

		//构造SDK初始化参数对象
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gameParamInfo);
		sdkParams.put("pullup_info", dataString);
		sdkParams.put("game_had_request_permission", true);
		// If this exception is thrown it is only logged, so no event follows and the login
		// callback never fires.
		try {
			UCGameSdk.defaultSdk().initSdk(obj, sdkParams);
		} catch (AliLackActivityException e) {
			YLog.d("ChannelAdapterUC",e);
		}
	}

	@Override
	public boolean login(final Activity obj, boolean autoLogin, String jsonParams,
			ChannelSDKLoginCallback callback) {
		YLog.e("ChannelAdapterUC", "login,ischangle:"+autoLogin+"  prams:"+jsonParams);
		
		
        // Replacing the handler drops any earlier pending login, whose callback can no longer be
        // reached.
        loginHandler = new Handler(obj.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
            	super.handleMessage(msg);
                if(msg.what == MSG_LOGIN_SUCCESS){
                	YLog.i("ChannelAdapterUCuc  login sucess token = "+sessionId);
                	UCConfig.token = sessionId;
                	// A success with an empty sessionId calls neither onLogin nor onFailed.
                	if(callback!=null && !TextUtils.isEmpty(sessionId)){
						callback.onLogin(sessionId, sessionId, "uc-newonline");
					}
                }else{
					if(callback!=null)
					{
						callback.onFailed(0,0,msg.obj==null?"":(String) msg.obj);
					}
                }
            }
        };
		if (!BasicAdapterUC.initialized) {// 未初始化时先初始化SDK，初始化成功后再登录
			initSdk(obj, UCConfig.gameId);
		}else{
			try {
				UCGameSdk.defaultSdk().login(Yodo1Builder.getInstance().getActivity(), null);
			} catch (AliLackActivityException e) {
				YLog.e("ChannelAdapterUC activity传入为空", e);
			} catch (AliNotInitException e) {
				YLog.e("ChannelAdapterUC 初始化未成功", e);
			}
		}
		// The return value is true in every case; the actual outcome arrives only through the
		// callback.
		return true;
	}

	@Override
	public boolean logout(final Activity obj, ChannelSDKPayCallback callback) {
		YLog.e("ChannelAdapterUC", "logout");
		logoutHandler = new Handler(obj.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
            	super.handleMessage(msg);
               YLog.i("ChannelAdapterUC"," mHandler_logout:"+msg);
               if(msg.what == MSG_LOGOUT_SUCCESS){
            	   if(callback!=null){
            		   callback.onResult(1, 0, "");
            	   }
               }else{
            	   if(callback!=null){
            		   callback.onResult(0, 0, "");
            	   }
               }
            }
        };
		try {
			// On success the result arrives later through events 13 and 14. On either exception a
			// failure is posted at once, so the callback gets (0, 0, "").
			UCGameSdk.defaultSdk().logout(obj, null);
		} catch (AliLackActivityException e) {
			YLog.e("ChannelAdapterUC activity传入为空", e);
			logoutHandler.sendEmptyMessage(MSG_LOGOUT_FAILED);
		} catch (AliNotInitException e) {
			YLog.e("ChannelAdapterUC 初始化未成功", e);
			logoutHandler.sendEmptyMessage(MSG_LOGOUT_FAILED);
		}
		return true;
	}

	@Override
	public boolean hasSupport() {
		return true;
	}
}
