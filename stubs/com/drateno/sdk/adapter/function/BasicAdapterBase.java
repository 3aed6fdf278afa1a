// Stand-in for the host SDK's base of a channel's lifecycle adapter.
package com.drateno.sdk.adapter.function;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class BasicAdapterBase {
	public abstract void onApplicationAttach(Application obj, Context attachedBaseContext);

	public abstract void onApplicationCreate(Application obj);

	public abstract void onApplicationConfigurationChanged(Application obj, Configuration newConfig);

	public abstract void onApplicationTrimMemory(Application obj, int level);

	public abstract void onApplicationLowMemory(Application obj);

	public abstract void onActivityCreate(Activity obj);

	public abstract void onActivityStart(Activity obj);

	public abstract void onActivityResume(Activity obj);

	public abstract void onActivityPause(Activity obj);

	public abstract void onActivityStop(Activity obj);

	public abstract void onActivityDestroy(Activity obj);

	public abstract void onActivityRestart(Activity obj);

	public abstract void onActivityNewIntent(Activity obj, Intent data);

	public abstract void onActivityResult(Activity obj, int requestCode, int resultCode, Intent data);

	public abstract void onActivityBackPressed(Activity obj);

	public abstract void onActivityRequestPermissionsResult(Activity obj, int requestCode, String[] permissions, int[] grantResults);
}
