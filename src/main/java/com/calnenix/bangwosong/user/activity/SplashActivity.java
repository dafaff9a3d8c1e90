/*
 * After the splash, opens the guide on first launch and the main screen otherwise, finishing
 * itself either way so back skips it.
 */
package com.calnenix.bangwosong.user.activity;

import android.content.Intent;

import com.calnenix.bangwosong.manager.AppSettings;

public class SplashActivity extends com.calnenix.bangwosong.activity.SplashActivity {

	@Override
	protected void onSplashFinished() {
		if (AppSettings.getInstance().isFirstLaunch()) {
			startActivity(new Intent(this, GuideActivity.class));
			finish();
		} else {
			startActivity(new Intent(this, MainUserActivity.class));
			finish();
		}
	}

}
