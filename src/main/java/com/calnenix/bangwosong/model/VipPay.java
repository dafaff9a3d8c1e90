package com.calnenix.bangwosong.model;

/**
 * A VIP purchase to be paid; its id names the order for the WeChat prepay.
 */
public class VipPay extends BaseModel {
}
