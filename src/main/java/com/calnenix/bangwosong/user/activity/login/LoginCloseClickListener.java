/*
 * Closes the login screen from the header's close icon by finishing it, without the
 * MainUserActivity navigation that Back performs.
 */
package com.calnenix.bangwosong.user.activity.login;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
