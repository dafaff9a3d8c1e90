/*
 * Forwards only the pager's selected-page index to StoreActivity.selectTab, so the tab bar follows
 * swipes.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.os.Parcelable;

import com.calnenix.bangwosong.component.PageChangeListener;

/**
 * StoreActivity的页面滚动监听器
 */
class StorePageChangeListener implements PageChangeListener{
    /**
     * StoreActivity owns the tab state. This listener keeps none of its own.
     */
    final StoreActivity activity;

    StorePageChangeListener(StoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Drag progress is ignored. The tab changes only once a page is settled as selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page selections reach the activity; scrolling, scroll-state and restore events
        // are ignored here.
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRestoreState(Parcelable state) {

    }
}
