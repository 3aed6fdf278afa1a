/*
 * Runs the UC exit dialog; the result reaches exitCallback later through BasicAdapterUC, with 1
 * meaning exit and 2 meaning cancel.
 */
package com.drateno.sdk.basic;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;

import com.drateno.android.sdk.kit.YLog;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.function.UIAdapterBase;

public class UCUIAdapter extends UIAdapterBase {
	public static ChannelSDKPayCallback exitCallback;

	@Override
    public void exit(final Activity obj, ChannelSDKPayCallback callback) {
        exitCallback = callback;
        if (!BasicAdapterUC.initialized) {
            YLog.i("ChannelAdapterUCUC渠道还未进行初始化");
			// The callback is called directly here without a null check, so it must not be null.
			callback.onResult(2, 0, "");
            return;
        }

        try {
            UCGameSdk.defaultSdk().exit(obj, null);
        } catch (Exception e) {
           // An exception is only logged, and no result is sent.
           YLog.i("ChannelAdapterUC",e);
        }
    }
}
