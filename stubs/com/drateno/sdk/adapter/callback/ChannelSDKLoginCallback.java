// Stand-in for the host SDK's login callback.
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKLoginCallback {
	void onLogin(String uid, String token, String channelCode);

	void onFailed(int error, int code, String message);
}
