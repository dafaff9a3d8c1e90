/*
 * Passes a tap to UserOrderDetailActivity.goRefund with the order fixed at construction.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;

import com.calnenix.bangwosong.model.Order;

/**
 * Starts a refund for the order captured at construction.
 */
class OrderRefundClickListener implements View.OnClickListener {
    final UserOrderDetailActivity activity;
    /**
     * Bound once. Refunding another order needs a new listener.
     */
    final Order order;

    OrderRefundClickListener(UserOrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        activity.goRefund(order);
    }
}
