/*
 * Keeps the spell-order activity's currentTab in step with the pager: when a page is selected it
 * records the position and asks the activity to redraw its tabs. Scrolling, scroll-state and
 * restore events leave the activity untouched.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.os.Parcelable;

import com.calnenix.bangwosong.component.PageChangeListener;

/**
 * Only page selections are forwarded, to updateTabs. The other callbacks do nothing.
 */
class MineSpellOrderPageListener implements PageChangeListener {
    final MineSpellOrderActivity activity;

    MineSpellOrderPageListener(MineSpellOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before updateTabs runs, so the activity's own record already
        // matches the page being highlighted.
        activity.currentTab = position;
        activity.updateTabs(position);
    }

    @Override
    public void onRestoreState(Parcelable state) {
    }
}
