package com.calnenix.bangwosong.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.util.StringUtil;

/**
 * The runner of an order in the order detail header: name and phone with a call button. The
 * mode (0 the store's view, 2 the user's) does not change what is shown.
 */
public class RunnerDetailView extends LinearLayout {

    private TextView nameText;
    private TextView phoneText;
    private ImageView phoneButton;

    /** Read by RunnerDetailCallListener when the call button is clicked. */
    String phone;

    public RunnerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(LayoutIds.view_runner_detail, this);
        nameText = (TextView) view.findViewById(ViewIds.tvRunnerName);
        phoneText = (TextView) view.findViewById(ViewIds.tvRunnerPhone);
        phoneButton = (ImageView) view.findViewById(ViewIds.ivPhone);
        phoneButton.setOnClickListener(new RunnerDetailCallListener(this));
    }

    public void bindOrder(Order order, int mode) {
        if (order == null || order.runner == null) {
            return;
        }
        phone = order.runner.phone;
        nameText.setText(StringUtil.toDisplayText(order.runner.nickname));
        phoneText.setText(StringUtil.toDisplayText(order.runner.phone));
    }
}
