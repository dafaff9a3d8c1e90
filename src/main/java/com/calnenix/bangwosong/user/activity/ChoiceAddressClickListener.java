/*
 * Opens the address chooser from the main user screen on a click, starting it for a result with
 * request code 1.
 */
package com.calnenix.bangwosong.user.activity;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.activity.bookfood.ChoiceAddressActivity;

/**
 * 切换地址
 */
class ChoiceAddressClickListener implements View.OnClickListener {
    final MainUserActivity activity;

    ChoiceAddressClickListener(MainUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ChoiceAddressActivity.class);
        // Because the chooser is started for a result, its answer comes back to MainUserActivity's
        // onActivityResult with request code 1.
        activity.startActivityForResult(intent, 1);
    }
}
