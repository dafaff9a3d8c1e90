/*
 * Opens the store screen when one of the header's four fixed ad images is tapped. It builds a
 * minimal Store from the ad's store id and name and passes it as the "store" extra.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.model.Advertise;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.user.activity.bookfood.StoreActivity;

class AdvertiseClickListener implements View.OnClickListener {
    final BookFoodHeaderView owner;
    final Advertise advertise;

    AdvertiseClickListener(BookFoodHeaderView owner, Advertise advertise){
        this.owner = owner;
        this.advertise = advertise;
    }
    @Override
    public void onClick(View v) {
        // The tap navigates only when both store id and store name are non-empty. An ad with no
        // store link does nothing when tapped.
        if (!TextUtils.isEmpty(advertise.storeId) && !TextUtils.isEmpty(advertise.storeName)) {
            Intent intent = new Intent(owner.getContext(), StoreActivity.class);
            Store store = new Store();
            store.id = advertise.storeId;
            store.name = advertise.storeName;
            intent.putExtra("store", store);
            owner.getContext().startActivity(intent);
        }
    }
}
