package com.calnenix.bangwosong.model;

/**
 * A VIP package the user can buy: price in yuan for days of membership, des the benefit.
 */
public class Vip extends BaseModel {

    public String name;
    public double price;
    public int days;
    public String des;
}
