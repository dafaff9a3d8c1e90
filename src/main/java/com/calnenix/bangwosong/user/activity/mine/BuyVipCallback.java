package com.calnenix.bangwosong.user.activity.mine;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.VipPay;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The purchase the server created for the chosen package goes to the pay type it was bought with:
 * "0" WeChat, any other Alipay.
 */
class BuyVipCallback implements Callback {
    final VipActivity activity;

    BuyVipCallback(VipActivity activity) {
        this.activity = activity;
    }

    public void handleBuyResult(RequestResult<VipPay> result, Response response) {
        activity.hideLoading();
        if (!activity.checkResult(result) && result.data != null) {
            if ("0".equals(result.data.type)) {
                activity.wechatPay(result.data);
            } else {
                activity.startPay(result.data);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object o, Response response) {
        handleBuyResult((RequestResult<VipPay>) o, response);
    }
}
