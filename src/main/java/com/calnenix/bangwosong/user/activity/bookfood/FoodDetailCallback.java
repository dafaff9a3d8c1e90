/*
 * Loads the food for FoodInformationActivity from a detail request. The reply hides the loading
 * indicator and toasts the server message when checkResult flags the result. Whenever data is
 * present, it stores the food as activity.food and renders it.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FoodDetailCallback implements Callback<RequestResult<Food>> {

    final FoodInformationActivity activity;

    FoodDetailCallback(FoodInformationActivity activity) {
        this.activity = activity;
    }

    public void handleFood(RequestResult<Food> requestResult, Response response) {
        activity.hideLoading();
        if (activity.checkResult(requestResult)) {
            ToastUtils.showToast(activity, requestResult.message);
        }
        // Checked separately from checkResult, so a flagged result that still carries data is
        // shown too.
        if (requestResult.data != null) {
            activity.scrollView.setVisibility(View.VISIBLE);
            // Set before showFood. The cart click handlers ignore clicks while activity.food is
            // null.
            activity.food = requestResult.data;
            activity.showFood(requestResult.data);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<Food> foodRequestResult, Response response) {
        handleFood(foodRequestResult, response);
    }

}
