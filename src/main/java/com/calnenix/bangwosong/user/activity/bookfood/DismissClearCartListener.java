/*
 * Cancel handler of the clear-cart dialog; it only closes the dialog, so the cart keeps its items
 * and no spell order is created.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.DialogInterface;

class DismissClearCartListener implements DialogInterface.OnClickListener {
	final StoreActivity activity;

	DismissClearCartListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
