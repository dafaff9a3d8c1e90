package com.calnenix.bangwosong.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import java.time.Duration;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** The user's pull gestures on a PullToRefreshListView, as touch events (the list's own listener answers them). */
public final class PullGestures {

    private PullGestures() {
    }

    /** Scrolls to the end of the list and drags it up past the footer: "load more". */
    public static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(list.getHeight());
        }
        settle();
        drag(view, view.getHeight() - 2, -1);
    }

    /** Scrolls back to the start of the list (no refresh). */
    public static void scrollToTop(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(-list.getHeight());
        }
        settle();
    }

    private static void drag(PullToRefreshListView view, float fromY, int direction) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        float y = fromY;
        for (int i = 1; i <= 30; i++) {
            y = fromY + direction * 20 * i;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Lets layout passes and scrolls run (they wait for the next frames). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
