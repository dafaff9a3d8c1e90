/*
 * Handles clicks for a RunnerDistanceView: it calls that row's stored phone number, or shows a
 * toast when the number is empty.
 */
package com.calnenix.bangwosong.component;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.util.ToastUtils;

class RunnerDistanceCallListener implements View.OnClickListener {
    final RunnerDistanceView distanceView;

    RunnerDistanceCallListener(RunnerDistanceView distanceView) {
        this.distanceView = distanceView;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(distanceView.phone)) {
            ToastUtils.showToast(distanceView.getContext(), "还木有电话");
        } else {
            // distanceView.phone is read at click time, so it is whatever the row last stored;
            // ACTION_CALL dials directly.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + distanceView.phone));
            distanceView.getContext().startActivity(intent);
        }
    }
}
