/*
 * Click handler that switches the owning ChooseView to its AllStore tab by calling setSelectState
 * with TabPosition.AllStore.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

class AllStoreTabClickListener implements View.OnClickListener {

    final ChooseView chooseView;

    AllStoreTabClickListener(ChooseView chooseView) {
        this.chooseView = chooseView;
    }

    @Override
    public void onClick(View v) {
        chooseView.setSelectState(ChooseView.TabPosition.AllStore);
    }
}
