/*
 * Handles the reply to RegisterActivity.sendSmsCode. A result flagged by checkResult has its
 * message toasted. Otherwise the send-code button is disabled and the countdown started, and
 * RegisterCountDownTimer enables the button again when the countdown ends.
 */
package com.calnenix.bangwosong.user.activity.login;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterSmsCallback implements Callback<RequestResult<User>> {

    final RegisterActivity activity;

    RegisterSmsCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    public void handleRegisterSms(RequestResult<User> requestResult, Response response) {
        if (activity.checkResult(requestResult)) {
            ToastUtils.showToast(activity, requestResult.message);
        } else {
            if (activity.countDownTimer != null) {
                // Disabled before starting, since only the timer's onFinish re-enables the button;
                // with a null timer the button stays enabled.
                activity.sendCodeButton.setEnabled(false);
                activity.countDownTimer.start();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<User> userRequestResult, Response response) {
        handleRegisterSms(userRequestResult, response);
    }

}
