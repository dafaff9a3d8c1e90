/*
 * Handles the positive button of the abandon confirmation: it closes the alert and the dialog that
 * owns it, then starts MainUserActivity, where FLAG_ACTIVITY_CLEAR_TOP removes activities stacked
 * above an existing instance.
 */
package com.calnenix.bangwosong.user.component;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.user.activity.MainUserActivity;

class AbandonOrderConfirmListener implements DialogInterface.OnClickListener {

    final AbandonOrderDialog abandonDialog;

    AbandonOrderConfirmListener(AbandonOrderDialog abandonDialog) {
        this.abandonDialog = abandonDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        this.abandonDialog.dismiss();

        Intent intent = new Intent();
        intent.setClass(this.abandonDialog.getContext(), MainUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.abandonDialog.getContext().startActivity(intent);
    }
}
