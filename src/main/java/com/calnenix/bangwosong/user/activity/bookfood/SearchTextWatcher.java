/*
 * Copies the search box text into SearchStoreActivity.keyword on every edit and sets the label
 * that SearchButtonClickListener dispatches on: "搜索" while there is text, "取消" when the box is
 * empty.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final SearchStoreActivity activity;

	SearchTextWatcher(SearchStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// The label is reset to "取消" before each change; afterTextChanged switches it back to "搜索"
		// if text remains.
		activity.searchButton.setText("取消");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.keyword = s.toString();
		if (TextUtils.isEmpty(activity.keyword)) {
			activity.searchButton.setText("取消");
		} else {
			activity.searchButton.setText("搜索");
		}
	}
}
