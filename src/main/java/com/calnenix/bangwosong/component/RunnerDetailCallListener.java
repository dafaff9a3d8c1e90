/*
 * Handles clicks for a RunnerDetailView: it calls the panel's stored phone number, or shows a
 * toast when the number is empty.
 */
package com.calnenix.bangwosong.component;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.util.ToastUtils;

class RunnerDetailCallListener implements View.OnClickListener {
    final RunnerDetailView detailView;

    RunnerDetailCallListener(RunnerDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(detailView.phone)) {
            ToastUtils.showToast(detailView.getContext(), "还木有电话");
        } else {
            // detailView.phone is read at click time, so it is whatever the panel last stored;
            // ACTION_CALL dials directly.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detailView.phone));
            detailView.getContext().startActivity(intent);
        }
    }
}
