package com.calnenix.bangwosong.user.pay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.calnenix.bangwosong.util.PageUtil;

/**
 * The fly-to-cart animation: a small red ball moves from the tapped point (screen coordinates) to
 * the cart view in a transparent layer laid over the activity's window, straight across and
 * falling faster as it goes; when it lands the ball is removed and the callback runs.
 */
public final class CartAnimationHelper {

    private static final long DURATION = 500;
    private static final int BALL_DP = 16;

    private CartAnimationHelper() {
    }

    /**
     * Lays a transparent full-window layer over the activity's content and returns it. It takes no
     * touches, so the screen under it works as before.
     */
    public static ViewGroup addOverlayLayer(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout layer = new FrameLayout(activity);
        layer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layer.setBackgroundColor(Color.TRANSPARENT);
        layer.setClickable(false);
        decorView.addView(layer);
        return layer;
    }

    /**
     * Flies a new ball inside group (a layer from addOverlayLayer) from start to target.
     */
    public static void animateInGroup(int[] start, View target, ViewGroup group,
                                      FlyAnimationCallback callback, Activity activity) {
        fly(start, new View(activity), target, group, false, callback, activity);
    }

    /**
     * Flies the given view, drawn as the ball, from start to target in a layer of its own that is
     * removed again when the ball lands.
     */
    public static void animateFromView(int[] start, View flyView, View target,
                                       FlyAnimationCallback callback, Activity activity) {
        fly(start, flyView, target, addOverlayLayer(activity), true, callback, activity);
    }

    private static void fly(int[] start, final View ball, View target, final ViewGroup group,
                            final boolean removeGroup, final FlyAnimationCallback callback, Activity activity) {
        int size = PageUtil.dpToPx(activity, BALL_DP);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        ball.setBackgroundDrawable(dot);
        group.addView(ball, new FrameLayout.LayoutParams(size, size));

        // Both ends in the group's coordinates; the ball lands on the middle of the target.
        int[] origin = new int[2];
        group.getLocationOnScreen(origin);
        int[] end = new int[2];
        target.getLocationOnScreen(end);
        float fromX = start[0] - origin[0];
        float fromY = start[1] - origin[1];
        float toX = end[0] - origin[0] + (target.getWidth() - size) / 2f;
        float toY = end[1] - origin[1] + (target.getHeight() - size) / 2f;

        ObjectAnimator moveX = ObjectAnimator.ofFloat(ball, "translationX", fromX, toX);
        moveX.setInterpolator(new LinearInterpolator());
        ObjectAnimator moveY = ObjectAnimator.ofFloat(ball, "translationY", fromY, toY);
        moveY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveX, moveY);
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                group.removeView(ball);
                if (removeGroup && group.getParent() instanceof ViewGroup) {
                    ((ViewGroup) group.getParent()).removeView(group);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        set.start();
    }
}
