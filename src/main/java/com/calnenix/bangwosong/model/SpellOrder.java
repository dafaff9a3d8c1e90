package com.calnenix.bangwosong.model;

/**
 * Group ("spell") order as listed. endTime is in seconds; orderId is the current user's order in
 * the group, or empty.
 */
public class SpellOrder extends BaseModel {

    public String storeId;
    public String name;
    public String image;
    public int userCount;
    public String nickname;
    public int monthSales;
    public float average;
    public int endTime;
    public int userId;
    public String orderId;
}
