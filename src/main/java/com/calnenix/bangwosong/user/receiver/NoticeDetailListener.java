/*
 * Positive button of the notice dialog. It opens the in-app HTML page for the pushed notice under
 * a fixed title, with the URL built from the detail path plus the action's id, then closes the
 * dialog.
 */
package com.calnenix.bangwosong.user.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.user.activity.HtmlActivity;

class NoticeDetailListener implements DialogInterface.OnClickListener {

	final OrderPushReceiver receiver;
	final Context context;
	final PushAction action;

	NoticeDetailListener(OrderPushReceiver receiver,Context context,PushAction action){
		this.receiver = receiver;
		this.context = context;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(context, HtmlActivity.class);
		intent.putExtra("EXTRA_KEY_HTML_TITLE", "通知详情");
		intent.putExtra("EXTRA_KEY_HTML_URL", ApiClient.resolveUrl("/PushApi/detail?id=" + action.id));
		// Started through the receiver's context. In OrderPushReceiver's flow, the passed context
		// is that same object.
		receiver.context.startActivity(intent);
		dialog.dismiss();
	}
}
