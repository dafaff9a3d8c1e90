/*
 * Handles the join button on a spell-order row. An order whose end time has passed only shows a
 * toast, and a user who is not logged in is sent to LoginActivity. Otherwise, a non-empty cart
 * first asks through the row's clear dialog, and an empty cart goes straight to clearing it and
 * opening the store.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.model.SpellOrder;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.activity.login.LoginActivity;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.util.DateUtils;
import com.calnenix.bangwosong.util.ToastUtils;

class JoinSpellClickListener implements View.OnClickListener {

    final SpellOrderItemView itemView;
    final SpellOrder spellOrder;

    JoinSpellClickListener(SpellOrderItemView itemView,
                           SpellOrder spellOrder) {
        this.itemView = itemView;
        this.spellOrder = spellOrder;
    }

    @Override
    public void onClick(View v) {
        Long now = System.currentTimeMillis();
        // The comparison is strict, so an order whose end time equals the current millisecond
        // still counts as open.
        if (DateUtils.toMillis(this.spellOrder.endTime) < now) {
            ToastUtils.showToast(this.itemView.getContext(), "该拼单已结束，请刷新");
        } else {

            UserDao userDao = UserDao.getInstance(this.itemView.getContext());
            if (userDao.isLoggedIn()) {

                ShopCartManager dao = new ShopCartManager(this.itemView.getContext());
                if (dao.sumCount() > 0) {
                    // clearDialog is built by showJoinButton, which is the same call that
                    // installed this listener, so it exists whenever this runs.
                    itemView.clearDialog.show();
                } else {
                    itemView.clearCartAndOpenStore(this.spellOrder);
                }

            } else {
                Intent intent = new Intent(this.itemView.getContext(), LoginActivity.class);
                this.itemView.getContext().startActivity(intent);
            }
        }
    }
}
