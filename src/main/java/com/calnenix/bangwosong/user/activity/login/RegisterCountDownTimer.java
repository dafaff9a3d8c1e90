/*
 * Counts down the registration SMS cooldown on the send-code button. Each tick shows the whole
 * seconds left, and on finish it restores the label and enables the button.
 */
package com.calnenix.bangwosong.user.activity.login;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {

    final RegisterActivity activity;

    RegisterCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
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
        // Integer division floors: 8700 ms left shows 8.
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

}
