/*
 * Turns pull gestures on StoreTypeActivity's food list into page loads. Pull-down reloads page 1,
 * and pull-up fetches page + 1 only while page is below totalPages, both values coming from the
 * last response. Food type 9 loads collected foods after checkLogin; every other type loads by
 * type.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * StoreTypeActivity中刷新操作的监听器
 */
class StoreTypeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final StoreTypeActivity activity;
    
    StoreTypeRefreshListener(StoreTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Food type 9 goes through the collected-foods load, which passes the login gate checkLogin first;
        // other types load by type.
        if (activity.foodType == 9) {
            activity.checkLogin();
            activity.loadCollectedFoods(1);
        } else {
            activity.loadFoodsByType(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: page 2 of totalPages 3 loads page 3; page 3 of 3 starts no load.
        if (activity.page < activity.totalPages) {
            if (activity.foodType == 9) {
                activity.checkLogin();
                activity.loadCollectedFoods(activity.page + 1);
            } else {
                activity.loadFoodsByType(activity.page + 1);
            }
        }
    }
}
