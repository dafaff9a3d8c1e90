/*
 * Negative button of the refund-success dialog. It only dismisses the dialog and starts no screen.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.DialogInterface;

class RefundSuccessCancelListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;

	RefundSuccessCancelListener(OrderPushReceiver receiver){
		this.receiver = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
