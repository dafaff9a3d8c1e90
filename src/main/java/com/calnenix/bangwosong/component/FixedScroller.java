package com.calnenix.bangwosong.component;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller of FixedViewPager. A page change started by the auto-scroll runs slower than a swipe:
 * setAutoScroll(true) applies AUTO_SCROLL_DURATION to the next scroll only.
 */
class FixedScroller extends Scroller {

    static final int AUTO_SCROLL_DURATION = 800;

    private boolean autoScroll;

    FixedScroller(Context context) {
        super(context);
    }

    void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (autoScroll) {
            autoScroll = false;
            duration = AUTO_SCROLL_DURATION;
        }
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
