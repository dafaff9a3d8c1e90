/*
 * Positive button of the refund-failed dialog. It opens the user's order detail screen with a tag
 * of 2 and Integer.valueOf of the action's id, started through the receiver's context, then
 * dismisses the dialog.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.user.activity.mine.UserOrderDetailActivity;

class UserOrderDetailListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;
	final Context context;
	final PushAction action;

	UserOrderDetailListener(OrderPushReceiver receiver,Context context,PushAction action){
		this.receiver = receiver;
		this.context = context;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(context,UserOrderDetailActivity.class);
		intent.putExtra("EXTRA_TAG", 2);
		intent.putExtra("EXTRA_KEY_INT", Integer.valueOf(action.id));
		receiver.context.startActivity(intent);
		dialog.dismiss();
	}
}
