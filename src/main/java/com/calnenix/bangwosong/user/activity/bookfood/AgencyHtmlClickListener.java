/*
 * Opens the phone dialer on the number shown in AgencyHtmlActivity's message view.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * AgencyHtmlActivity 的电话栏点击: dials the number the page gave through android.phone().
 */
class AgencyHtmlClickListener implements View.OnClickListener {

    final AgencyHtmlActivity activity;

    AgencyHtmlClickListener(AgencyHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is read at click time. ACTION_DIAL only fills the dialer, and the user still
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + activity.messageView.getText().toString()));
        activity.startActivity(intent);
    }
}
