package com.calnenix.bangwosong.user.pay;

/**
 * Told when a fly-to-cart animation of CartAnimationHelper has landed on the cart; called on the
 * main thread.
 */
public interface FlyAnimationCallback {

    void onFinished();
}
