package com.calnenix.bangwosong.model;

/**
 * What an order payment is made for: the pay number and the amount left to pay.
 */
public class Pay extends BaseModel {

    public String payNumber;
    public double totalPrice;
}
