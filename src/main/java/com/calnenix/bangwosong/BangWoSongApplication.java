/*
 * Runs once per process start: onCreate hands this Application to LocationHelper, AppSettings,
 * then JPushInterface, in that order, after super.onCreate.
 */
package com.calnenix.bangwosong;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.manager.AppSettings;
import com.calnenix.bangwosong.manager.LocationHelper;

public class BangWoSongApplication extends Application {

    /**
     * Bound to the main Looper, so code on any thread can post Runnables that then run on the UI
     * thread.
     */
    public static  final  Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 初始化JPush服务
     */
    private void initJPush(){
        JPushInterface.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocationHelper.init(this);
        AppSettings.init(this);
        initJPush();
    }
}
