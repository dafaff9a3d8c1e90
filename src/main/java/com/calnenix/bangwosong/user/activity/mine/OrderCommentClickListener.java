/*
 * Passes a tap to UserOrderDetailActivity.goComment with the order fixed at construction.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;

import com.calnenix.bangwosong.model.Order;

/**
 * Opens the comment screen for the order captured at construction.
 */
class OrderCommentClickListener implements View.OnClickListener {
    final UserOrderDetailActivity activity;
    /**
     * Bound once. Commenting on another order needs a new listener.
     */
    final Order order;

    OrderCommentClickListener(UserOrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        activity.goComment(order);
    }
}
