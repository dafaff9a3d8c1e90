/*
 * Keeps MineOrderActivity's tabs in step with the pager. When a swipe selects a page, the index
 * goes into currentTab and the tab highlight is repainted.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.os.Parcelable;

import com.calnenix.bangwosong.component.PageChangeListener;

/**
 * Only page selections update the tabs; the other callbacks do nothing.
 */
class OrderPageChangeListener implements PageChangeListener {

    final MineOrderActivity activity;

    OrderPageChangeListener(MineOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRestoreState(Parcelable state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored on the activity so the field matches the visible page; updateTabs itself reads
        // only its argument.
        activity.currentTab = position;
        activity.updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
