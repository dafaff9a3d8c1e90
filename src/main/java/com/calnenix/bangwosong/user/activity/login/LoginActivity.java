/*
 * Adapts the shared login screen for users. It pre-fills the stored phone and wires
 * forgot-password, login and register clicks through one LoginNavClickListener. Credentials are
 * checked and submitted through UserDao with a LoginCallback. The header close icon just finishes,
 * while Back first brings MainUserActivity forward.
 */
package com.calnenix.bangwosong.user.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.activity.BaseLoginActivity;
import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.util.ToastUtils;

/**
 * 用户登录界面
 */
public class LoginActivity extends BaseLoginActivity {

    private void setupViews() {
        headerView.setRightIcon(R.drawable.close, new LoginCloseClickListener(this));
        registerText.setVisibility(View.VISIBLE);

        // Pre-filled with the phone SessionManager keeps, so only the password may need typing.
        phoneInput.setText(SessionManager.getInstance(this).getPhone());

        LoginNavClickListener loginNavClickListener = new LoginNavClickListener(this);
        forgotPasswordText.setOnClickListener(loginNavClickListener);
        loginButton.setOnClickListener(loginNavClickListener);
        registerText.setOnClickListener(loginNavClickListener);
    }

    //点击登录
    public void login() {
        String phone = phoneInput.getText().toString().trim();//所以获取到的是输入框的内容
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "请输入密码");
        } else {
            // LoginCallback hides the loading indicator again on success and on network failure.
            showLoading();
            UserDao.getInstance(this).login(phone, password, new LoginCallback(this));
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainUserActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainUserActivity in the task, rather
        // than stacking a new copy on top of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound typeText and the other views
        // setupViews uses, since none are looked up here.
        typeText.setVisibility(View.GONE);
        setupViews();
    }

}
