/*
 * Handles the home data response for BookFoodFragment. It stores and shows the data on success,
 * and hides the footer when no data comes back or the request fails.
 */
package com.calnenix.bangwosong.user.fragment;

import android.view.View;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.UserHomeData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UserHomeCallback implements Callback {

    final BookFoodFragment owner;

    UserHomeCallback(BookFoodFragment owner_) {
        owner = owner_;
    }

    public void handleResult(RequestResult<UserHomeData> result, Response response) {
        // The loading view and the pull indicator are stopped before the result check, so they end
        // on every outcome, including results handled by handleResult.
        owner.hideLoading();
        owner.listView.onRefreshComplete();
        if (!owner.handleResult(result)) {
            if (result.data != null) {
                // homeData is kept so the header and footer can pass it to the nearby stores
                // screen, and so later loads skip the full-screen loading view.
                owner.homeData = result.data;
                owner.showHomeData(owner.homeData);
            } else {
                owner.footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        owner.listView.onRefreshComplete();
        owner.hideLoading();
        owner.footerView.setVisibility(View.GONE);
        owner.showError(error);
    }

    @Override
    public void success(Object userHomeResult, Response response) {
        handleResult((RequestResult<UserHomeData>) userHomeResult, response);
    }
}
