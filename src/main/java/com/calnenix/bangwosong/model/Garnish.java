package com.calnenix.bangwosong.model;

/**
 * A food side option; a price of 0 marks a free one.
 */
public class Garnish extends BaseModel {

    public String garnishName;
    public float garnishPrice;
}
