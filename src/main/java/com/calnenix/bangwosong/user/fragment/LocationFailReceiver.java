/*
 * Reacts to the "LOCATION_FAIL" broadcast registered in BookFoodFragment.onResume by showing a
 * dialog that asks the user to turn on location access in settings.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.util.DialogUtils;

class LocationFailReceiver extends BroadcastReceiver {

    final BookFoodFragment owner;

    LocationFailReceiver(BookFoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DialogUtils.showMessageDialog(owner.getActivity(), "“帮我送”需要获取您的位置 请到［设置］开启“帮我送”定位服务");
    }
}
