/*
 * Dispatches the login screen's three text clicks by view id. tvLogin starts login in the
 * activity, while tvRegister and tvForgotPassword open RegisterActivity and
 * ForgotPasswordActivity. Unmatched ids do nothing.
 */
package com.calnenix.bangwosong.user.activity.login;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.R;

class LoginNavClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginNavClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The Intent is only used by the two navigation branches. R.id.tvRegister opens registration.
        Intent intent = new Intent();
        // Login stays on this screen; LoginActivity.login and LoginCallback handle loading and the
        // outcome.
        if (view.getId() == R.id.tvLogin) {//点击登录
            activity.login();
        } else if (view.getId() == R.id.tvRegister) {//注册
            intent.setClass(activity, RegisterActivity.class);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.tvForgotPassword) {//忘记密码
            intent.setClass(activity, ForgotPasswordActivity.class);
            activity.startActivity(intent);
        }
    }

}
