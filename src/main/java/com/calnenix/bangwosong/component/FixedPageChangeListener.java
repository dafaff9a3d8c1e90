/*
 * Forwards each ViewPager page event to up to three listeners kept on the owning FixedViewPager,
 * skipping any that are null. Every callback calls them in the same order: the scroll listener,
 * then the page change listener, then the plain OnPageChangeListener.
 */
package com.calnenix.bangwosong.component;

import android.support.v4.view.ViewPager;

/**
 * The one listener FixedViewPager registers with ViewPager; it hands every page event on to the
 * listeners set on the pager.
 */
class FixedPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * The listeners are read from the pager on every event rather than copied here, so a listener
     * set or replaced after construction gets the next event.
     */
    final FixedViewPager pager;

    FixedPageChangeListener(FixedViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With position 1 and positionOffset 0.5, every listener sees the pager halfway between
        // pages 1 and 2; the scroll listener hears it first.
        if (pager.scrollListener != null) {
            pager.scrollListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (pager.onPageChangeListener != null) {
            pager.onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.scrollListener != null) {
            pager.scrollListener.onPageSelected(position);
        }
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageSelected(position);
        }
        if (pager.onPageChangeListener != null) {
            pager.onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.scrollListener != null) {
            pager.scrollListener.onPageScrollStateChanged(state);
        }
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageScrollStateChanged(state);
        }
        if (pager.onPageChangeListener != null) {
            pager.onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
