/*
 * Negative button of the notice dialog. It closes the dialog whatever button index arrives, and
 * does nothing else.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.DialogInterface;

class NoticeCancelListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;

	NoticeCancelListener(OrderPushReceiver receiver){
		this.receiver = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
