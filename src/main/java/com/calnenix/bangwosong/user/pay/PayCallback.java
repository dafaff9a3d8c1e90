package com.calnenix.bangwosong.user.pay;

/**
 * Outcome of an Alipay payment started through AlipayPayment; called on the main thread.
 */
public interface PayCallback {

    void onPaySuccess();

    void onPayCancel();

    void onPayFailure();
}
