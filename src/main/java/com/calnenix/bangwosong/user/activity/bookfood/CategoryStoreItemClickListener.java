/*
 * Opens StoreActivity for the tapped store, passing the Store as the "store" extra, unless its
 * openStatus is 0; in that case it only shows a toast saying the restaurant is resting and takes
 * no orders.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.ToastUtils;

/**
 * CategoryStoreActivity 列表点击事件监听器
 */
class CategoryStoreItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryStoreActivity activity;
    CategoryStoreItemClickListener(CategoryStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        Store store = (Store) adapterView.getAdapter().getItem(index);
        // Only openStatus 0 blocks entry; any other value, including unexpected ones, opens the
        // store screen.
        if (store.openStatus == 0) {
            ToastUtils.showToast(activity, "餐厅正在休息，暂不接单");
        } else {
            Intent intent = new Intent(activity, StoreActivity.class);
            intent.putExtra("store", store);
            activity.startActivity(intent);
        }
    }
}
