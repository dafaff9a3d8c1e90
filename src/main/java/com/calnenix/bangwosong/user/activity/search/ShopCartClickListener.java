/*
 * Opens MainUserActivity from the results screen's checkout button, passing TabPosition.ShopCar
 * under "TabPositionShopCart".
 */
package com.calnenix.bangwosong.user.activity.search;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.activity.MainUserActivity;

class ShopCartClickListener implements View.OnClickListener {
    final SearchFoodDetailActivity activity;

    ShopCartClickListener(SearchFoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // refreshCartSummary makes the button unclickable while the cart has no positive count and
        // total.
        Intent intent = new Intent(activity, MainUserActivity.class);
        intent.putExtra("TabPositionShopCart", MainUserActivity.TabPosition.ShopCar);
        activity.startActivity(intent);
    }
}
