/*
 * Acts on the search screen's button according to its current label, which SearchTextWatcher keeps
 * in sync. "取消" closes the screen and "搜索" searches from page 1.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
	final SearchStoreActivity activity;

	SearchButtonClickListener(SearchStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.searchButton.getText().equals("取消")) {
			activity.finish();
		} else if (activity.searchButton.getText().equals("搜索")) {
			activity.searchStores(1);
		}
	}
}
