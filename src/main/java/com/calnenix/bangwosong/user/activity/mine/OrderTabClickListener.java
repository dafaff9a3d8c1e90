/*
 * Turns a tap on one of MineOrderActivity's three tab views into a page change and a tab highlight
 * update.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;

import com.calnenix.bangwosong.user.R;

class OrderTabClickListener implements View.OnClickListener {
    
    final MineOrderActivity activity;

    OrderTabClickListener(MineOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_all:
                activity.currentTab = 0;
                break;
            case R.id.tab_ongoing:
                activity.currentTab = 1;
                break;
            case R.id.tab_finished:
                activity.currentTab = 2;
                break;
            // An unknown view id leaves currentTab unchanged, so the pager and tabs are simply set
            // again to the current page.
            default:
                break;
        }
        activity.viewPager.setCurrentItem(activity.currentTab);
        activity.updateTabs(activity.currentTab);
    }
}
