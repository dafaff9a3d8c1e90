/*
 * Click handler that switches the owning ChooseView to its Sort tab by calling setSelectState with
 * TabPosition.Sort.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

class SortTabClickListener implements View.OnClickListener {

    final ChooseView chooseView;

    SortTabClickListener(ChooseView chooseView) {
        this.chooseView = chooseView;
    }

    @Override
    public void onClick(View v) {
        chooseView.setSelectState(ChooseView.TabPosition.Sort);
    }
}
