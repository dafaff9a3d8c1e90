/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (billing; not rebuilt). The app's
 * own user.pay.AlipayPayment calls it with the signed order string. pay() returns the SDK's
 * result string "resultStatus={..};memo={..};result={..}": always 6001 (the user cancelled,
 * unpaid), with an empty result.
 *
 * Only code among the tests (AlipayPaidForTests under src/test/java) makes the next pay() answer paid (resultStatus 9000, the
 * order string with success="true" as result). App code must never call it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Only test code sets this (src/test/java/com/alipay/sdk/app/AlipayPaidForTests); nothing in the app can. */
    static volatile boolean nextPaymentPaid;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        if (paid && orderInfo != null && !orderInfo.isEmpty()) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
