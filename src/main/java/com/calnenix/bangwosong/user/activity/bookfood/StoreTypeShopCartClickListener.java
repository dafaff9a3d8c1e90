/*
 * Opens the cart tab of MainUserActivity. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
 * existing MainUserActivity in the task, and the TabPositionShopCart extra names the ShopCar tab.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.activity.MainUserActivity;

/**
 * StoreTypeActivity中点击购物车监听器
 */
class StoreTypeShopCartClickListener implements View.OnClickListener {

    final StoreTypeActivity activity;
    
    StoreTypeShopCartClickListener(StoreTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The enum value travels as a Serializable extra, so the receiver reads it back with
        // getSerializableExtra.
        intent.putExtra("TabPositionShopCart", MainUserActivity.TabPosition.ShopCar);
        activity.startActivity(intent);
    }
}
