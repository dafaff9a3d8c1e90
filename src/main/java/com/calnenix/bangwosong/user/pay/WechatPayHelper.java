/*
 * Builds a WeChat pay request from the server-signed WechatPay fields and sends it through the
 * app's shared WeChat API.
 */
package com.calnenix.bangwosong.user.pay;

import com.calnenix.bangwosong.model.WechatPay;
import com.calnenix.bangwosong.user.UserApplication;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WechatPayHelper {

    public static void sendWechatPay(WechatPay wechatPay, UserApplication app) {
        PayReq request = new PayReq();
        request.appId = wechatPay.appid;
        request.partnerId = wechatPay.partnerid;
        request.nonceStr = wechatPay.noncestr;
        request.prepayId = wechatPay.prepayid;
        request.sign = wechatPay.sign;
        // A fixed package value, as the WeChat SDK expects; the timestamp is sent as its decimal
        // string.
        request.packageValue = "Sign=WXPay";
        request.timeStamp = String.valueOf(wechatPay.timestamp);
        app.wxApi.sendReq(request);
    }


}
