/*
 * Handles clicks in CreatSpellOrderActivity. The publish button publishes the order, and the
 * delivery-time row opens the time picker when delivery times are cached or otherwise loads them.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

import com.calnenix.bangwosong.user.R;

/**
 *CreatSpellOrderActivity 的事件监听
 */
class CreatSpellOrderClickListener implements View.OnClickListener {

    final CreatSpellOrderActivity activity;

    CreatSpellOrderClickListener(CreatSpellOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_publish){
            activity.publish();
        }else if (view.getId() == R.id.ll_delivery_time){
            if (activity.spellTimes!=null&&activity.spellTimes.size()>0) {
                activity.showTimePicker(activity.spellTimes);
            }else {
                // A null or empty list calls loadSpellTimes(true) instead of opening an empty
                // picker.
                activity.loadSpellTimes(true);
            }
        }
    }
}
