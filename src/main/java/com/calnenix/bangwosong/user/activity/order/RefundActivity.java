/*
 * Collects a refund request for one order: a preset reason picked from four options, a free-text
 * explanation and a refund account, then sends them through refund with RefundCallback. The three
 * id arrays are read in parallel, so the option layout, check icon and label at one index always
 * belong together, and selectReason takes such an index. onCreate runs initData before findViews
 * because findViews fills the lists that initData creates, and bindListeners comes last because it
 * needs the filled layouts.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity {
    TextView submitButton;
    private EditText accountInput;
    private EditText reasonInput;
    /**
     * This preset is sent as the reason when no option is tapped, even though no check icon is
     * shown for it at start.
     */
    private String selectedReason = "配送太慢了";
    private int orderId;
    List<LinearLayout> optionLayouts;
    private List<ImageView> checkIcons;
    /**
     * All three arrays must keep the same length and order, since findViews and selectReason index
     * them together.
     */
    private int[] layoutIds = {
            R.id.refund_reason_item_1, R.id.refund_reason_item_2, R.id.refund_reason_item_3, R.id.refund_reason_item_4
    };
    private int[] iconIds = {
            R.id.refund_icon_1, R.id.refund_icon_2, R.id.refund_icon_3, R.id.refund_icon_4,
    };
    private int[] labelIds = {
            R.id.refund_text_1, R.id.refund_text_2, R.id.refund_text_3, R.id.refund_text_4
    };
    private List<TextView> optionLabels;

    /**
     * Hides every check icon, then shows the one at position and copies that option's label text
     * into selectedReason. position must be 0 to 3; for example, 2 marks the third option and
     * takes the third label's text.
     */
    void selectReason(int position) {
        // 反向重置显示
        for (int index = 0; index < layoutIds.length; index++) {
            checkIcons.get(index).setVisibility(View.GONE);
        }
        checkIcons.get(position).setVisibility(View.VISIBLE);
        selectedReason = optionLabels.get(position).getText().toString();
    }

    private void initData() {
        // Falls back to 0 when the extra is missing, and submitRefund sends whatever value was
        // read.
        orderId = getIntent().getIntExtra("EXTRA_KEY_INT", 0);
        this.headerView.setTitle("退款申请");
        optionLayouts = new ArrayList();
        checkIcons = new ArrayList();
        optionLabels = new ArrayList();
    }

    private void findViews() {
        submitButton = (TextView) findViewById(R.id.refund_submit);
        reasonInput = (EditText) findViewById(R.id.refund_reason);
        accountInput = (EditText) findViewById(R.id.refund_account_info);
        for (int i = 0; i < layoutIds.length; i++) {
            LinearLayout option = (LinearLayout) findViewById(layoutIds[i]);
            ImageView icon = (ImageView) findViewById(iconIds[i]);
            TextView label = (TextView) findViewById(labelIds[i]);
            optionLayouts.add(option);
            checkIcons.add(icon);
            optionLabels.add(label);
        }
    }

    private void bindListeners() {
        RefundClickListener listener = new RefundClickListener(RefundActivity.this);
        for (int i = 0; i < layoutIds.length; i++) {
            optionLayouts.get(i).setOnClickListener(listener);
        }
        // The same listener instance handles the four options and the submit button.
        submitButton.setOnClickListener(listener);
    }

    final void submitRefund() {
        String reason = reasonInput.getText().toString();
        String account = accountInput.getText().toString();
        // The explanation is checked before the account, so when both are empty only the
        // explanation prompt appears.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast(RefundActivity.this, "请输入退款说明");
        } else if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(RefundActivity.this, "请输入退款账号");
        } else {
            ApiClient.getRestService(RefundActivity.this).refund(orderId, selectedReason, reason, account, new RefundCallback(this));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        initData();
        findViews();
        bindListeners();
    }
}
