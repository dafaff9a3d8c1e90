/*
 * Toggles the food's collected state on every click, whatever view was clicked; the toggling
 * itself lives in FoodInformationActivity.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

class FoodInfoButtonClickListener implements View.OnClickListener {

    final FoodInformationActivity activity;

    FoodInfoButtonClickListener(FoodInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleCollect();
    }

}
