/*
 * Closes SearchFoodDetailActivity on click; the activity attaches it to the header's left icon, so
 * that icon works as back.
 */
package com.calnenix.bangwosong.user.activity.search;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SearchFoodDetailActivity activity;

    FinishClickListener(SearchFoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
