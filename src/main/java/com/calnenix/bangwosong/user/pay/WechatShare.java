/*
 * Wraps a web page link, title and description in a WeChat media message and sends it through the
 * application's wxApi; the two public methods build the same request and differ only in the scene,
 * a friend's chat or the timeline.
 */
package com.calnenix.bangwosong.user.pay;

import android.graphics.Bitmap;

import com.calnenix.bangwosong.user.UserApplication;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/**
 * Shares a web page through the application's WeChat API, to a friend's chat or to the timeline.
 */
public class WechatShare {

    public static void shareToFriend(String title, String desc, Bitmap thumb, String url, UserApplication app) {
        share(title, desc, url, SendMessageToWX.Req.WXSceneSession, app);
    }

    public static void shareToTimeline(String title, String desc, Bitmap thumb, String url, UserApplication app) {
        share(title, desc, url, SendMessageToWX.Req.WXSceneTimeline, app);
    }

    /**
     * Every request from here carries a webpage object, so WeChat shows a link card that opens
     * url.
     */
    private static void share(String title, String desc, String url, int scene, UserApplication app) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The transaction tag is "webpage" plus the current milliseconds, so requests sent at
        // different moments get different tags.
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene;
        app.wxApi.sendReq(request);
    }
}
