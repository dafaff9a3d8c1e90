/*
 * Starts a screen chosen by the main activity's current tab when the right-hand icon is tapped.
 * One listener serves every tab because the tab is read on each click, not fixed when the listener
 * is built.
 */
package com.calnenix.bangwosong.user.activity;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.activity.MainUserActivity.TabPosition;
import com.calnenix.bangwosong.user.activity.bookfood.SearchStoreActivity;
import com.calnenix.bangwosong.user.activity.mine.NotifiCenterActivity;
import com.calnenix.bangwosong.user.activity.search.SearchFoodActivity;

/**
 * Opens store search, the message center or food search. These match the icons updateTabIcons
 * shows on BookFood, Mine and Market.
 */
class MainRightIconClickListener implements View.OnClickListener {
	/**
	 * The listener reads this activity's currentTab on every click and uses it as the context for
	 * the intent it starts.
	 */
	final MainUserActivity	mainActivity;

	MainRightIconClickListener(MainUserActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The tab is read at click time, so the target follows whichever tab is showing.
		if (mainActivity.currentTab == TabPosition.BookFood) {
			intent.setClass(mainActivity, SearchStoreActivity.class);
		} else if (mainActivity.currentTab == TabPosition.Mine) {
			intent.setClass(mainActivity, NotifiCenterActivity.class);
		} else if (mainActivity.currentTab == TabPosition.Market) {
			intent.setClass(mainActivity, SearchFoodActivity.class);
		}
		// The intent targets the class set by the branch that matched.
		mainActivity.startActivity(intent);
	}

}
