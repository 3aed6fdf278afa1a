// Stand-in for the host SDK's builder: holds the game's Activity that the host hands it.
package com.drateno.android.sdk;

import android.app.Activity;

public class Yodo1Builder {
	private static final Yodo1Builder instance = new Yodo1Builder();
	private Activity activity;

	public static Yodo1Builder getInstance() {
		return instance;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
