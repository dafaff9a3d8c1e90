package com.alipay.sdk.app;

/** Test code alone: makes the payment stand-in answer the next payment as paid. */
public final class AlipayPaidForTests {

    private AlipayPaidForTests() {
    }

    public static void payNextOrder() {
        PayTask.nextPaymentPaid = true;
    }
}
