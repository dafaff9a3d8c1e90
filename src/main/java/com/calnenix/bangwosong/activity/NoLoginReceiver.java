/*
 * Handles the local not-logged-in broadcast. It toasts a notice, then maps the current app's
 * package name to an app type: runner 0, store 1, user 2. The activity then logs out and opens
 * that app's login.
 */
package com.calnenix.bangwosong.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.util.PageUtil;
import com.calnenix.bangwosong.util.ToastUtils;

class NoLoginReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    NoLoginReceiver(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For any package other than these three, only the toast is shown and no navigation
        // happens.
        String currentApp = PageUtil.currentAppType(activity);
        ToastUtils.showToast(activity, "未登录");
        if (currentApp.equals("com.calnenix.bangwosong.runner")) {
            activity.navigateToLogin(0);
        } else if (currentApp.equals("com.calnenix.bangwosong.store")) {
            activity.navigateToLogin(1);
        } else if (currentApp.equals("com.calnenix.bangwosong.user")) {
            activity.navigateToLogin(2);
        }
    }
}
