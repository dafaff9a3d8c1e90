/*
 * Handles taps for every menu row of MineFragment. It compares the clicked view's id against each
 * row id in turn and starts the matching screen with a fresh Intent. The order rows go through
 * MineFragment.openOrderList, which adds the tab index; the other rows set their target class
 * here.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.bookfood.StoreTypeActivity;
import com.calnenix.bangwosong.user.activity.login.LoginActivity;
import com.calnenix.bangwosong.user.activity.mine.MineAddressActivity;
import com.calnenix.bangwosong.user.activity.mine.MineRefundActivity;
import com.calnenix.bangwosong.user.activity.mine.MineSpellOrderActivity;
import com.calnenix.bangwosong.user.activity.setting.SettingActivity;

class MineMenuClickListener implements View.OnClickListener {

    final  MineFragment fragment;

    MineMenuClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The login row opens the login screen only while the phone text still shows the
        // logged-out label. Once a phone number is shown, a tap on this row matches no branch and
        // does nothing.
        if (v.getId() == R.id.fm_mine_login_layout && "登录/注册".equals(fragment.phoneText.getText().toString())) {
            intent.setClass(fragment.getActivity(), LoginActivity.class);
            fragment.getActivity().startActivity(intent);
        } else if (v.getId() == R.id.fm_mine_spell_order_layout) {
            intent.setClass(fragment.getActivity(), MineSpellOrderActivity.class);
            fragment.startActivity(intent);
        } else if (v.getId() == R.id.fm_mine_wait_to_pay_layout) {
            // Tabs 0, 1 and 2 go to the wait-to-pay, wait-to-ship and wait-to-receive rows
            // respectively.
            fragment.openOrderList(0, intent);
        } else if (v.getId() == R.id.fm_mine_wait_to_ship_layout) {
            fragment.openOrderList(1, intent);
        } else if (v.getId() == R.id.fm_mine_wait_to_receive_layout) {
            fragment.openOrderList(2, intent);
        } else if (v.getId() == R.id.fm_mine_food_order_layout) {
            intent.setClass(fragment.getActivity(), StoreTypeActivity.class);
            // Passes the constant 9 under this key to StoreTypeActivity.
            intent.putExtra("SP_KEY_USER_FOOD_TYPE", 9);
            fragment.startActivity(intent);
        } else if (v.getId() == R.id.fm_mine_refund_layout) {
            intent.setClass(fragment.getActivity(), MineRefundActivity.class);
            fragment.startActivity(intent);
        } else if (v.getId() == R.id.fm_mine_setting_layout) {
            intent.setClass(fragment.getActivity(), SettingActivity.class);
            fragment.startActivity(intent);
        } else if (v.getId() == R.id.fm_mine_address_layout) {
            intent.setClass(fragment.getActivity(), MineAddressActivity.class);
            fragment.startActivity(intent);
        }

    }
}
