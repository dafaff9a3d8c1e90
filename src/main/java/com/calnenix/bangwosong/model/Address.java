package com.calnenix.bangwosong.model;

/**
 * Delivery address. discount and spellCount come only with the default address asked for an order.
 */
public class Address extends BaseModel {

    public String username;
    public String phone;
    public String detail;
    public String poi;
    public double lat;
    public double lng;
    public int isDefault; // 是否默认地址
    public double discount;
    public int spellCount;
}
