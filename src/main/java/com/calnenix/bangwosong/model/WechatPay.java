/*
 * Holds the fields of a WeChat Pay app payment: app and partner ids, prepay id, nonce, timestamp
 * and signature.
 */
package com.calnenix.bangwosong.model;

public class WechatPay extends BaseModel {

    public String appid;
    public String noncestr;
    public String prepayid;
    public Long timestamp;
    public String partnerid;
    public String sign;
}
