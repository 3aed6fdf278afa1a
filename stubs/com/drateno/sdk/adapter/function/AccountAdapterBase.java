// Stand-in for the host SDK's base of a channel's account adapter.
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;

public abstract class AccountAdapterBase {
	public abstract boolean login(Activity obj, boolean autoLogin, String jsonParams, ChannelSDKLoginCallback callback);

	public abstract boolean logout(Activity obj, ChannelSDKPayCallback callback);

	public abstract boolean hasSupport();
}
