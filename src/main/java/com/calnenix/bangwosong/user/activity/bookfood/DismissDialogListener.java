/*
 * Cancel handler of the abandon-spell dialog; it only closes the dialog and keeps the store page
 * open.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final StoreActivity activity;

	DismissDialogListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
