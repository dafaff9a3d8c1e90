/*
 * Maps a tap on one of the five bottom tab views to its TabPosition and switches the activity to
 * it. An unmatched view id switches nothing.
 */
package com.calnenix.bangwosong.user.activity;

import android.view.View;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity.TabPosition;

class MainTabClickListener implements View.OnClickListener {
    final MainUserActivity	mainActivity;

    MainTabClickListener(MainUserActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.book_food_tab) {
            mainActivity.switchTab(TabPosition.BookFood);
        } else if (v.getId() == R.id.market_tab) {
            mainActivity.switchTab(TabPosition.Market);
        } else if (v.getId() == R.id.add_order_tab) {
            mainActivity.switchTab(TabPosition.AddOrder);
        } else if (v.getId() == R.id.shop_car_tab) {
            mainActivity.switchTab(TabPosition.ShopCar);
        } else if (v.getId() == R.id.mine_tab) {
            mainActivity.switchTab(TabPosition.Mine);
        }
        // Runs on every tap, including when switchTab returned early because the tab was already
        // current. It redraws the highlights, the header and the icons.
        mainActivity.refreshTabSelection();
    }
}
