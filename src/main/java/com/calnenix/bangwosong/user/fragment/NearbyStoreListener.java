/*
 * Handles the footer's view-all link in BookFoodFragment by opening the nearby stores screen with
 * the fragment's home data, which is still null if no home response has arrived.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.Intent;

import com.calnenix.bangwosong.user.activity.bookfood.StoreNearbyActivity;
import com.calnenix.bangwosong.user.component.ViewAllStoresListener;

class NearbyStoreListener implements ViewAllStoresListener {

    final BookFoodFragment owner;

    NearbyStoreListener(BookFoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onViewAllClick() {
        Intent intent = new Intent(owner.getActivity(), StoreNearbyActivity.class);
        intent.putExtra("userHomeData", owner.homeData);
        owner.startActivity(intent);
    }
}
