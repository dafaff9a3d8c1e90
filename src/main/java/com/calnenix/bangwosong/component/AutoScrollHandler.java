/*
 * Drives a FixedViewPager's timed auto-scroll: each MSG_AUTO_SCROLL message moves the pager
 * forward one page, wraps from the last page to the first, and posts itself again 7000 ms later.
 */
package com.calnenix.bangwosong.component;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    final FixedViewPager pager;

    AutoScrollHandler(FixedViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == FixedViewPager.MSG_AUTO_SCROLL) {
            if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
                if (pager.scroller != null) {
                    pager.scroller.setAutoScroll(true);
                }
                int itemCount = pager.getAdapter().getCount();
                int currentIndex = pager.getCurrentItem();
                // With 3 pages, index 1 moves to 2, and index 2 wraps back to 0.
                if (currentIndex < itemCount - 1) {
                    pager.setCurrentItem(currentIndex + 1, true);
                } else {
                    pager.setCurrentItem(0, true);
                }
            }
            // The message is posted again even with no adapter or only one page, so the cycle
            // keeps running until the message is removed.
            sendEmptyMessageDelayed(FixedViewPager.MSG_AUTO_SCROLL, 7000L);
        }
        super.handleMessage(msg);
    }
}
