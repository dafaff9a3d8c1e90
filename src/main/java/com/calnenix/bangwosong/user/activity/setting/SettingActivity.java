/*
 * Settings screen with feedback, about, phone-call and logout entries. onCreate finds the views,
 * sets the title and shows logout only for a logged-in user. It then binds one
 * SettingClickListener to all four entries, which tells them apart by comparing against these
 * package-private fields, so they must be set before any click. Logout goes through
 * showLogoutDialog, whose confirm button runs LogoutDialogListener.
 */
package com.calnenix.bangwosong.user.activity.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;

public class SettingActivity extends BaseActivity {

    LinearLayout feedbackItem, aboutItem, callItem;
    TextView logoutButton;

    private void findViews() {
        feedbackItem = (LinearLayout) findViewById(R.id.feedback_item);
        aboutItem = (LinearLayout)findViewById(R.id.about_item);
        callItem = (LinearLayout) findViewById(R.id.call_item);
        logoutButton = (TextView)findViewById(R.id.logout_button);
    }

    private void updateLogoutVisibility() {
        headerView.setTitle("设置");
        // Login state is checked only here in onCreate, so a change while this screen is alive is
        // not reflected until the screen is recreated.
        if (UserDao.getInstance(this).isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        // One shared instance serves all four views.
        SettingClickListener listener = new SettingClickListener(this);
        logoutButton.setOnClickListener(listener);
        feedbackItem.setOnClickListener(listener);
        aboutItem.setOnClickListener(listener);
        callItem.setOnClickListener(listener);
    }

    /**
     * The negative button has a null listener, so "取消" only dismisses the dialog.
     */
    final void showLogoutDialog() {
        new AlertDialog.Builder(this).
                setTitle("是否退出登录?").
                setPositiveButton("确定", new LogoutDialogListener(this)).
                setNegativeButton("取消", null)
                .create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user);

        findViews();
        updateLogoutVisibility();
        bindListeners();
    }

}
