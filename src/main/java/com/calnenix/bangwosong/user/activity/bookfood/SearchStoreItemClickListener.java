/*
 * Opens StoreActivity for a tapped search result and passes the Store as the "store" extra that
 * StoreActivity reads in readIntent.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.ToastUtils;

class SearchStoreItemClickListener implements AdapterView.OnItemClickListener {
	final SearchStoreActivity activity;

	SearchStoreItemClickListener(SearchStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Store store = (Store) adapterView.getAdapter().getItem(position);
		if (store != null) {
			// An openStatus of 0 blocks entry: a toast is shown and the store page is not opened.
			if (store.openStatus == 0) {
				ToastUtils.showToast(activity, "餐厅正在休息，暂不接单");
			} else {
				Intent intent = new Intent(activity, StoreActivity.class);
				intent.putExtra("store", store);
				activity.startActivity(intent);
			}
		}
	}
}
