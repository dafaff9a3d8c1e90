package com.calnenix.bangwosong.user.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.calnenix.bangwosong.model.Pay;
import com.calnenix.bangwosong.user.AlipayConfig;
import com.calnenix.bangwosong.user.UserApplication;

/**
 * Pays an order through the Alipay SDK. The SDK call blocks, so it runs on the shared thread pool
 * and the outcome is handed to the callback on the main thread.
 */
public class AlipayPayment {

    /** resultStatus of a completed payment. */
    static final String STATUS_SUCCESS = "9000";
    /** resultStatus when the user left the payment. */
    static final String STATUS_CANCEL = "6001";

    public static void pay(final Activity activity, Pay payment, String subject, String body, final PayCallback callback) {
        final String orderInfo = buildOrderInfo(payment, subject, body);
        UserApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                final String status = readResultStatus(result);
                UserApplication.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (STATUS_SUCCESS.equals(status)) {
                            callback.onPaySuccess();
                        } else if (STATUS_CANCEL.equals(status)) {
                            callback.onPayCancel();
                        } else {
                            callback.onPayFailure();
                        }
                    }
                });
            }
        });
    }

    /**
     * The order string of the mobile payment service: the pay number is the trade number, the
     * amount is the pay's total with two decimals.
     */
    static String buildOrderInfo(Pay payment, String subject, String body) {
        StringBuilder info = new StringBuilder();
        info.append("out_trade_no=\"").append(payment.payNumber).append("\"");
        info.append("&subject=\"").append(subject).append("\"");
        info.append("&body=\"").append(body).append("\"");
        info.append("&total_fee=\"").append(String.format(java.util.Locale.US, "%.2f", payment.totalPrice)).append("\"");
        info.append("&notify_url=\"").append(AlipayConfig.notifyUrl).append("\"");
        info.append("&service=\"mobile.securitypay.pay\"");
        info.append("&payment_type=\"1\"");
        info.append("&_input_charset=\"utf-8\"");
        info.append("&it_b_pay=\"30m\"");
        return info.toString();
    }

    /**
     * Reads the value in braces after "resultStatus=" from the SDK's answer
     * (resultStatus={9000};memo={...};result={...}); "" when absent.
     */
    static String readResultStatus(String result) {
        if (result == null) {
            return "";
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                String value = part.substring("resultStatus=".length());
                if (value.startsWith("{") && value.endsWith("}")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return "";
    }
}
