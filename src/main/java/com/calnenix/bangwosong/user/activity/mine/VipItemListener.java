package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;

import com.calnenix.bangwosong.model.Vip;

/**
 * A tapped package (the row's tag) is kept as the one to buy, and the pay-mode dialog opens.
 */
class VipItemListener implements View.OnClickListener {
    final VipActivity activity;

    VipItemListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.vip = (Vip) v.getTag();
        activity.dialog.show();
    }
}
