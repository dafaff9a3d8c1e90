/*
 * Handles the reply to ForgotPasswordActivity.sendSmsCode and hides the loading indicator that
 * method showed on every outcome. A flagged result toasts its message. Otherwise the send-code
 * button is disabled and the 60 second countdown starts, which re-enables the button when done.
 */
package com.calnenix.bangwosong.user.activity.login;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ResetPasswordSmsCallback implements Callback<RequestResult<?>> {

    final ForgotPasswordActivity activity;

    ResetPasswordSmsCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleResetSms(RequestResult<?> requestResult, Response response) {
        activity.hideLoading();
        if (activity.checkResult(requestResult)) {
            ToastUtils.showToast(activity, requestResult.message);
        } else {
            if (activity.countDownTimer != null) {
                // Disabled first because only the timer's onFinish enables the button again.
                activity.sendCodeButton.setEnabled(false);
                activity.countDownTimer.start();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<?> requestResult, Response response) {
        handleResetSms(requestResult, response);
    }

}
