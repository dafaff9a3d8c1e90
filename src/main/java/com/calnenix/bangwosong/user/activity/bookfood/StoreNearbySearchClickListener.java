/*
 * Opens SearchStoreActivity from the nearby-store screen with no extras, and leaves the current
 * screen on the back stack.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.view.View;

/**
 * StoreNearbyActivity 搜索按钮点击监听器
 */
class StoreNearbySearchClickListener implements View.OnClickListener{

    final StoreNearbyActivity activity;

    StoreNearbySearchClickListener(StoreNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SearchStoreActivity.class);
        activity.startActivity(intent);
    }
}
