/*
 * Turns the pay-mode dialog's tapped view into a pay type and buys the package VipItemListener
 * stored.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;

import com.calnenix.bangwosong.user.R;

/**
 * The pay-mode dialog's choice buys the kept package: type "0" WeChat, "1" Alipay.
 */
class PayButtonListener implements View.OnClickListener {
    final VipActivity activity;

    PayButtonListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the purchase request starts.
        activity.dialog.dismiss();
        String type = v.getId() == R.id.wechat_pay_tv ? "0" : "1";
        // vip.id must parse as an int, or parseInt throws NumberFormatException.
        activity.buyVip(type, Integer.parseInt(activity.vip.id));
    }
}
