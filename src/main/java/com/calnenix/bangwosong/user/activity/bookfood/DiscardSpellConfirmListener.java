/*
 * Confirm handler of StoreActivity's abandon-spell dialog, which is shown on leaving while
 * spellOrderId is non-zero. It empties the cart, closes the dialog and finishes the store page.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.DialogInterface;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

class DiscardSpellConfirmListener implements DialogInterface.OnClickListener {
	final StoreActivity activity;

	DiscardSpellConfirmListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ShopCartManager shopCartManager = new ShopCartManager(activity);
		shopCartManager.clearCart();
		dialog.dismiss();
		activity.finish();
	}
}
