/*
 * Builds a serializable cart line from a food order: id, quantity, unit price and the free field
 * are copied, and an optional JSON string is parsed into the garnish list with the shared Gson
 * instance.
 */
package com.calnenix.bangwosong.model;

import android.text.TextUtils;

import com.calnenix.bangwosong.api.ApiClient;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class PayFood implements Serializable {
    public int id;
    public String free;
    public int quantity;
    public double unit_price; // 原来价格
    public List<Garnish> fee; // 可不传

    /**
     * @brief 用点餐对象构造购物车对象
     *
     * @param foodOrder 点餐对象
     */
    public PayFood(FoodPayParams foodOrder) {
        id = foodOrder.getId();
        quantity = foodOrder.getQuantity();
        unit_price = foodOrder.getUnitPrice();
        free = foodOrder.getFree();

        // If the fee JSON is null or empty, fee stays null rather than becoming an empty list.
        if (!TextUtils.isEmpty(foodOrder.getFeeJson())) {
            // Gson needs a full generic Type here so each element is built as a Garnish and not as
            // an untyped map.
            Type type = new GarnishListType(this).getType();
            fee = ApiClient.gson.fromJson(foodOrder.getFeeJson(), type);
        }

    }

}
