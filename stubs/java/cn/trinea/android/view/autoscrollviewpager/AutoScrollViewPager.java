/*
 * Replacement for cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager (Trinea's
 * auto-scroll view pager), which is not served by the package registries here. Written from the
 * app's caller (AdvertiseView): a support-v4 ViewPager that, once startAutoScroll() is called,
 * turns to the next page every setInterval milliseconds (back to the first after the last); a
 * finger on the pager holds the turning until it is lifted.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;
    private boolean heldByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!heldByTouch) {
                scrollOnce();
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, interval);
    }

    /** Turns one page forward; past the last page it goes back to the first. */
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            heldByTouch = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            heldByTouch = false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
