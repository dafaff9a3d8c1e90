/*
 * Handles the server reply to an add-address request from AddressAddActivity. The loading
 * indicator is hidden on every outcome, and only a checked result with non-null data shows
 * success, sets result code 1 and closes the screen.
 */
package com.calnenix.bangwosong.user.activity.address;

import android.content.Intent;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddAddressCallback implements Callback {
    final AddressAddActivity activity;

    AddAddressCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    public void onAddResult(RequestResult<?> result, Response response) {
        activity.hideLoading();

        // When checkResult returns true the method stops here and the form stays open; with null
        // data the screen also simply stays open.
        if(activity.checkResult(result)) {
            return;
        }

        if(result.data != null) {
            ToastUtils.showToast(activity, "添加地址成功");
            Intent intent = new Intent();
            // The launching screen receives result code 1 with an empty intent; this is not
            // RESULT_OK, which is -1.
            activity.setResult(1, intent);
            activity.finish();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object result, Response response) {
        onAddResult((RequestResult) result, response);
    }
}
