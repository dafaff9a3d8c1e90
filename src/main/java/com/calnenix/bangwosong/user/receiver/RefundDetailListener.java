/*
 * Positive button of the refund-success dialog. It opens the refund detail screen with type 1 and
 * the action's id, started through the receiver's context, then dismisses the dialog.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.user.activity.order.RefundDetailActivity;

class RefundDetailListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;
	final Context context;
	final PushAction action;

	RefundDetailListener(OrderPushReceiver receiver,Context context,PushAction action){
		this.receiver = receiver;
		this.context = context;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(context, RefundDetailActivity.class);
		// This extra's key is the literal type, unlike the EXTRA_KEY_ names used for the id.
		intent.putExtra("type", 1);
		intent.putExtra("EXTRA_KEY_INT", Integer.valueOf(action.id));
		receiver.context.startActivity(intent);
		dialog.dismiss();
	}
}
