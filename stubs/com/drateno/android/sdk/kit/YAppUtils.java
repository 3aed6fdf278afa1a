// Stand-in for the host SDK's app helpers: the application's label.
package com.drateno.android.sdk.kit;

import android.content.Context;

public class YAppUtils {
	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
