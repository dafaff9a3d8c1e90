/*
 * Handles taps on the order footer's phone button: it calls the footer's stored phone number, or
 * shows a toast when the number is empty.
 */
package com.calnenix.bangwosong.component;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.util.ToastUtils;

class FooterCallListener implements View.OnClickListener {
    final OrderFooterView footer;

    FooterCallListener(OrderFooterView footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(footer.phone)) {
            ToastUtils.showToast(footer.getContext(), "电话号码为空");
        } else {
            // footer.phone is read at click time, so it holds whatever the latest bindOrder
            // stored.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + footer.phone));
            footer.getContext().startActivity(intent);
        }
    }
}
