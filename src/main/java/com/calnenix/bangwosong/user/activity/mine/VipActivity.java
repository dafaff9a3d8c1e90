/*
 * Lists VIP membership packages in a pull-to-refresh list and lets the user pay for one with
 * Alipay or WeChat Pay, chosen in a pay-mode dialog. Network calls go through ApiClient with
 * callback objects, and listeners receive this activity, so they can reach the package-private
 * members such as page, vip, buyVip, startPay, wechatPay and loadVipList. WeChat results come back
 * as a local broadcast, and the receiver for it is registered during onCreate and unregistered in
 * onDestroy.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Vip;
import com.calnenix.bangwosong.model.VipPay;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.UserApplication;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.adapter.VipListAdapter;
import com.calnenix.bangwosong.user.pay.AlipayPayment;

public class VipActivity extends BaseActivity {
    public VipActivity() {
        super();
        this.page = 1;
    }
    
    /**
     * Shows the loading indicator before the request; BuyVipCallback gets this activity to handle
     * the response.
     */
    final void buyVip(String type, int vipId) {
        this.showLoading();
        ApiClient.getApi(this).buyVip(type, vipId, new BuyVipCallback(this));
    }
    
    final void startPay(VipPay pay) {
        AlipayPayment.pay(this, pay, "帮我送会员支付", "帮我送会员套餐支付", new PayResultCallback(this));
    }
    
    // 微信支付
    final void wechatPay(VipPay vipPay) {
        Intent intent = new Intent();
        // This action must match the filter registered in initAdapterAndReceiver, or
        // WechatPayReceiver will not get this intent.
        intent.setAction("com.bangwosong.wechatpay");
        
        // The application and the prepared intent go to the callback, which holds them until the
        // order id arrives.
        final UserApplication application = (UserApplication) VipActivity.this.getApplication();
        
        // 获得支付的 order id
        ApiClient.getApi(this).vipWeChatOrder(Long.valueOf(vipPay.id), new WechatOrderCallback(this, application, intent));
    }
    
    private void initAdapterAndReceiver() {
        this.headerView.setTitle("会员中心");
        this.adapter = new VipListAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.wechatReceiver = new WechatPayReceiver(this);
        IntentFilter wechatFilter = new IntentFilter();
        wechatFilter.addAction("com.bangwosong.wechatpay");
        // Registration is local to the app and is balanced by unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.wechatReceiver, wechatFilter);
    }
    
    /**
     * The dialog has to exist before findViews, which looks up the two pay buttons inside its
     * content view.
     */
    private void initDialog() {
        this.dialog = new Dialog(this);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_pay_mode);
    }
    
    private void findViews() {
        this.listView = (PullToRefreshListView) this.findViewById(R.id.vip_list_view);
        this.wechatPayView = (TextView) this.dialog.findViewById(R.id.wechat_pay_tv);
        this.alipayView = (TextView) this.dialog.findViewById(R.id.alipay_tv);
    }
    
    private void setListeners() {
        this.listView.setOnRefreshListener(new VipRefreshListener(this));
        this.adapter.setItemListener(new VipItemListener(this));
        PayButtonListener payButtonListener = new PayButtonListener(this);
        this.alipayView.setOnClickListener(payButtonListener);
        this.wechatPayView.setOnClickListener(payButtonListener);
    }
    
    final void loadVipList() {
        // The loading indicator appears only when the list is still empty, so later loads that
        // already show rows don't get it.
        if (this.adapter.getCount() == 0) {
            this.showLoading();
        }
        ApiClient.getApi(this).getVipList(page, new VipListCallback(this));
    }
    
    VipListAdapter adapter;
    Dialog dialog;
    TextView wechatPayView;
    TextView alipayView;
    
    Vip vip;
    
    private WechatPayReceiver wechatReceiver;
    
    PullToRefreshListView listView;
    
    int page;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prepareWindow();
        this.setContentView(R.layout.vip_fragment);
        // Order matters: initDialog comes before findViews, which reads the dialog, and findViews
        // comes before initAdapterAndReceiver and setListeners, which use listView.
        this.initDialog();
        this.findViews();
        this.initAdapterAndReceiver();
        this.setListeners();
        this.listView.setRefreshing();
        this.page = 1;
        this.loadVipList();
    }
    
    @Override
    protected void onDestroy() {
        // Unregistering here stops LocalBroadcastManager from keeping a reference to the destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.wechatReceiver);
        super.onDestroy();
    }
}
