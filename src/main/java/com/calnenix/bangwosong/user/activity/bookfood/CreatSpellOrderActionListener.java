/*
 * Handles the three buttons of CreatSpellOrderActivity's dialog. Confirm clears the cart and
 * finishes with RESULT_OK and the spell order id, the alternate button calls
 * shareSpellOrder(true), and cancel calls shareSpellOrder(false).
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.app.Activity;
import android.content.Intent;

import com.calnenix.bangwosong.user.component.DialogActionListener;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

/**
 * CreatSpellOrderActivity 自定义对话框操作监听
 */
class CreatSpellOrderActionListener implements DialogActionListener {

    final CreatSpellOrderActivity activity;

    CreatSpellOrderActionListener(CreatSpellOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Without a spellOrder, confirm does nothing and the activity stays open.
        if (activity.spellOrder != null) {
            // The cart is cleared before RESULT_OK is returned with the order id; the id must
            // be numeric.
            new ShopCartManager(activity).clearCart();
            Intent intent = new Intent();
            // The id is sent as an Integer extra, so the receiver has to read it back as an int.
            intent.putExtra("spellOrderId", Integer.valueOf(activity.spellOrder.id));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onAlternate() {
        activity.shareSpellOrder(true);
    }

    @Override
    public void onCancel() {
        activity.shareSpellOrder(false);
    }
}
