package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.DialogInterface;

import com.calnenix.bangwosong.model.SpellTime;

import java.util.List;

/**
 * CreatSpellOrderActivity 选择拼单送达时间
 */
class CreatSpellOrderTimeClickListener implements DialogInterface.OnClickListener{

    final CreatSpellOrderActivity activity;

    final List times;

    CreatSpellOrderTimeClickListener(CreatSpellOrderActivity activity, List times) {
        this.activity = activity;
        this.times = times;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // i is the position in times, but the parsed id, not i, becomes selectedTimeIndex. A
        // non-numeric id throws.
        activity.hintText.setText(((SpellTime)times.get(i)).time);
        activity.selectedTimeIndex = Integer.valueOf(((SpellTime)times.get(i)).id);
        activity.hintText.setTextColor(activity.getResources().getColor(com.calnenix.bangwosong.user.R.color.btnRedPressed));
    }
}
