/*
 * Opens the nearby stores screen when the BookFoodFragment header is tapped. It passes the
 * fragment's last home data, which is null until the first home response succeeds.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.Intent;

import com.calnenix.bangwosong.user.activity.bookfood.StoreNearbyActivity;

class HeaderClickListener implements com.calnenix.bangwosong.user.component.BookFoodHeaderListener {

    final BookFoodFragment owner;

    HeaderClickListener(BookFoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onHeaderClick() {
        Intent intent = new Intent(owner.getActivity(), StoreNearbyActivity.class);
        intent.putExtra("userHomeData", owner.homeData);
        owner.startActivity(intent);
    }
}
