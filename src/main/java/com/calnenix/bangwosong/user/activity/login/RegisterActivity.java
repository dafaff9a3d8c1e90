/*
 * Registers a new account by phone. The send-code click checks the phone and requests an SMS code.
 * The submit click checks phone, code and password and sends them, with the password encoded.
 * RegisterSmsCallback starts the 60 second countDownTimer shown on the send-code button, and
 * RegisterCallback closes the screen once registration succeeds.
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
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    EditText phoneInput;
    EditText passwordInput;
    EditText codeInput;
    TextView sendCodeButton;
    TextView submitButton;

    CountDownTimer countDownTimer;

    /**
     * matches needs the whole string: a 1, then 3, 5 or 8, then nine digits, for 11 digits in all.
     * 13812345678 passes, 12812345678 fails on its second digit, and a 10-digit number fails on
     * length.
     */
    public static boolean isValidPhone(String phone) {
        return phone.matches("[1][358]\\d{9}");
    }


    private void initHeader() {
        headerView.setTitle(getString(R.string.register));
        // 60000 ms with 1000 ms ticks. It must exist before an SMS reply arrives, since
        // RegisterSmsCallback starts it only when non-null.
        countDownTimer = new RegisterCountDownTimer(this, 60000, 1000);
    }

    private void findViews() {
        phoneInput = (EditText) findViewById(R.id.phone_input);
        passwordInput = (EditText) findViewById(R.id.password_new_input);
        codeInput = (EditText) findViewById(R.id.auth_code);
        sendCodeButton = (TextView) findViewById(R.id.send_code);
        submitButton = (TextView) findViewById(R.id.submit);
    }

    private void bindListeners() {
        RegisterClickListener clickListener = new RegisterClickListener(this);
        submitButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
    }

    final void register() {
        // Checks run in order: empty phone, format of the trimmed phone, code, password. Only the
        // first failure is toasted; the trimmed phone is sent.
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.showToast(this, "号码不能为空");
        } else if (!isValidPhone(phoneInput.getText().toString().trim())) {
            ToastUtils.showToast(this, "号码格式错误");
        } else if (TextUtils.isEmpty(codeInput.getText().toString())) {
            ToastUtils.showToast(this, "验证码不能为空");
        } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            ToastUtils.showToast(this, "密码不能为空");
        } else {
            String encodedPassword = PasswordEncoder.encode(passwordInput.getText().toString());
            // Argument order differs from the password reset call: phone, code, encoded password.
            ApiClient.getRestService(this).userRegister(phoneInput.getText().toString().trim(), codeInput.getText().toString(), encodedPassword, new RegisterCallback(this));
        }
    }

    /**
     * 获取验证码
     */
    final void sendSmsCode() {
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.showToast(this, "号码不能为空");
        } else if (!isValidPhone(phoneInput.getText().toString().trim())) {
            ToastUtils.showToast(this, "号码格式错误");
        } else {
            // The signature is computed from the same trimmed phone that is sent with it.
            String signature = StringUtil.encode(phoneInput.getText().toString().trim());
            ApiClient.getRestService(this).userRegisterSms(phoneInput.getText().toString().trim(), signature, new RegisterSmsCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_register);//注册界面
        initHeader();//头部信息
        findViews();//UI控件
        bindListeners();//点击事件
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // cancel stops further ticks, then calling onFinish directly restores the send-code label
        // and re-enables the button.
        countDownTimer.onFinish();
    }
}
