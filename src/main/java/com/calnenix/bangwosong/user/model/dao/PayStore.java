/*
 * Builds one store's payment entry from its cart items. It holds the store id, the given total
 * (not recomputed from the items), a remark, and one PayFood for each item in cart order.
 */
package com.calnenix.bangwosong.user.model.dao;

import android.text.TextUtils;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayStore implements Serializable {
	public int           id;
	public String        remark;
	public List<PayFood> foods = new ArrayList<PayFood>();
	public double total_price;

	public PayStore(List<ShopCartItem> cartItems, int storeId, String remark, double price) {
		this.id          = storeId;
		this.total_price = price;
		// Null or empty remarks become an empty string, so the field is never null.
		if (TextUtils.isEmpty(remark)) {
			this.remark = "";
		} else {
			this.remark = remark;
		}
		for (int i = 0; i < cartItems.size(); i++) {
			ShopCartItem  cartItem = cartItems.get(i);
			PayFood payFood  = new PayFood(cartItem);
			foods.add(payFood);
		}
	}
}
