package com.calnenix.bangwosong.model;

/**
 * Refund of an order; times are in seconds.
 */
public class Refund extends BaseModel {

    public int refundStatus; // 0 处理中, 1 已退款, 2 失败
    public int createTime;
    public int updateTime;
    public String remark;
    public String advice;
    public int type;
}
