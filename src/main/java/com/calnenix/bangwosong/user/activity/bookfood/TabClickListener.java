/*
 * Moves StoreActivity's pager to the clicked tab by recording that tab's index in currentTab. A
 * view with any other id leaves currentTab unchanged and selects the same page again.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

import com.calnenix.bangwosong.user.R;

class TabClickListener implements View.OnClickListener {
	final StoreActivity activity;

	TabClickListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.storeBtnMenu:
			activity.currentTab = 0;
			break;
		case R.id.storeBtnInfo:
			activity.currentTab = 1;
			break;
		case R.id.storeBtnComment:
			activity.currentTab = 2;
			break;
		}

		activity.viewPager.setCurrentItem(activity.currentTab);
	}
}
