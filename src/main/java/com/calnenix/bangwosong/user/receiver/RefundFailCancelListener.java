/*
 * Negative button of the refund-failed dialog. It only dismisses the dialog, whatever button index
 * arrives.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.DialogInterface;

class RefundFailCancelListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;

	RefundFailCancelListener(OrderPushReceiver receiver){
		this.receiver = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
