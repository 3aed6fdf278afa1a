// Stand-in for the host SDK's result callback (pay, logout, exit).
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKPayCallback {
	void onResult(int result, int code, String message);
}
