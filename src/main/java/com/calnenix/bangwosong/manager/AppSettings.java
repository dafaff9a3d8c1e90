/*
 * Keeps app settings in the private SharedPreferences file Settings.sp, the same file
 * LocationHelper uses. init must run before getInstance or any accessor, because preferences is
 * set only by the constructor. Repeated init calls keep the existing instance while it still holds
 * a context.
 */
package com.calnenix.bangwosong.manager;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
	
	private static AppSettings instance;
	private Context context;
	private static SharedPreferences preferences;
	
	private AppSettings(Context context) {
		this.context = context;
		preferences = this.context.getSharedPreferences("Settings.sp", Context.MODE_PRIVATE);
	}
	
	public static AppSettings getInstance() {
		return instance;
	}
	public static void init(Context context) {
		if (instance == null || instance.context == null) {
			release(context);
			instance = new AppSettings(context);
		}
	}

	private static void release(Context context) {
		if (instance != null) {
			instance.context = null;
			instance = null;
			preferences = null;
		}
	}
	
	public static void savePushId(int pushId) {
		// Ids above 1000000 are stored as 0, so 1000001 saves 0 while 1000000 is saved unchanged.
		if(pushId>1000000) {
			preferences.edit().putInt("EXTRA_KEY_PUSH_ID", 0).commit();
		} else {
			preferences.edit().putInt("EXTRA_KEY_PUSH_ID", pushId).commit();
		}
	}
	public static int getPushId() {
		return preferences.getInt("EXTRA_KEY_PUSH_ID", 0);
	}
	
	public void setFirstLaunch(boolean isFirstLaunch) {
		preferences.edit().putBoolean("FirstLaunch", isFirstLaunch).commit();
	}
	public boolean isFirstLaunch() {
		return preferences.getBoolean("FirstLaunch", true);
	}
}
