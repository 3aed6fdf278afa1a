// Stand-in for the host SDK's logger: the overloads the adapters call, onto android.util.Log.
package com.drateno.android.sdk.kit;

import android.util.Log;

public class YLog {
	private static final String TAG = "YLog";

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d(String tag, Throwable e) {
		Log.d(tag, "", e);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String msg, Throwable e) {
		Log.e(TAG, msg, e);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void i(String tag, Throwable e) {
		Log.i(tag, "", e);
	}
}
