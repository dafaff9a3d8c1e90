package com.calnenix.bangwosong.user.activity.mine;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.WechatPay;
import com.calnenix.bangwosong.user.UserApplication;
import com.calnenix.bangwosong.user.pay.WechatPayHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends the prepay order to WeChat, whose result comes back through WXPayEntryActivity. When there
 * is no prepay order, the result intent (without isSuccess: unpaid) is sent to the screen at once.
 */
class WechatOrderCallback implements Callback {
    final VipActivity activity;
    final UserApplication application;
    final Intent intent;

    WechatOrderCallback(VipActivity activity, UserApplication application, Intent intent) {
        this.activity = activity;
        this.application = application;
        this.intent = intent;
    }

    public void handleWechatOrder(RequestResult<WechatPay> result, Response response) {
        if (!activity.checkResult(result) && result.data != null) {
            WechatPayHelper.sendWechatPay(result.data, application);
        } else {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @Override
    public void success(Object o, Response response) {
        handleWechatOrder((RequestResult<WechatPay>) o, response);
    }
}
