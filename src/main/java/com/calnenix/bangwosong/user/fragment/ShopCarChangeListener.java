/*
 * Passes cart adapter events to ShopCarFragment. A cart change schedules a message on the
 * fragment's handler 200 ms later, and that message refreshes the totals and badge. An add
 * animation runs from the given start point toward the count text, and the badge updates at once.
 */
package com.calnenix.bangwosong.user.fragment;

import com.calnenix.bangwosong.user.adapter.ShopCartCallback;
import com.calnenix.bangwosong.user.pay.CartAnimationHelper;

class ShopCarChangeListener implements ShopCartCallback {

    final  ShopCarFragment fragment;

    ShopCarChangeListener(ShopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartChanged() {
        fragment.handler.sendMessageDelayed(fragment.handler.obtainMessage(), 200);
    }

    @Override
    public void onAnimationStart(int[] from) {
        CartAnimationHelper.animateInGroup(from, fragment.countText, fragment.container, fragment.flyCallback, fragment.getActivity());
        fragment.updateCartBadge();
    }
}
