/*
 * Acts on the server's reply to an order submission. A code of 2 shows the server message in a
 * dialog. An accepted result with data locks the submit button and starts payment. A zero total
 * skips payment and sends the broadcast a completed payment would send, which
 * OrderPayResultReceiver handles. Otherwise payType selects WeChat prepay (0) or Alipay (1), and
 * Alipay also receives payList.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.Intent;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Pay;
import com.calnenix.bangwosong.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderPayCallback implements Callback {
    final OrderPayActivity activity;
    final String payList;

    OrderPayCallback(OrderPayActivity activity, String payList) {
        this.activity = activity;
        this.payList = payList;
    }

    public void handlePayResult(RequestResult<Pay> payRequestResult, Response response) {
        // Code 2 is checked before checkResult, so that result never reaches it.
        if (payRequestResult.code == 2) {
            DialogUtils.showMessageDialog(activity, payRequestResult.message);
        } else if (!activity.checkResult(payRequestResult) && payRequestResult.data != null) {
            activity.submitButton.setText("订单支付中");
            // The button is disabled so a second tap cannot start another payment.
            // OrderPayResultReceiver re-enables it when payment fails or is cancelled.
            activity.submitButton.setClickable(false);
            if (payRequestResult.data.totalPrice == 0) {
                //无需支付，直接通知支付成功
                Intent  broadIntent = new Intent();
                broadIntent.setAction("com.bangwosong.wechatpay");
                broadIntent.putExtra("isSuccess", 1);
                activity.sendBroadcast(broadIntent);
            } else if (activity.payType == 0) {
                activity.requestWeChatPrepay(payRequestResult.data);
            } else if (activity.payType == 1) {
                activity.launchAlipay(payRequestResult.data, payList);
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.handleRetrofitError(retrofitError);
    }

    @Override
    public void success(Object o, Response response) {
        handlePayResult((RequestResult) o, response);
    }
}
