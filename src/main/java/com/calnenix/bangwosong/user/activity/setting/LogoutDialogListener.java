/*
 * Runs when logout is confirmed in the settings dialog. It starts MainUserActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, logs the user out through UserDao, then finishes SettingActivity.
 */
package com.calnenix.bangwosong.user.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.activity.MainUserActivity;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, MainUserActivity.class);
        // With CLEAR_TOP, an existing MainUserActivity in the task is brought forward and the
        // activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

        UserDao.getInstance(activity).logout();

        activity.finish();
    }
}
