package com.calnenix.bangwosong.model;

/**
 * The extra of a JPush message; id names the notice or the order it is about.
 */
public class PushAction extends BaseModel {

    public int isNotice;
    public int isRefund;
    public int refundStatus;
    public int isSpellOrder;
    public int orderStatus;
}
