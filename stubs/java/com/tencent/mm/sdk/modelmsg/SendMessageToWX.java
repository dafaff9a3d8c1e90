/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.SendMessageToWX of the old WeChat SDK (not served in a
 * usable form). Written from the app's caller (user.pay.WechatShare): the request that shares a
 * message to a chat (WXSceneSession) or to the timeline (WXSceneTimeline). The WXAPIFactory
 * stand-in takes it as WeChat would and writes it to the log.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {

        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
