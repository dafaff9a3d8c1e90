package com.calnenix.bangwosong.user.activity.mine;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.user.pay.PayCallback;

/**
 * Hands the Alipay outcome to the screen the way the WeChat result comes: the local broadcast
 * "com.bangwosong.wechatpay" with isSuccess 1 (paid) or 0.
 */
class PayResultCallback implements PayCallback {
    final VipActivity activity;

    PayResultCallback(VipActivity activity) {
        this.activity = activity;
    }

    private void sendResult(int isSuccess) {
        Intent intent = new Intent();
        intent.setAction("com.bangwosong.wechatpay");
        intent.putExtra("isSuccess", isSuccess);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @Override
    public void onPaySuccess() {
        sendResult(1);
    }

    @Override
    public void onPayCancel() {
        sendResult(0);
    }

    @Override
    public void onPayFailure() {
        sendResult(0);
    }
}
