/*
 * Stand-in for com.tencent.mm.sdk.modelpay.PayReq of the old WeChat SDK (not served in a usable
 * form). Written from the app's caller (WechatPayHelper): the server-signed payment order handed
 * to WeChat; checkArgs requires every order field.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    public boolean checkArgs() {
        return filled(appId) && filled(partnerId) && filled(prepayId) && filled(nonceStr)
                && filled(timeStamp) && filled(packageValue) && filled(sign);
    }

    private static boolean filled(String s) {
        return s != null && !s.isEmpty();
    }
}
