package com.tencent.mm.sdk.openapi;

/** Test code alone: makes the payment stand-in answer the next payment as paid. */
public final class WeChatPaidForTests {

    private WeChatPaidForTests() {
    }

    public static void payNextOrder() {
        WXAPIFactory.nextPaymentPaid = true;
    }
}
