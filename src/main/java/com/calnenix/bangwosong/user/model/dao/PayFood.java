/*
 * Copies one cart item into a serializable payment line, taking the food id, count, price and both
 * garnish strings at construction time.
 */
package com.calnenix.bangwosong.user.model.dao;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;

import java.io.Serializable;

public class PayFood implements Serializable {
	public int    id;
	public int    quantity;
	public double unit_price;
	public String  charge_garnish;
	public String free_garnish;

	public PayFood(ShopCartItem cartItem) {
		this.id             = cartItem.getFoodId();
		this.quantity       = cartItem.getCount();
		this.unit_price     = cartItem.getPrice();
		this.charge_garnish = cartItem.getChargeGarnish();
		this.free_garnish   = cartItem.getFreeGarnish();
	}

}
