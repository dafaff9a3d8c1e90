/*
 * Receives the order-detail response for UserOrderDetailActivity. It hides loading on both success
 * and failure, and binds the order only when checkResult passes and data is present; failures go
 * to the activity's error handler.
 */
package com.calnenix.bangwosong.user.activity.mine;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Order;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UserOrderDetailCallback implements Callback {
    final UserOrderDetailActivity activity;

    UserOrderDetailCallback(UserOrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleOrderDetail(RequestResult<Order> result, Response response) {
        activity.hideLoading();
        // An order that checkResult rejects, or one with null data, leaves the screen as it was.
        if (!activity.checkResult(result) && result.data != null) {
            activity.bindOrder(result.data);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object o, Response response) {
        handleOrderDetail((RequestResult<Order>) o, response);
    }
}
