/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXMediaMessage of the old WeChat SDK (not served in a
 * usable form). Written from the app's caller (user.pay.WechatShare): title, description and the
 * shared object of a message. The WXAPIFactory stand-in takes it as WeChat would (see there).
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** What a message carries (a web page for the app). */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
