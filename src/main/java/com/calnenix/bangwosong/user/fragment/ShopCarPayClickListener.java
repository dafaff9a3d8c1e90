/*
 * Handles ShopCarFragment's pay button by checking the login state in SessionManager at click
 * time. A new Intent is built on each click, so the spellOrderId passed on is whatever the
 * fragment holds at that moment. Login is started from the fragment, while payment is started from
 * its host activity.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.user.activity.login.LoginActivity;
import com.calnenix.bangwosong.user.activity.order.OrderPayActivity;

class ShopCarPayClickListener implements View.OnClickListener {

    final ShopCarFragment fragment;

    ShopCarPayClickListener(ShopCarFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Logged-out users are sent to login instead of payment. When logged in, OrderPayActivity
        // receives fragment.spellOrderId as "spellOrderId".
        if (!SessionManager.getInstance(fragment.getActivity()).isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), OrderPayActivity.class);
            intent.putExtra("spellOrderId", fragment.spellOrderId);
            fragment.getActivity().startActivity(intent);
        }
    }
}
