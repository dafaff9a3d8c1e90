/*
 * One order line: a food, its quantity, its total price and its garnish strings.
 */
package com.calnenix.bangwosong.model;

public class OrderItem extends BaseModel {

    public String chargeGarnish;
    public String freeGarnish;
    public int quantity;

    public float totalPrice;
    public Food food;
}
