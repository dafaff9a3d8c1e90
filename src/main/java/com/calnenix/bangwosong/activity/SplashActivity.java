/*
 * Plain splash screen that shows activity_base_splash. After 1500 ms it calls onSplashFinished,
 * posted through the splash image's view queue.
 */
package com.calnenix.bangwosong.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;

public class SplashActivity extends Activity {

	private ImageView splashImage;

	private void initViews() {
		splashImage = (ImageView) findViewById(ViewIds.ivSplash);
	}

	/**
	 * Empty hook: subclasses override it to decide what follows the splash.
	 */
	protected void onSplashFinished() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_base_splash);
		initViews();
		splashImage.postDelayed(new SplashDelayTask(this), 1500);
	}
}
