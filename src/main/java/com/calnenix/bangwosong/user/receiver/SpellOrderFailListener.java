/*
 * Single button of the spell-order failure dialog. It sends an app-local broadcast announcing the
 * failure, so in-process receivers registered for that action can react, then dismisses the
 * dialog.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class SpellOrderFailListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;
	final Context context;

	SpellOrderFailListener(OrderPushReceiver receiver,Context context){
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction("RECEIVER_ON_SPELLORDER_FAIL");
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		dialog.dismiss();
	}
}
