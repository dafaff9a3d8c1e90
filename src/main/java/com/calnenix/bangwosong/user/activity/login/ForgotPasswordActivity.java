/*
 * Resets a password by phone. A send-code click checks the phone and requests an SMS code. A
 * submit click checks all three inputs and sends phone, encoded password and code.
 * ForgotPasswordClickListener routes both clicks here. ResetPasswordSmsCallback starts
 * countDownTimer, which relabels and later re-enables the send-code button.
 */
package com.calnenix.bangwosong.user.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.PasswordEncoder;
import com.calnenix.bangwosong.util.StringUtil;
import com.calnenix.bangwosong.util.ToastUtils;

/**
 * 忘记密码界面
 */
public class ForgotPasswordActivity extends BaseActivity {

    EditText phoneInput;
    EditText passwordInput;
    EditText codeInput;
    TextView sendCodeButton;
    TextView submitButton;

    /**
     * Created in initHeader. The SMS callback starts it only when it is non-null, and onDestroy
     * cancels it.
     */
    CountDownTimer countDownTimer;


    private void initHeader() {
        headerView.setTitle("忘记密码");
        // 60000 ms in total with a tick every 1000 ms, so the label updates about once a second
        // for a minute.
        countDownTimer = new ForgotPasswordCountDownTimer(this, 60000, 1000);
    }

    private void findViews() {
        phoneInput = (EditText) findViewById(R.id.phone_input);
        passwordInput = (EditText) findViewById(R.id.password_new_input);
        codeInput = (EditText) findViewById(R.id.auth_code);
        sendCodeButton = (TextView) findViewById(R.id.send_code);
        submitButton = (TextView) findViewById(R.id.submit);
        // Sets this screen's own label on the submit button of the shared a_register layout.
        submitButton.setText("提交");
    }

    private void bindListeners() {
        ForgotPasswordClickListener clickListener = new ForgotPasswordClickListener(this);
        submitButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
    }

    final void resetPassword() {
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.showToast(this, "号码不能为空");
        } else if (TextUtils.isEmpty(codeInput.getText().toString())) {
            ToastUtils.showToast(this, "验证码不能为空");
        } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            ToastUtils.showToast(this, "密码不能为空");
        } else {
            // The password is encoded before sending, while phone and code go as typed, untrimmed.
            // Argument order: phone, encoded password, code.
            String encodedPassword = PasswordEncoder.encode(passwordInput.getText().toString());
            ApiClient.getRestService(this).userResetPassword(phoneInput.getText().toString(), encodedPassword, codeInput.getText().toString(), new ResetPasswordCallback(this));
        }
    }

    /**
     * 获取验证码
     */
    final void sendSmsCode() {
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.showToast(this, "号码不能为空");
        } else {
            // ResetPasswordSmsCallback hides the loading indicator again on success and on
            // failure.
            showLoading();
            String signature = StringUtil.encode(phoneInput.getText().toString());
            ApiClient.getRestService(this).userResetPasswordSms(phoneInput.getText().toString(), signature, new ResetPasswordSmsCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_register);
        initHeader();
        findViews();
        bindListeners();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks, and the direct onFinish call restores the send-code label
        // and enables the button.
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }
}
