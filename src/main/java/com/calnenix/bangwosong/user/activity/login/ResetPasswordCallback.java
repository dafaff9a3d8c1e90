/*
 * Completes the reset started by ForgotPasswordActivity.resetPassword. When checkResult does not
 * flag the result, the server message is toasted and the screen closes. A flagged result gets no
 * further handling here, and network errors go to handleRetrofitError.
 */
package com.calnenix.bangwosong.user.activity.login;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ResetPasswordCallback implements Callback<RequestResult<?>> {

    final ForgotPasswordActivity activity;

    ResetPasswordCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleResetPassword(RequestResult<?> requestResult, Response response) {
        if (!activity.checkResult(requestResult)) {
            ToastUtils.showToast(activity, requestResult.message);
            activity.finish();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<?> requestResult, Response response) {
        handleResetPassword(requestResult, response);
    }

}
