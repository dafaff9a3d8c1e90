/*
 * Holds an order summary as plain public fields: delivery address, items grouped per store, price
 * totals, express fee and discount amounts, and integer flags.
 */
package com.calnenix.bangwosong.model;

import java.util.List;

public class OrderData extends BaseModel {
    public Address address;
    public List<PayStore> stores;
    public double reduce;
    public double totalPrice;
    public String vipTip;
    public double expressFee;
    public double expressReduce;
    public int toPay;
    public int isUrgent;
    public int isFirstOrder; // 是否有首次下单优惠
    public int spellCount;
    public double discount;

}
