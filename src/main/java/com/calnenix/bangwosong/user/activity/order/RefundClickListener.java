/*
 * One listener serves RefundActivity's four reason rows and its submit button. It tells them apart
 * by comparing references: a row selects its index as the reason, and the submit button sends the
 * refund.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.view.View;

class RefundClickListener implements View.OnClickListener {
    final RefundActivity activity;

    RefundClickListener(RefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // optionLayouts must hold at least four views. A shorter list makes get throw, even for a
        // submit tap.
        if (v == activity.optionLayouts.get(0)) {
            activity.selectReason(0);
        } else if (v == activity.optionLayouts.get(1)) {
            activity.selectReason(1);
        } else if (v == activity.optionLayouts.get(2)) {
            activity.selectReason(2);
        } else if (v == activity.optionLayouts.get(3)) {
            activity.selectReason(3);
        } else if (v == activity.submitButton) {
            activity.submitRefund();
        }
    }
}
