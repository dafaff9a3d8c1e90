/*
 * Keeps activity.selectedGarnishes in step with one garnish's checkbox. Checking adds the garnish
 * fixed at construction and unchecking removes it. Each instance serves exactly one garnish, so
 * every checkbox needs its own listener.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.widget.CompoundButton;

import com.calnenix.bangwosong.model.Garnish;

class GarnishCheckListener implements CompoundButton.OnCheckedChangeListener {

    final FoodInformationActivity activity;

    final Garnish garnish;

    GarnishCheckListener(FoodInformationActivity activity, Garnish garnish) {
        this.activity = activity;
        this.garnish = garnish;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.selectedGarnishes.add(garnish);
        } else {
            activity.selectedGarnishes.remove(garnish);
        }
    }

}
