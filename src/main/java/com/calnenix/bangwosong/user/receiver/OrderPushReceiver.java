/*
 * Turns an in-app push broadcast into a modal dialog. onReceive reads the PushAction and title
 * from the intent and picks one dialog by checking, in order, the notice flag, the refund flag
 * with its status, an order status of 3, and the spell-order flag. A null action, or one matching
 * none of these, shows nothing. Each dialog uses the push title as its message or a fixed default,
 * cannot be closed by touching outside, and wires its buttons to small listener classes that hold
 * this receiver.
 */
package com.calnenix.bangwosong.user.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.model.PushAction;

public class OrderPushReceiver extends BroadcastReceiver {

	/**
	 * Every dialog is shown on this context, and the listeners start activities with it. onReceive
	 * passes this field rather than its own context argument.
	 */
	Context context;
	public OrderPushReceiver(Context context) {
		this.context = context;
	}

	/*
	 * 退款成功的弹出框
	 */
	protected void showRefundSuccessDialog(
			final PushAction action,
			Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		if (message != null) {
			dialog.setMessage(message);
		}else {
			dialog.setMessage("您有一条订单退款成功");
		}

		dialog.setPositiveButton("查看", new RefundDetailListener (
				this,
				context,
				action));

		dialog.setNegativeButton("取消", new RefundSuccessCancelListener(this));
		AlertDialog alertDialog = dialog.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	protected void showRefundFailDialog(
			final PushAction pushAction,
			Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		if (message != null) {
			dialog.setMessage(message);
		} else {
			dialog.setMessage("您有一条订单退款失败");
		}

		dialog.setPositiveButton("查看", new UserOrderDetailListener (
				this,
				context,
				pushAction));

		dialog.setNegativeButton("取消", new RefundFailCancelListener (this));
		AlertDialog alertDialog = dialog.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}


	protected void showSpellOrderFailDialog(
			final PushAction pushAction,
			Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		if (message != null) {
			dialog.setMessage(message);
		} else {
			dialog.setMessage("您有一条拼单人数不足，拼单失败");
		}

		// This dialog has a single button, and tapping it sends a local broadcast instead of
		// opening a screen.
		dialog.setPositiveButton("确定", new SpellOrderFailListener(this,context));
		AlertDialog alertDialog = dialog.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	protected void showOrderDoneDialog(
			final PushAction action,
			Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		if (message != null) {
			dialog.setMessage(message);
		} else {
			dialog.setMessage("您有一条订单已完成");
		}

		dialog.setPositiveButton("去评价", new OrderDoneCommentListener(
				this,
				context,
				action));
		dialog.setNegativeButton("取消", new OrderDoneCancelListener(this));
		AlertDialog alertDialog = dialog.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	protected void showNoticeDialog(
			final PushAction pushAction,
			Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		if (message != null) {
			dialog.setMessage(message);
		} else {
			dialog.setMessage("您收到一条通知推送");
		}

		dialog.setPositiveButton("查看", new NoticeDetailListener(
				this,
				context,
				pushAction));
		dialog.setNegativeButton("取消", new NoticeCancelListener(this));
		AlertDialog alertDialog = dialog.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	@Override
	public void onReceive(Context cxt, Intent intent) {
		PushAction pushAction = (PushAction)intent.getSerializableExtra("EXTRA_KEY_PUSH_DATA");
		String message = intent.getStringExtra("EXTRA_KEY_PUSH_TITLE");
		if (pushAction != null) {
			// The order of checks sets precedence: a push flagged both as a notice and as a refund
			// shows only the notice dialog.
			if (pushAction.isNotice == 1) {
			    showNoticeDialog(pushAction,context,message);
			} else if (pushAction.isRefund == 1) {
				// Refund status 2 shows the failure dialog and 1 the success dialog. Any other
				// status shows none.
				if (pushAction.refundStatus== 2) {
					showRefundFailDialog(pushAction,context,message);
				}else if(pushAction.refundStatus ==1){
					showRefundSuccessDialog(pushAction,context,message);
				}
			} else if (pushAction.orderStatus == 3) {
				showOrderDoneDialog(pushAction,context,message);
			} else if (pushAction.isSpellOrder == 1) {
				showSpellOrderFailDialog(pushAction,context,message);
			}
		}
	}
}
