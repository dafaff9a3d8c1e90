/*
 * Shows the refund details of one order. onCreate inflates the layout, titles the header and looks
 * up every view. It then reads the order id from the intent and requests that order's detail
 * through ApiClient, with a loading indicator covering the request. showRefund takes a loaded
 * Order and fills the title, times, order number, remark, advice and store rows. It fills the
 * runner rows only when a set of status checks passes, and finally reveals dataLayout.
 */
package com.calnenix.bangwosong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableIds;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.Refund;
import com.calnenix.bangwosong.model.Runner;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.DateUtils;

public class BaseRefundDetailActivity extends BaseActivity {

	/**
	 * These fields stay null until findViews runs, so showRefund must not be called before
	 * onCreate has finished.
	 */
	private ImageView titleIcon;
	private TextView titleText;
	private TextView refundStartTimeText;
	private TextView refundEndTimeText;
	private TextView orderNumberText;
	private TextView storeNameText;
	private TextView storePhoneText;
	private TextView storeAddressText;
	private TextView runnerNameText;
	private TextView runnerPhoneText;
	private TextView remarkText;
	private TextView adviceText;
	/**
	 * The rows switch between VISIBLE and GONE, so a hidden row takes up no space in the layout.
	 */
	private LinearLayout refundEndTimeLayout;
	private LinearLayout refundStartTimeLayout;
	private LinearLayout runnerNameLayout;
	private LinearLayout runnerPhoneLayout;
	private LinearLayout dataLayout;

	/**
	 * headerView comes from the base frame, so the title can be set before findViews has run.
	 */
	private void initViews() {
		headerView.setTitle("退款详情");
	}

	/**
	 * Each cast must match the view type declared in activity_refund_detail, or findViews throws
	 * ClassCastException.
	 */
	private void findViews() {
		titleIcon = (ImageView) findViewById(ViewIds.ivTitle);
		titleText = (TextView) findViewById(ViewIds.tvTitle);
		refundStartTimeText = (TextView) findViewById(ViewIds.tvRefundStrartTime);
		refundEndTimeText = (TextView) findViewById(ViewIds.tvRefundEndTime);
		orderNumberText = (TextView) findViewById(ViewIds.tvOrderNumber);
		storeNameText = (TextView) findViewById(ViewIds.tvStoreName);
		storePhoneText = (TextView) findViewById(ViewIds.tvStorePhone);
		storeAddressText = (TextView) findViewById(ViewIds.tvStoreAddress);
		runnerNameText = (TextView) findViewById(ViewIds.tvRunnerName);
		runnerPhoneText = (TextView) findViewById(ViewIds.tvRunnerPhone);
		remarkText = (TextView) findViewById(ViewIds.tvRemark);
		adviceText = (TextView) findViewById(ViewIds.tvAdvice);
		refundEndTimeLayout = (LinearLayout) findViewById(ViewIds.llRefundEndTime);
		refundStartTimeLayout = (LinearLayout) findViewById(ViewIds.llRefundStartTime);
		runnerNameLayout = (LinearLayout) findViewById(ViewIds.llRunnerName);
		runnerPhoneLayout = (LinearLayout) findViewById(ViewIds.llRunnerPhone);
		dataLayout = (LinearLayout) findViewById(ViewIds.llData);
	}

	/**
	 * The callback calls hideLoading on both success and failure, which keeps the loading count
	 * balanced.
	 */
	private void loadOrder(int orderId, int type) {
		// showLoading runs first so the indicator is up before the asynchronous answer can arrive.
		showLoading();
		// Through ApiClient the request runs on the HTTP pool and its callback runs on the main
		// thread, so the callback may touch views. type goes to the callback unchanged.
		ApiClient.getRestService(this).orderDetail(orderId, new OrderResultCallback(this, type));
	}

	/**
	 * Nothing changes when the order has no refund, and dataLayout stays as the layout left it.
	 */
	void showRefund(Order order, int type) {
		// refund, store and runner are each checked for null on their own, so a missing store or
		// runner affects only its own rows.
		Refund refund = order.refund;
		Store store = order.store;
		Runner runner = order.runner;
		if (refund != null) {
			// Status 1 shows the success title and the finish time from updateTime. Any other
			// status shows the start time from createTime.
			if (refund.refundStatus == 1) {
				titleIcon.setImageResource(DrawableIds.ic_list_finish_2x);
				titleText.setText("退款成功");
				refundEndTimeText.setText(DateUtils.formatDate(refund.updateTime));
				// Only one of the two time rows is visible at a time.
				refundStartTimeLayout.setVisibility(View.GONE);
				refundEndTimeLayout.setVisibility(View.VISIBLE);
			} else {
				refundStartTimeText.setText(DateUtils.formatDate(refund.createTime));
				refundStartTimeLayout.setVisibility(View.VISIBLE);
				refundEndTimeLayout.setVisibility(View.GONE);
			}
			// These three texts are set even when the server omits them, and TextView shows a null
			// text as empty.
			orderNumberText.setText(order.orderNumber);
			remarkText.setText(refund.remark);
			adviceText.setText(refund.advice);
			// Without a store, the three store rows keep whatever the layout gave them.
			if (store != null) {
				storeNameText.setText(store.name);
				storePhoneText.setText(store.phone);
				storeAddressText.setText(store.address);
			}
			// Runner rows appear only when there is a runner, refund type is not 1, order status
			// is neither 0 nor 1, and isRunnerRefuse is 1.
			if (runner != null && refund.type != 1 && order.orderStatus != 0
					&& order.orderStatus != 1 && order.isRunnerRefuse == 1) {
				runnerNameLayout.setVisibility(View.VISIBLE);
				runnerPhoneLayout.setVisibility(View.VISIBLE);
				// Concatenating with an empty string yields a String whatever type nickname and
				// phone have.
				runnerNameText.setText(runner.nickname + "");
				runnerPhoneText.setText(runner.phone + "");
			} else {
				runnerNameLayout.setVisibility(View.GONE);
				runnerPhoneLayout.setVisibility(View.GONE);
			}
			// dataLayout is revealed only after every row has been set, so a half-filled view is
			// never shown.
			dataLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before initViews and findViews, since both depend on the
		// inflated views.
		setContentView(LayoutIds.activity_refund_detail);

		initViews();
		findViews();

		// EXTRA_KEY_INT carries the order id. A missing extra or 0 skips loading, so the detail
		// view stays unfilled.
		int orderId = getIntent().getIntExtra("EXTRA_KEY_INT", 0);
		// type defaults to 0 when the extra is absent and is only handed on to loadOrder.
		int type = getIntent().getIntExtra("type", 0);
		if (orderId != 0) {
			loadOrder(orderId, type);
		}
	}
}
