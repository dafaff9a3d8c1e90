/*
 * Handles the server reply to a collect request for the food in FoodInformationActivity. The
 * header's right text is re-enabled on every outcome. A result that checkResult flags, or a
 * network failure, marks the food as not collected; any other result shows a success toast.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectCallback implements Callback<RequestResult<?>> {

    final FoodInformationActivity activity;

    CollectCallback(FoodInformationActivity activity) {
        this.activity = activity;
    }

    public void handleCollectResult(RequestResult<?> requestResult, Response response) {
        // Re-enabled before the result is examined, so the header action works again whatever the
        // outcome.
        activity.headerView.setRightTextClickable(true);
        if (activity.checkResult(requestResult)) {
            activity.updateCollectState(false);
        } else {
            ToastUtils.showToast(activity, "收藏成功");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
        activity.updateCollectState(false);
        activity.headerView.setRightTextClickable(true);
    }

    @Override
    public void success(RequestResult<?> requestResult, Response response) {
        handleCollectResult(requestResult, response);
    }

}
