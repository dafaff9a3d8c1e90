/*
 * Routes clicks from the three views of an abandon-order dialog to its listener by comparing the
 * clicked view's identity.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

class DialogButtonListener implements View.OnClickListener {

    final AbandonOrderDialog dialog;

    DialogButtonListener(AbandonOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only this branch dismisses the dialog, and it does so before onConfirm; the other two
        // leave the dialog open and only call back.
        if (v == dialog.titleView)
        {
            dialog.dismiss();
            if (dialog.abandonListener != null)
            {
                dialog.abandonListener.onConfirm();
            }
        }
        else if (v == dialog.positiveView)
        {
            if (dialog.abandonListener != null)
            {
                dialog.abandonListener.onAlternate();
            }
        }
        else if (v == dialog.negativeView)
        {
            if (dialog.abandonListener != null)
            {
                dialog.abandonListener.onCancel();
            }
        }
    }
}
