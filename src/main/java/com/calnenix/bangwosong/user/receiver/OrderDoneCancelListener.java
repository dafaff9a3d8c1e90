/*
 * Negative button of the order-completed dialog. It only dismisses the dialog, leaving the order
 * untouched.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.DialogInterface;

class OrderDoneCancelListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;

	OrderDoneCancelListener(OrderPushReceiver receiver){
		this.receiver = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
