/*
 * Overrides dispatchMessage, so any message sent to this handler refreshes ShopCarFragment's cart
 * summary and badge, whatever the message contains.
 */
package com.calnenix.bangwosong.user.fragment;

import android.os.Handler;
import android.os.Message;

class ShopCarHandler extends Handler {

    final ShopCarFragment fragment;

    ShopCarHandler(ShopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        fragment.refreshCartSummary();
        fragment.updateCartBadge();
    }
}
