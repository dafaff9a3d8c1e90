/*
 * Application startup for the user app. After the parent's setup it creates and registers the
 * WeChat API handle, then asks JPush to tag this device with "2"; TagCallback sends the tag
 * request again on code 6002. It also provides a shared cached thread pool for background work and
 * a Handler on the main looper for posting results back to the UI thread.
 */
package com.calnenix.bangwosong.user;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.BangWoSongApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserApplication extends BangWoSongApplication {

    public IWXAPI wxApi;
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());



    private void initWechat() {

        // CHECK_SIGNATURE is inherited by AlipayConfig from AppConfig; registerApp must use the
        // same app id as the handle.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", AlipayConfig.CHECK_SIGNATURE);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    final void setJPushTags() {

        // A new set on each call, so a retry from TagCallback sends the same single tag.
        HashSet<String> tagSet = new HashSet<>();
        tagSet.add("2");
        JPushInterface.setTags(this, tagSet, new TagCallback(this));
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // onCreate runs both calls once per process. initWechat only sets up wxApi, so the tag
        // request does not depend on it.
        initWechat();
        setJPushTags();
    }
}
