/*
 * Plain data holder for an order as the app reads it. It nests the order's items, store, delivery
 * address, runner and refund, and adds the express fee, distances, refuse and comment flags, and
 * shared-order fields.
 */
package com.calnenix.bangwosong.model;

import java.util.List;

public class Order extends BaseModel {

    public long createTime;
    public String orderNumber;
    public float totalPrice;
    public int orderStatus;
    public String remark;
    public int isApplyRefund;
    public String getFoodCode;
    public int position;
    public int isSupermarket;
    public int isUrgent;

    public float express;
    public double distanceStore; // 门店和创建地址的距离
    public double distanceTotal; // 用户默认地址和创建地址的距离
    public double distanceUser; // 门店和用户默认地址的距离

    public int foodCount;
    public int isRunnerRefuse; // 跑腿拒绝
    public int isStoreRefuse;  // 店家拒绝
    public int isComment;
    public int isMultiple;      // 是否是拼好饭
    public int isFirstOrder;    // 是否是首单（拼好饭）

    public int refundStatus;
    public Refund refund;

    public List<OrderItem> orderItems;
    public Store store;
    public Address address;
    public Runner runner;

    public String payNumber;

    public String refundId;

    /**
     * The spellOrder fields describe the shared order this one belongs to; their times are ints,
     * unlike the long createTime.
     */
    public int spellOrderId;
    public int spellOrderEndTime;
    public int spellOrderBeginTime;
    public int spellOrderPeopleCount;
    public int spellOrderCreator;
}
