/*
 * Routes the registration screen's clicks by view id: send_code requests an SMS code and submit
 * registers. Other ids are ignored.
 */
package com.calnenix.bangwosong.user.activity.login;

import android.view.View;

import com.calnenix.bangwosong.user.R;

class RegisterClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send_code) {
            activity.sendSmsCode();
        } else if (view.getId() == R.id.submit) {
            activity.register();
        }
    }

}
