/*
 * Opens a store from the home list, or shows a toast instead when the store is not taking orders.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.user.activity.bookfood.StoreActivity;
import com.calnenix.bangwosong.util.ToastUtils;

class StoreItemClickListener implements AdapterView.OnItemClickListener {

    final BookFoodFragment owner;

    StoreItemClickListener(BookFoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the parent's adapter, which includes the list's header rows, so
        // position maps to the right store without a manual offset.
        Store store = (Store) parent.getAdapter().getItem(position);
        // When openStatus is 0, the store is closed for now; the toast says orders are not being
        // accepted, and no screen opens.
        if (store.openStatus == 0) {
            ToastUtils.showToast(owner.getActivity(), "餐厅正在休息，暂不接单");
        } else {
            Intent intent = new Intent(owner.getActivity(), StoreActivity.class);
            intent.putExtra("store", store);
            owner.startActivity(intent);
        }
    }
}
