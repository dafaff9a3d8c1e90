/*
 * Row for one item of an order in the refund list. It shows item details, order totals, the runner
 * and a refund status badge. setData stores the order and fills dividers, item fields and
 * order-wide fields in that order, with order.position selecting the item. Unlike OrderItemView,
 * it sets up no click handling, and its total includes the delivery fee.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.OrderItem;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.StringUtil;

public class RefundOrderItemView extends LinearLayout {
    private TextView foodNameText;
    private TextView unitPriceText;
    private TextView quantityText;
    private TextView totalPriceText;
    private TextView foodCountText;
    private TextView runnerNameText;

    private TextView expressFeeText;
    private LinearLayout upperDivider;
    private LinearLayout lowerDivider;
    /**
     * The layout's tvRefund view, used here as a status badge with no click listener attached.
     */
    private TextView refundStatusView;
    /**
     * Found under the commentLayout id. It is shown only when the order has a runner.
     */
    private LinearLayout runnerLayout;

    private Order order;

    public RefundOrderItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.refund_order_list_item, this);
        bindViews(view);
    }

    private void bindViews(View view) {
        foodCountText = (TextView) view.findViewById(R.id.orderItemFoodCountText);
        foodNameText = (TextView) view.findViewById(R.id.itemFoodName);
        unitPriceText = (TextView) view.findViewById(R.id.itemUnitPrice);
        quantityText = (TextView) view.findViewById(R.id.itemQuantity);
        refundStatusView = (TextView)view.findViewById(R.id.tvRefund);
        upperDivider = (LinearLayout) view.findViewById(R.id.upperDivider);
        lowerDivider = (LinearLayout) view.findViewById(R.id.lowerDivider);
        runnerLayout = (LinearLayout)view.findViewById(R.id.commentLayout);
        runnerNameText = (TextView) view.findViewById(R.id.orderItemRunnerName);
        totalPriceText = (TextView) view.findViewById(R.id.orderItemTotalPrice);
        expressFeeText = (TextView) view.findViewById(R.id.orderExpressFeeText);
    }

    private void setOrderItemData(Order order){
        // order.position must be a valid index into orderItems, or get throws
        // IndexOutOfBoundsException.
        OrderItem orderItem = order.orderItems.get(order.position);
        Food food = orderItem.food;
        this.foodNameText.setText(StringUtil.toDisplayText(food.foodName));
        // The unit price is the item's total divided by its quantity, appended without the
        // one-decimal formatting that OrderItemView applies.
        this.unitPriceText.setText("￥" + orderItem.totalPrice
                / orderItem.quantity);
        this.quantityText.setText("x" + orderItem.quantity);

        // With no runner, the whole runner area is hidden rather than just the name being cleared.
        if (order.runner != null) {
            this.runnerLayout.setVisibility(VISIBLE);
            this.runnerNameText
                    .setText(StringUtil.toDisplayText(order.runner.nickname));
        }else {
            this.runnerLayout.setVisibility(View.GONE);
        }

    }

    private void setUserData(Order order){
        // The total shown adds the delivery fee to the order total. OrderItemView shows the two
        // values separately.
        this.totalPriceText.setText("￥" + (order.totalPrice+order.express));
        foodCountText.setText(order.foodCount + "");
        expressFeeText.setText("￥" + order.express);
        // Refund statuses 1, 2 and 0 each set their own badge background and text. Any other value
        // leaves the badge as it was, so a reused row can keep an earlier status.
        if(order.refundStatus == 1){
            this.refundStatusView.setBackgroundResource(R.drawable.btn_rounded_green);
            this.refundStatusView.setText("已退款");
        }else if(order.refundStatus == 2) {
            this.refundStatusView.setBackgroundResource(R.drawable.btn_rounded_gray);
            this.refundStatusView.setText("退款失败");
        }else if(order.refundStatus == 0){
            this.refundStatusView.setBackgroundResource(R.drawable.btn_rounded_orange);
            this.refundStatusView.setText("处理中");
        }
    }

    /**
     * Same divider rule as OrderItemView. For 4 items, position 0 shows only the upper divider,
     * positions 1 and 2 show neither, and position 3 shows only the lower one.
     */
    private void setVisibleStatus(Order order){
        if(order.orderItems.size() == 1) {
            this.lowerDivider.setVisibility(VISIBLE);
            this.upperDivider.setVisibility(VISIBLE);
        }else if(order.position == 0){
            this.lowerDivider.setVisibility(GONE);
            this.upperDivider.setVisibility(VISIBLE);
        }else if(order.position == order.orderItems.size()-1){
            this.lowerDivider.setVisibility(VISIBLE);
            this.upperDivider.setVisibility(GONE);
        }else {
            this.lowerDivider.setVisibility(GONE);
            this.upperDivider.setVisibility(GONE);
        }
    }

    /**
     * A null order or null item list leaves the row as previously bound.
     */
    public void setData(Order order) {
        if(order == null || order.orderItems == null) return;
        this.order = order;
        setVisibleStatus(order);
        setOrderItemData(order);
        setUserData(order);
    }
}
