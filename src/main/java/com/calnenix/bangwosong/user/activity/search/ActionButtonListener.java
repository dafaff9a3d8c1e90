/*
 * Routes clicks from the search screen's action button to SearchFoodActivity.onActionClick. That
 * method decides between cancel and search from the button's current label.
 */
package com.calnenix.bangwosong.user.activity.search;

import android.view.View;

import com.calnenix.bangwosong.user.R;

class ActionButtonListener implements View.OnClickListener {
    final SearchFoodActivity activity;

    ActionButtonListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.food_action:
                activity.onActionClick();
                break;
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }
}
