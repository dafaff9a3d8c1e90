/*
 * Dispatches SettingActivity clicks by comparing the clicked view with its fields. Logout shows
 * the confirm dialog, feedback starts the Umeng feedback screen, about opens AboutUsActivity and
 * call dials a fixed number. Clicks from any other view are ignored.
 */
package com.calnenix.bangwosong.user.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.umeng.fb.FeedbackAgent;

class SettingClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.logoutButton) {
            activity.showLogoutDialog();
        } else if (v == activity.feedbackItem) {
            new FeedbackAgent(activity).startFeedbackActivity();
        } else if (v == activity.aboutItem) {
            Intent intent = new Intent(activity, AboutUsActivity.class);
            activity.startActivity(intent);
        } else if (v == activity.callItem) {
            // ACTION_CALL places the call directly instead of opening the dialer, and Android
            // requires the CALL_PHONE permission for it.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-0000000"));
            activity.startActivity(intent);
        }
    }
}
