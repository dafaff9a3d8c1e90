/*
 * Reports the outcome of RegisterActivity.register. The server message is toasted in both cases,
 * and the screen closes only when checkResult does not flag the result. Network errors go to
 * handleRetrofitError without closing.
 */
package com.calnenix.bangwosong.user.activity.login;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterCallback implements Callback<RequestResult<User>> {

    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    public void handleRegister(RequestResult<User> requestResult, Response response) {
        if (activity.checkResult(requestResult)) {
            ToastUtils.showToast(activity, requestResult.message);
        } else {
            ToastUtils.showToast(activity, requestResult.message);
            // Only this branch finishes, so a flagged result leaves the filled form in place for
            // another attempt.
            activity.finish();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<User> userRequestResult, Response response) {
        handleRegister(userRequestResult, response);
    }

}
