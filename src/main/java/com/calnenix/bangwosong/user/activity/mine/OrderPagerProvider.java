/*
 * Supplies MineOrderActivity's pager with exactly three pages, each an OrderListFragment.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calnenix.bangwosong.pager.PagerItemProvider;
import com.calnenix.bangwosong.user.fragment.order.OrderListFragment;

class OrderPagerProvider implements PagerItemProvider {
    
    final MineOrderActivity activity;

    OrderPagerProvider(MineOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // 共3页
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on every call. The page index 0, 1 or 2 goes in under
        // EXTRA_KEY_INT, the same key the activity reads its starting page from.
        Fragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_KEY_INT", position);
        fragment.setArguments(bundle);
        return fragment;
    }

}
