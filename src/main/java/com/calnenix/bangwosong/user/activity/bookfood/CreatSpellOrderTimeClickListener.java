package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.DialogInterface;

import com.calnenix.bangwosong.model.SpellTime;

import java.util.List;

/**
 * CreatSpellOrderActivity 选择拼单送达时间
 */
class CreatSpellOrderTimeClickListener implements DialogInterface.OnClickListener{

    final CreatSpellOrderActivity activity;

    final List<SpellTime> times;

    CreatSpellOrderTimeClickListener(CreatSpellOrderActivity activity, List<SpellTime> times) {
        this.activity = activity;
        this.times = times;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position in times, but the parsed id, not which, becomes
        // selectedTimeIndex. A non-numeric id throws.
        activity.hintText.setText(times.get(which).time);
        activity.selectedTimeIndex = Integer.valueOf(times.get(which).id);
        activity.hintText.setTextColor(activity.getResources().getColor(com.calnenix.bangwosong.user.R.color.btnRedPressed));
    }
}
