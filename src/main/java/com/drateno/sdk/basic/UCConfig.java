/*
 * Static UC settings and the latest login token, shared by the adapters and their tests.
 */
package com.drateno.sdk.basic;

public class UCConfig {
	// key of the basic config that turns the offline UC channel off with "false"
	public static String offlineConfigKey = "uc_offline_enabled";
	public static boolean offlineEnabled = true;
	public static String gameId = "";
	public static String token = "";
}
