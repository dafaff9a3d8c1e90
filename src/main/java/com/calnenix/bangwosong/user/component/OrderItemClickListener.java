/*
 * Handles the refund and comment buttons of an OrderItemView. It opens the refund or comment
 * screen for that view's order.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.activity.order.CommentActivity;
import com.calnenix.bangwosong.user.activity.order.RefundActivity;

class OrderItemClickListener implements View.OnClickListener {

    final OrderItemView itemView;

    OrderItemClickListener(OrderItemView view) {
        this.itemView = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The order id goes in as an Integer under EXTRA_KEY_INT. itemView.order must already have
        // been set by setData, or this line throws.
        intent.putExtra("EXTRA_KEY_INT", Integer.valueOf(itemView.order.id));
        // The two buttons are told apart by identity against the view's own fields. A tap on any
        // other view starts nothing.
        if (v == itemView.refundButton) {
            intent.setClass(itemView.getContext(),
                    RefundActivity.class);
            itemView.getContext().startActivity(intent);
        } else if (v == itemView.commentButton) {
            intent.setClass(itemView.getContext(),
                    CommentActivity.class);
            itemView.getContext().startActivity(intent);
        }
    }
}
