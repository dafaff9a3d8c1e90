/*
 * Positive button of the order-completed dialog. It opens the comment screen for the pushed order,
 * passing Integer.valueOf of the action's id and a fixed tag of 2, then dismisses the dialog.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.user.activity.order.CommentActivity;

class OrderDoneCommentListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;
	final Context context;
	final PushAction action;

	OrderDoneCommentListener(OrderPushReceiver receiver,Context context,PushAction action){
		this.receiver = receiver;
		this.context = context;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(context, CommentActivity.class);
		intent.putExtra("EXTRA_KEY_INT", Integer.valueOf(action.id));
		intent.putExtra("EXTRA_TAG", 2);
		receiver.context.startActivity(intent);
		dialog.dismiss();
	}
}
