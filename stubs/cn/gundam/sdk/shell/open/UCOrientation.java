// Stand-in for the UC game SDK's screen orientations.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
	LANDSCAPE, PORTRAIT
}
