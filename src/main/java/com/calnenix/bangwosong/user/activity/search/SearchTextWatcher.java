/*
 * Keeps SearchFoodActivity.keyword and the action button label in step with the search field:
 * empty text shows "取消" and any other text shows "搜索".
 */
package com.calnenix.bangwosong.user.activity.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchFoodActivity activity;

    SearchTextWatcher(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Each edit first sets the cancel label, and afterTextChanged then sets the final label
        // from the new text.
        activity.actionButton.setText("取消");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        activity.keyword = s.toString();
        if (TextUtils.isEmpty(activity.keyword)) {
            activity.actionButton.setText("取消");
        } else {
            activity.actionButton.setText("搜索");
        }
    }
}
