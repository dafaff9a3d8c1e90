/*
 * Turns payment callbacks into a broadcast of the given Intent. Success adds isSuccess 1 first,
 * while cancel and failure send the Intent unchanged, so the receiver's default of 0 reports them
 * as unsuccessful.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.Intent;

import com.calnenix.bangwosong.user.pay.PayCallback;

class OrderPayResultListener implements PayCallback {
    final OrderPayActivity activity;
    final Intent intent;

    OrderPayResultListener(OrderPayActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onPaySuccess() {
        intent.putExtra("isSuccess", 1);
        activity.sendBroadcast(intent);
    }

    @Override
    public void onPayCancel() {
        activity.sendBroadcast(intent);
    }

    @Override
    public void onPayFailure() {
        activity.sendBroadcast(intent);
    }
}
