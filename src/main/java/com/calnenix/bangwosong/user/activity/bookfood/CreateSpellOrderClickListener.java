/*
 * Handles the header's create-spell-order button in StoreActivity once the login check passes. An
 * empty cart opens CreatSpellOrderActivity directly. A cart holding items shows clearCartDialog
 * instead, and that dialog's confirm path empties the cart before opening the same screen.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

class CreateSpellOrderClickListener implements View.OnClickListener {
	final StoreActivity activity;

	CreateSpellOrderClickListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkLogin()) {
			ShopCartManager shopCartManager = new ShopCartManager(activity);
			long count = shopCartManager.sumCount();
			if (count == 0) {
				Intent intent = new Intent();
				intent.setClass(activity, CreatSpellOrderActivity.class);
				intent.putExtra("storeId", Integer.valueOf(activity.store.id));
				activity.startActivityForResult(intent, 1);
			} else {
				activity.clearCartDialog.show();
			}
		}

	}
}
