/*
 * Asks for confirmation before emptying the cart. Each click shows a confirm dialog titled from
 * shopcar_dialog_title, and its ShopCarClearDialogListener does the actual clearing.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.view.View;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.DialogUtils;

class ShopCarClearClickListener implements View.OnClickListener {
    final ShopCarActivity activity;

    ShopCarClearClickListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.shopcar_dialog_title), new ShopCarClearDialogListener(this));
    }
}
