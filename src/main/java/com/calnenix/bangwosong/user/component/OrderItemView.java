/*
 * One row of the order list, showing one item of an order together with order-wide totals, tags,
 * the runner name and action buttons. order.position selects which of the order's items this row
 * shows. setData stores the order, sets the dividers from that position, fills the item fields,
 * then applies the order-wide fields and the buttons for the given status. Button taps go to
 * OrderItemClickListener, which reads the package-visible order and button fields.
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
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.StringUtil;

public class OrderItemView extends LinearLayout {
    private TextView foodNameText;
    private TextView unitPriceText;
    private TextView quantityText;
    private TextView totalPriceText;
    private TextView foodCountText;
    private TextView urgentTag;
    private TextView runnerNameText;

    private int status;
    /**
     * Package-visible so OrderItemClickListener can read the order id. It is null until setData
     * first gets an order with a non-null item list.
     */
    Order order;

    /**
     * Package-visible, like refundButton, so OrderItemClickListener can compare the tapped view
     * against it.
     */
    TextView commentButton;
    private TextView expressFeeText;
    TextView refundButton;
    private TextView spellOrderTag;

    private LinearLayout upperDivider;
    private LinearLayout lowerDivider;
    private LinearLayout commentLayout;

    public OrderItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * Statuses 1 and 2 show only the refund button and hide the comment area. Status 3 hides
     * refund and shows the comment button. If order.isComment is 1, that button reads 已点评, is gray
     * and cannot be clicked; otherwise it is red-bordered and clickable. Any other status changes
     * nothing, so a reused row keeps the buttons from its previous status.
     */
    private void updateButtons(int status, Order order) {
        if (status == 1) {
            refundButton.setVisibility(View.VISIBLE);
            commentButton.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
        } else if (status == 2) {
            refundButton.setVisibility(View.VISIBLE);
            commentButton.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
        } else if (status == 3) {
            refundButton.setVisibility(View.GONE);
            if (order.isComment == 1) {
                commentButton.setText("已点评");
                commentButton.setClickable(false);
                commentButton.setBackgroundColor(getResources().getColor(
                        R.color.divider_line));
            } else {
                commentButton.setText("点评");
                commentButton.setClickable(true);
                commentButton.setBackgroundResource(R.drawable.btn_rounded_white_red);
            }
            commentButton.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews(View view) {
        foodCountText = (TextView) view.findViewById(R.id.orderItemFoodCountText);
        urgentTag = (TextView) view.findViewById(R.id.orderItemUrgent);
        spellOrderTag = (TextView) view.findViewById(R.id.spell_order_tag);
        foodNameText = (TextView) view.findViewById(R.id.itemFoodName);
        unitPriceText = (TextView) view.findViewById(R.id.itemUnitPrice);
        quantityText = (TextView) view.findViewById(R.id.itemQuantity);
        refundButton = (TextView) view.findViewById(R.id.tvRefund);
        commentButton = (TextView) view.findViewById(R.id.tvComment);

        upperDivider = (LinearLayout) view.findViewById(R.id.upperDivider);
        lowerDivider = (LinearLayout) view.findViewById(R.id.lowerDivider);

        commentLayout = (LinearLayout) view.findViewById(R.id.commentLayout);
        runnerNameText = (TextView) view.findViewById(R.id.orderItemRunnerName);
        totalPriceText = (TextView) view.findViewById(R.id.orderItemTotalPrice);
        expressFeeText = (TextView) view.findViewById(R.id.orderExpressFeeText);
    }

    private void bindListeners() {
        final OrderItemClickListener listener = new OrderItemClickListener(this);
        refundButton.setOnClickListener(listener);
        commentButton.setOnClickListener(listener);
    }

    /**
     * Total price and delivery fee are appended to the ￥ sign with plain concatenation. The urgent
     * tag shows for any nonzero isUrgent, and the spell-order tag shows for any nonzero
     * spellOrderId.
     */
    private void bindOrder(Order order, int status) {
        this.updateButtons(status, order);
        this.totalPriceText.setText("￥" + order.totalPrice);
        foodCountText.setText(order.foodCount + "");
        urgentTag.setVisibility(order.isUrgent ==0 ? View.GONE : View.VISIBLE);
        spellOrderTag.setVisibility(order.spellOrderId!=0?View.VISIBLE:View.GONE);
        expressFeeText.setText("￥" + order.express);
    }


    private void setOrderItemData(Order order){
        // order.position must be a valid index into orderItems, or get throws
        // IndexOutOfBoundsException.
        OrderItem orderItem = order.orderItems.get(order.position);
        Food food = orderItem.food;
        this.foodNameText.setText(StringUtil.toDisplayText(food.foodName));
        // The unit price is the item's total divided by its quantity, passed through
        // NumberUtils.formatOneDecimal. A quantity of 0 makes this division undefined.
        this.unitPriceText.setText("￥" + NumberUtils.formatOneDecimal(orderItem.totalPrice
                / orderItem.quantity));
        this.quantityText.setText("x" + orderItem.quantity);

        // With no runner, the name is cleared so a reused row does not show an earlier order's
        // runner.
        if (order.runner != null) {
            this.runnerNameText
                    .setText(StringUtil.toDisplayText(order.runner.nickname));
        } else {
            this.runnerNameText.setText("");
        }

    }

    /**
     * Divider visibility follows the item's place in its order. A single-item order gets both
     * dividers, the first item only the upper one, the last item only the lower one, and middle
     * items neither. For 3 items, positions 0, 1 and 2 give upper, none and lower.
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
     * Inflates the row layout into this view, then binds views and listeners. Listeners need the
     * buttons that bindViews finds.
     */
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.order_list_item, this);
        bindViews(view);
        bindListeners();
    }

    /**
     * A null order or item list leaves the view as previously bound. The status argument, the
     * order list's status, is stored and also passed to bindOrder; the item shown is chosen by
     * order.position.
     */
    public void setData(Order order, int status) {
        if(order == null || order.orderItems == null) return;
        this.order = order;
        this.status = status;
        setVisibleStatus(order);
        setOrderItemData(order);
        bindOrder(order, status);
    }


}
