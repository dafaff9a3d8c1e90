/*
 * Reloads the first page of nearby group orders when SpellOrderFragment's local broadcast arrives.
 * It does so only while the fragment is attached and the host MainUserActivity shows the AddOrder
 * tab.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.user.activity.MainUserActivity;

class SpellOrderFailReceiver extends BroadcastReceiver {

    final SpellOrderFragment fragment;

    SpellOrderFailReceiver(SpellOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // isAdded is checked first, so getActivity is only used while the fragment is attached.
        if (fragment.isAdded() && ((MainUserActivity) fragment.getActivity()).getCurrentTab() == MainUserActivity.TabPosition.AddOrder) {
            fragment.requestSpellOrders(false);
        }
    }
}
