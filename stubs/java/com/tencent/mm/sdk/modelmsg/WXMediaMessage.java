/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXMediaMessage of the old WeChat SDK (not served in a
 * usable form). Written from the app's caller (user.pay.WechatShare): title, description, thumbnail
 * (JPEG bytes) and the shared object of a message. Sharing is not rebuilt.
 */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {

    /** What a message carries (a web page for the app). */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public final void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
