/*
 * Retrofit callback for an order request on a refund detail screen. Both outcomes first call
 * hideLoading to balance the caller's showLoading. Success checks the result code and passes the
 * order with the stored type to showRefund. Failure routes the error to handleRetrofitError.
 */
package com.calnenix.bangwosong.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Order;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderResultCallback implements Callback {
    final BaseRefundDetailActivity activity;
    final int type;

    OrderResultCallback(BaseRefundDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void handleOrderResult(RequestResult<Order> result, Response response) {
        activity.hideLoading();
        // The refund is shown only when checkResult reports no error and the order data is
        // present.
        if (!activity.checkResult(result) && result.data != null) {
            activity.showRefund(result.data, type);
        }
    }


    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object result, Response response) {
        // The callback is raw, so the response body is cast here to the order result type.
        handleOrderResult((RequestResult<Order>) result, response);
    }
}
