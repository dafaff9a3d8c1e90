package com.calnenix.bangwosong.component;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.lang.reflect.Field;

/**
 * ViewPager that reports its page events to several listeners at once: a PageChangeListener
 * (setViewPagerLintener), the TabIndicator bound to it and a plain OnPageChangeListener.
 * AutoScrollHandler pages it with MSG_AUTO_SCROLL messages through the slower scroller.
 */
public class FixedViewPager extends ViewPager {

    public static final int MSG_AUTO_SCROLL = 0;

    /**
     * Null when the ViewPager scroller could not be replaced; paging then keeps the default speed.
     */
    FixedScroller scroller;

    PageChangeListener pageChangeListener;
    PageScrollListener scrollListener;
    OnPageChangeListener onPageChangeListener;

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new FixedPageChangeListener(this));
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedScroller fixedScroller = new FixedScroller(context);
            field.set(this, fixedScroller);
            scroller = fixedScroller;
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void setViewPagerLintener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    void setPageScrollListener(PageScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Kept beside the other listeners instead of replacing them.
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        if (pageChangeListener != null) {
            pageChangeListener.onRestoreState(state);
        }
    }
}
