package com.calnenix.bangwosong.user.activity.bookfood;

import android.os.Parcelable;

import com.calnenix.bangwosong.component.PageChangeListener;

/**
 * StoreActivity的页面滚动监听器
 */
class StoreActivityListener implements PageChangeListener{
    final StoreActivity activity;

    StoreActivityListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only page selections reach the activity; scrolling, scroll-state and restore events
        // are ignored here.
        activity.selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRestoreState(Parcelable state) {

    }
}
