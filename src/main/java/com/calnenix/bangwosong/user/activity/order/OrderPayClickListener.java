/*
 * Routes clicks on the order-payment screen by view id. The two pay-mode icons set payType, the
 * urgent icon toggles urgentMode between 1 and 0, and the address row opens the picker. The pay
 * button checks that there is at least one store name and a selected address whose id is not -1. A
 * group order (spellOrderId not 0) first shows a confirmation dialog, whose listener calls
 * submitOrder.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.DialogUtils;
import com.calnenix.bangwosong.util.ToastUtils;

class OrderPayClickListener implements View.OnClickListener {
    final OrderPayActivity activity;

    OrderPayClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_pay_mode_alipay_icon) {
            activity.selectPayType(1);
        } else if (v.getId() == R.id.order_pay_mode_wechat_icon) {
            activity.selectPayType(0);
        } else if (v.getId() == R.id.order_pay_urgent_icon) {
            // Any value other than 1 switches to 1, so a tap from an unset state turns urgent mode
            // on.
            if (activity.urgentMode == 1) {
                activity.setUrgent(0);
            } else {
                activity.setUrgent(1);
            }
        } else if (v.getId() == R.id.order_bill_pay) {
            if (activity.storeNames.size() < 1) {
                ToastUtils.showToast(activity, "购物车为空,请前往选择商品");
                return;
            }
            // Both the address text and the id must be set; otherwise a dialog handled by
            // OrderPayAddressDialogListener is shown.
            if (TextUtils.isEmpty(activity.selectedAddress) || activity.addressId == -1) {
                //未选择收货地址
                DialogUtils.showActionDialog(activity,
                        activity.getResources().getString(R.string.placeorder_dialog_title),
                        activity.getResources().getString(R.string.placeorder_dialog_cancel),
                        new OrderPayAddressDialogListener(this));
            } else {
                if (activity.spellOrderId == 0) {
                    activity.submitOrder();
                } else {
                    String msg;
                    // For example, with a spellCount of 3 the message says the group discount
                    // needs 3 people and the fee difference is collected in cash on delivery. At 0
                    // or below, a fixed resource string is shown instead.
                    if (activity.spellCount > 0) {
                        msg = "若拼单人数不足" + String.valueOf(activity.spellCount) + "人，则无法享受拼单优惠，配送费差价需在配送时现金收取。";
                    } else {
                        msg = activity.getResources().getString(R.string.payment_dialog_body);
                    }
                    DialogUtils.showConfirmDialog(activity, msg, new OrderPayConfirmDialogListener(this));
                }
            }
        } else if (v.getId() == R.id.order_pay_address) {
            activity.openAddressPicker();
        }
    }
}
