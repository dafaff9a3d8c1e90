/*
 * Hosts the shop-cart fragment and sets the header title and a clear-cart action.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.os.Bundle;

import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.fragment.ShopCarFragment;

public class ShopCarActivity extends BaseActivity {

    ShopCarFragment shopCarFragment;

    private void initActionBar() {
        headerView.setTitle("购物车");
        // The button and the icon share one label, and ShopCarClearClickListener receives this
        // activity.
        headerView.setRightButton("清空购物车", new ShopCarClearClickListener(ShopCarActivity.this));
        headerView.setRightIcon(R.drawable.icon_shop_clean, "清空购物车");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // The lookup comes after setContentView so the layout's container exists; it gives null if
        // no fragment is attached there.
        shopCarFragment = (ShopCarFragment) getSupportFragmentManager().findFragmentById(R.id.shop_car_content);
        initActionBar();
    }
}
