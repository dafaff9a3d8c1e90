/*
 * Button handler for a platform dialog that dismisses the dialog the click came from, whichever
 * button was pressed.
 */
package com.calnenix.bangwosong.user.component;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final AbandonOrderDialog abandonDialog;

    DialogDismissListener(AbandonOrderDialog abandonDialog) {
        this.abandonDialog = abandonDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
