/*
 * Sends the forgot-password screen's two clicks to the activity by view id: send_code requests an
 * SMS code and submit resets the password. Any other id is ignored.
 */
package com.calnenix.bangwosong.user.activity.login;

import android.view.View;

import com.calnenix.bangwosong.user.R;

class ForgotPasswordClickListener implements View.OnClickListener {

    final ForgotPasswordActivity activity;

    ForgotPasswordClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send_code) {
            activity.sendSmsCode();
        } else if (view.getId() == R.id.submit) {
            activity.resetPassword();
        }
    }

}
