/*
 * Each copy receives every listed field of its order, and position records the item's index within
 * that order. For example, order A with two items and order B with one item give A at position 0,
 * A at position 1, then B at position 0.
 */
package com.calnenix.bangwosong.util;

import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands each order into one copy per order item, with position set to the item's index.
 */
public class OrderUtils {

	public static List<Order> expandOrderItems(List<Order> orders) {
		List<Order> results = new ArrayList<Order>();
		
		for (int i = 0; i < orders.size(); i++) {
			Order order = orders.get(i);
			List<OrderItem> orderItems = order.orderItems;
			
			// An order with an empty item list adds nothing to the result, while a null orders
			// list or item list throws NullPointerException.
			for (int j = 0; j < orderItems.size(); j++) {
				Order item = new Order();
				// copy order attributes
				item.id = order.id;
				item.orderNumber = order.orderNumber;
				item.orderStatus = order.orderStatus;
				// The copies share the same orderItems list object, so a change made through one
				// copy shows in all of them and in the source order.
				item.orderItems = order.orderItems;
				item.totalPrice = order.totalPrice;
				item.distanceUser = order.distanceUser;
				item.distanceStore = order.distanceStore;
				item.distanceTotal = order.distanceTotal;
				item.refundStatus = order.refundStatus;
				item.address = order.address;
				item.express = order.express;
				item.foodCount = order.foodCount;
				item.remark = order.remark;
				item.runner = order.runner;
				item.spellOrderId = order.spellOrderId;
				item.isUrgent = order.isUrgent;
				item.getFoodCode = order.getFoodCode;
				item.payNumber = order.payNumber;
				item.isComment = order.isComment;
				item.store = order.store;
				item.address = order.address;
				item.isRunnerRefuse = order.isRunnerRefuse;
				item.createTime = order.createTime;
				item.isStoreRefuse = order.isStoreRefuse;
				item.refund = order.refund;
				item.isFirstOrder = order.isFirstOrder;
				item.isApplyRefund = order.isApplyRefund;
				item.spellOrderCreator = order.spellOrderCreator;
				item.spellOrderPeopleCount = order.spellOrderPeopleCount;
				item.spellOrderBeginTime = order.spellOrderBeginTime;
				item.spellOrderEndTime = order.spellOrderEndTime;
				item.isMultiple = order.isMultiple;
				item.isSupermarket = order.isSupermarket;
				item.position = j;
				results.add(item);
			}
		}
		return results;
	}
}
