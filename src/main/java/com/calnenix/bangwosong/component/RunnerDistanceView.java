package com.calnenix.bangwosong.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableIds;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.StringUtil;

/**
 * One stop of an order in the order detail header: type 0 is where the food is picked up (the
 * store), 1 where it is delivered (the receiver), 2 where it comes from for the user (the store
 * and its distance to the delivery address). The call button dials the stop's phone.
 */
public class RunnerDistanceView extends LinearLayout {

    private ImageView statusIcon;
    private TextView statusText;
    private TextView nameText;
    private TextView placeText;
    private TextView distanceText;
    private ImageView phoneButton;

    /** Read by RunnerDistanceCallListener when the call button is clicked. */
    String phone;

    public RunnerDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(LayoutIds.view_runner_distance, this);
        statusIcon = (ImageView) view.findViewById(ViewIds.ivRunnerStatus);
        statusText = (TextView) view.findViewById(ViewIds.tvRunnerStatus);
        nameText = (TextView) view.findViewById(ViewIds.tvDistanceName);
        placeText = (TextView) view.findViewById(ViewIds.tvPlace);
        distanceText = (TextView) view.findViewById(ViewIds.tvDistance);
        phoneButton = (ImageView) view.findViewById(ViewIds.ivPhone);
        phoneButton.setOnClickListener(new RunnerDistanceCallListener(this));
    }

    public void bindOrder(Order order, int type) {
        if (order == null) {
            return;
        }
        phoneButton.setVisibility(VISIBLE);
        if (type == 1) {
            statusIcon.setImageResource(DrawableIds.ic_list_song_2x);
            statusText.setText("送达");
            if (order.address != null) {
                nameText.setText(StringUtil.toDisplayText(order.address.username));
                placeText.setText(StringUtil.toDisplayText(order.address.detail));
                phone = order.address.phone;
            }
            distanceText.setText(NumberUtils.formatDistance(order.distanceUser));
        } else {
            statusIcon.setImageResource(type == 0 ? DrawableIds.ic_list_qu_2x : DrawableIds.ic_position);
            statusText.setText(type == 0 ? "取餐" : "商家");
            if (order.store != null) {
                nameText.setText(StringUtil.toDisplayText(order.store.name));
                placeText.setText(StringUtil.toDisplayText(order.store.address));
                phone = order.store.phone;
            }
            distanceText.setText(NumberUtils.formatDistance(type == 0 ? order.distanceStore : order.distanceUser));
        }
    }

    /** The stop is done: the finished mark shows and there is nobody left to call. */
    public void showFinished() {
        statusIcon.setImageResource(DrawableIds.ic_list_finish_2x);
        statusText.setText("已完成");
        phoneButton.setVisibility(GONE);
    }
}
