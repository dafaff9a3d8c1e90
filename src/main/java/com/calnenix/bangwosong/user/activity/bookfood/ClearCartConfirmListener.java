/*
 * Handles the confirm button of StoreActivity's clear-cart dialog. It empties the shopping cart,
 * then opens CreatSpellOrderActivity for the current store, the same launch made when the cart is
 * already empty.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

class ClearCartConfirmListener implements DialogInterface.OnClickListener {
	final StoreActivity activity;

	ClearCartConfirmListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ShopCartManager shopCartManager = new ShopCartManager(activity);
		shopCartManager.clearCart();
		Intent intent = new Intent();
		intent.setClass(activity, CreatSpellOrderActivity.class);
		intent.putExtra("storeId", Integer.valueOf(activity.store.id));
		// Request code 1 is the code StoreActivity.onActivityResult checks to read back a new
		// spellOrderId.
		activity.startActivityForResult(intent, 1);
	}
}
