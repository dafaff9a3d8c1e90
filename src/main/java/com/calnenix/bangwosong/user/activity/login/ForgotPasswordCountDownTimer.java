/*
 * Drives the forgot-password send-code button during the SMS cooldown. Each tick shows the whole
 * seconds left, and on finish it restores the label and enables the button.
 */
package com.calnenix.bangwosong.user.activity.login;

import android.os.CountDownTimer;

class ForgotPasswordCountDownTimer extends CountDownTimer {

    final ForgotPasswordActivity activity;

    ForgotPasswordCountDownTimer(ForgotPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setText("获取验证码");
        activity.sendCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the remainder: 45300 ms left shows 45.
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

}
