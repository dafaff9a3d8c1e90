/*
 * Forwards taps on the view-all row to the ViewAllStoresView's listener. It does nothing while no
 * listener is registered.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

class ViewAllClickListener implements View.OnClickListener{

    final ViewAllStoresView owner;
    ViewAllClickListener(ViewAllStoresView view){
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        if(owner.viewAllStoresListener != null){
            owner.viewAllStoresListener.onViewAllClick();
        }
    }
}
