// Stand-in for the host SDK's base of a channel's pay adapter.
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import org.w3c.dom.Element;

public abstract class PayAdapterBase {
	public abstract void pay(Activity obj, ChannelPayInfo payInfo, Element panelConfigJson, String publicJson, User user, ChannelSDKPayCallback callback);

	public abstract boolean needQueryOrder(Activity obj);
}
