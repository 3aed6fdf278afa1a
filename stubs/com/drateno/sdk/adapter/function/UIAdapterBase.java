// Stand-in for the host SDK's base of a channel's UI adapter.
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;

public abstract class UIAdapterBase {
	public abstract void exit(Activity obj, ChannelSDKPayCallback callback);
}
