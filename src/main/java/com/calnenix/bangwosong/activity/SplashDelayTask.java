/*
 * Delayed runnable that calls the splash activity's finish hook.
 */
package com.calnenix.bangwosong.activity;

class SplashDelayTask implements Runnable {
    final SplashActivity splash;

    SplashDelayTask(SplashActivity activity) {
        splash = activity;
    }

    @Override
    public void run() {
        splash.onSplashFinished();
    }
}
