/*
 * Receives WeChat prepay parameters from the server and passes them, together with the application
 * object, to WechatPayHelper.sendWechatPay. A result rejected by checkResult, or one with no data,
 * does nothing. Network errors go to the activity's handleRetrofitError, and no loading indicator
 * is touched.
 */
package com.calnenix.bangwosong.user.activity.order;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.WechatPay;
import com.calnenix.bangwosong.user.UserApplication;
import com.calnenix.bangwosong.user.pay.WechatPayHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class WechatPayCallback implements Callback {
    final OrderPayActivity activity;
    final UserApplication application;

    WechatPayCallback(OrderPayActivity activity, UserApplication application) {
        this.activity = activity;
        this.application = application;
    }

    public void handleWechatPayResult(RequestResult<WechatPay> result, Response response) {
        // Null data is checked separately, because a response that passes checkResult can still
        // carry no pay parameters.
        if (!activity.checkResult(result) && result.data != null) {
            WechatPayHelper.sendWechatPay(result.data, this.application);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.handleRetrofitError(retrofitError);
    }

    @Override
    public void success(Object o, Response response) {
        handleWechatPayResult((RequestResult) o, response);
    }
}
