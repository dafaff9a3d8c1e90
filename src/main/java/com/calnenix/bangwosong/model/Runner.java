package com.calnenix.bangwosong.model;

/**
 * The courier of an order.
 */
public class Runner extends BaseModel {

    public String nickname;
    public String phone;
}
