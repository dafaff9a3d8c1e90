package com.calnenix.bangwosong.model;

/**
 * A VIP purchase to be paid; its id names the order for the WeChat prepay. type is the pay type it
 * was bought with ("0" WeChat, "1" Alipay).
 */
public class VipPay extends Pay {

    public String type;
}
