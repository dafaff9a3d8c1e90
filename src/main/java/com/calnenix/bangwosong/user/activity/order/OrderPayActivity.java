/*
 * Runs the checkout screen for the shop cart. It lists the cart's stores with remark fields, works
 * out the amount to pay, loads a default address with its delivery fee, and submits the order with
 * the chosen payment type. onCreate builds the views, registers a receiver for the pay broadcast,
 * shows a first price and builds the per-store pay entries; onResume sends their store ids with
 * the default-address request while addressLoaded is false. The fee, discount, urgent mode,
 * address id and pay type are fields shared by the price display, the total label and submitOrder,
 * so a change to any of them needs refreshPriceDisplay or refreshTotalLabel to show. Payment goes
 * on through requestWeChatPrepay, which sends the pay number to the server, or launchAlipay, whose
 * intent uses the same action that the registered receiver filters on.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Pay;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.UserApplication;
import com.calnenix.bangwosong.user.activity.mine.MineAddressActivity;
import com.calnenix.bangwosong.user.adapter.RemarkAdapter;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.model.dao.PayList;
import com.calnenix.bangwosong.user.model.dao.PayStore;
import com.calnenix.bangwosong.user.pay.AlipayPayment;
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.StringUtil;
import com.calnenix.bangwosong.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderPayActivity extends BaseActivity {
    TextView priceTotalText;
    TextView submitButton;
    TextView addressText;
    ShopCartManager cartDao;
    List<String> storeNames;
    String selectedAddress;
    /**
     * This is 0 when the intent has no spellOrderId, and the value is sent as-is with both the
     * address request and the pay request.
     */
    int spellOrderId;
    /**
     * -1 means no address has been chosen yet. resetSelection sets 0 instead, and
     * refreshPriceDisplay tells the two apart when choosing the fee note.
     */
    int addressId = -1;
    int spellCount;
    /**
     * Holds modeNormal (0) or modeUrgent (1); urgent adds expressFee both to the price and to the
     * total label.
     */
    int urgentMode;
    /**
     * Appears only in the total label, and only when it is non-zero; totalPrice never subtracts
     * it.
     */
    double discountAmount;
    double deliveryFee;
    /**
     * 0 selects WeChat in selectPayType, and any other value selects Alipay; payOrder receives it
     * as a string.
     */
    int payType;
    /**
     * While this is false, every onResume requests the default address again.
     */
    Boolean addressLoaded = false;
    /**
     * Filled by buildPayStores and serialized by buildStoreIdsJson.
     */
    private List storeIds;
    /**
     * Urgent surcharge of 5. submitOrder sends it as the int 5, added to deliveryFee.
     */
    private final double expressFee = 5;
    /**
     * Taken off the total for a first order, and the total never drops below 0.
     */
    private final double firstOrderDiscount = 5; //首单减免
    private final int stateOn = 1;
    private final int stateOff = 0;
    private final int modeNormal = 0;
    private final int modeUrgent = 1;
    private BroadcastReceiver payReceiver;

    private RemarkAdapter storeAdapter;
    private List<PayStore> payStores;

    private LinearLayout addressLayout;
    private TextView payAmountText;
    private ListView storeList;
    private TextView firstOrderLabel;
    private TextView firstOrderValue;
    private ImageView payWechatIcon;
    private ImageView payAlipayIcon;
    private TextView cartCountText;
    private ImageView urgentIcon;

    /**
     * Rebuilt from the cart on every refreshPriceDisplay, so nothing carries over between calls.
     */
    private double totalPrice = 0;

    void requestWeChatPrepay(Pay payment) {
        UserApplication application = (UserApplication) getApplication();
        // WechatPayCallback receives both this activity and the application.
        ApiClient.getRestService(OrderPayActivity.this).weChatOrder(payment.payNumber, new WechatPayCallback(OrderPayActivity.this, application));
    }

    void launchAlipay(Pay payment, String payList) {
        // The intent carries the action that registerPayReceiver filters on and is handed to
        // OrderPayResultListener.
        Intent payIntent = new Intent();
        payIntent.setAction("com.bangwosong.wechatpay");
        AlipayPayment.pay(OrderPayActivity.this, payment, "帮我送订单支付", payList, new OrderPayResultListener(OrderPayActivity.this, payIntent));
    }


    private void initData() {
        headerView.setTitle("订单结算");
        spellOrderId = this.getIntent().getIntExtra("spellOrderId", 0);
        if (spellOrderId != 0) {
        }
        // cartDao must exist before setupStoreList and refreshPriceDisplay read the cart, which
        // onCreate ensures by calling initData first.
        cartDao = new ShopCartManager(OrderPayActivity.this);
    }

    private void findViews() {
        // storeIds is created here, so findViews must run before buildPayStores and
        // loadDefaultAddress use it.
        storeIds = new ArrayList();
        addressLayout = (LinearLayout) findViewById(R.id.order_pay_address);
        payWechatIcon = (ImageView) findViewById(R.id.order_pay_mode_wechat_icon);
        payAlipayIcon = (ImageView) findViewById(R.id.order_pay_mode_alipay_icon);
        urgentIcon = (ImageView) findViewById(R.id.order_pay_urgent_icon);
        priceTotalText = (TextView) findViewById(R.id.order_pay_total_price);
        cartCountText = (TextView) findViewById(R.id.cartCount);
        payAmountText = (TextView) findViewById(R.id.order_bill_pay_price);
        submitButton = (TextView) findViewById(R.id.order_bill_pay);
        addressText = (TextView) findViewById(R.id.order_pay_address_name);
        firstOrderLabel = (TextView) findViewById(R.id.order_pay_first_order_1);
        firstOrderValue = (TextView) findViewById(R.id.order_pay_first_order_3);
        storeList = (ListView) findViewById(R.id.order_pay_store_items);
    }

    private void registerPayReceiver() {
        payReceiver = new OrderPayResultReceiver(OrderPayActivity.this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bangwosong.wechatpay");
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as the activity.
        registerReceiver(payReceiver, filter);
    }

    private void setupStoreList() {
        storeAdapter = new RemarkAdapter(OrderPayActivity.this);
        payStores = new ArrayList();
        storeNames = new ArrayList();
        // The order of the store names sets the row index used by the remark adapter, by
        // buildPayStores and by buildRemarksJson, so all three line up.
        storeNames.addAll(cartDao.listStoreNames());
        storeAdapter.setItems(storeNames);
        storeList.setAdapter(storeAdapter);
    }

    private void reloadAddress() {
        loadDefaultAddress();
    }

    final void openAddressPicker() {
        Intent intent = new Intent();
        // Passes the comma-joined store ids and getExpress 1 with request code 0; a RESULT_OK
        // return leads to onActivityResult.
        intent.putExtra("stores", buildStoreIdsJson());
        intent.putExtra("getExpress", 1);
        intent.setClass(OrderPayActivity.this, MineAddressActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * Rebuilds payStores and storeIds from the cart, one entry per store name. Returns false
     * when the cart has no stores.
     */
    private Boolean buildPayStores() {
        payStores.clear();
        storeIds.clear();
        List<ShopCartItem> items = null;
        double total = 0.0d;
        int storeId = 0;
        if (storeNames.size() < 1) {
            return false;
        } else {
            for (int i = 0; i < storeNames.size(); i++) {
                String name = storeNames.get(i);
                items = cartDao.queryByStoreName(name);
                // Each store name must match at least one cart item, because the store id is read
                // from the first item.
                storeId = items.get(0).getStoreId();
                total = cartDao.calculateStoreTotal(name);
                // The remark starts empty and is filled by buildRemarksJson at submit time.
                PayStore store = new PayStore(items, storeId, "", total);
                payStores.add(store);
                storeIds.add(storeId);
            }
            return true;
        }
    }

    private String buildStoreIdsJson() {
        // Gson turns ids 12 and 34 into "[12,34]", and stripping the brackets leaves "12,34".
        return StringUtil.replace("]", "", StringUtil.replace("[", "", ApiClient.gson.toJson(storeIds)));
    }

    private String buildRemarksJson() {
        HashMap<Integer, String> remarks = storeAdapter.getRemarks();
        for (int x = 0; x < payStores.size(); x++) {
            // A row with no entry in the adapter's map gets a null remark, because HashMap.get
            // returns null for a missing key.
            payStores.get(x).remark = remarks.get(x);
        }
        PayList payList = new PayList(payStores);
        return ApiClient.gson.toJson(payList);
    }

    private void bindClickListeners() {
        // A single OrderPayClickListener instance serves all five clickable views.
        OrderPayClickListener clickListener = new OrderPayClickListener(OrderPayActivity.this);
        payWechatIcon.setOnClickListener(clickListener);
        payAlipayIcon.setOnClickListener(clickListener);
        urgentIcon.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        addressLayout.setOnClickListener(clickListener);
    }

    /**
     * The price is the cart total, plus 5 when urgent, plus deliveryFee, minus 5 for a first order
     * with a floor of 0, then passed through NumberUtils.roundOneDecimalValue. For a cart of 30.0,
     * urgent, a fee of 3.0 and a first order: 30 + 5 + 3 - 5 = 33.0. A cart of 3.0 on a first
     * order gives 0.
     */
    final void refreshPriceDisplay() {
        int count = cartDao.sumCount().intValue();
        cartCountText.setText(count + "");

        totalPrice = cartDao.calculateTotal();
        addUrgentFee();
        if (deliveryFee != 0) { // 带上配送费
            totalPrice += deliveryFee;
        }
        // applyFirstOrderDiscount also shows or hides the first-order rows, so every refresh
        // updates them.
        if (applyFirstOrderDiscount()) {
            if (totalPrice - firstOrderDiscount <= 0) {
                totalPrice = 0;
            } else {
                totalPrice -= firstOrderDiscount;
            }
        }
        totalPrice = NumberUtils.roundOneDecimalValue(totalPrice);
        // "Excluding delivery fee" is shown only before any address was picked. After
        // resetSelection, addressId is 0, so the note says "including delivery fee" even with a
        // fee of 0.
        if (deliveryFee == 0 && addressId == -1) { // 没有选过配送地址
            payAmountText.setText("￥" + totalPrice + " (不含配送费)");
        } else {
            payAmountText.setText("￥" + totalPrice + " (含配送费)");
        }
    }

    private void addUrgentFee() {
        if (urgentMode == modeUrgent) {
            totalPrice += expressFee;
        }
    }

    /**
     * The stored user is read on every call. With no user, or isFirstOrder 0, the rows are hidden
     * and no discount applies; any other value shows the rows and applies the discount.
     */
    private boolean applyFirstOrderDiscount() {
        boolean applyFirstOrder = false;
        UserDao dao = UserDao.getInstance(OrderPayActivity.this);
        User user = dao.getUser();
        if (user != null) {
            if (user.isFirstOrder == 0) {
                firstOrderLabel.setVisibility(View.INVISIBLE);
                firstOrderValue.setVisibility(View.INVISIBLE);
            } else {
                firstOrderLabel.setVisibility(View.VISIBLE);
                firstOrderValue.setVisibility(View.VISIBLE);
                applyFirstOrder = true;
            }
        } else {
            firstOrderLabel.setVisibility(View.INVISIBLE);
            firstOrderValue.setVisibility(View.INVISIBLE);
        }
        return applyFirstOrder;
    }

    final void submitOrder() {
        String remarkJson = buildRemarksJson();
        if (TextUtils.isEmpty(remarkJson)) {
            ToastUtils.showToast(OrderPayActivity.this, "无菜品数据，请重新选择");
        } else {
            int urgent = 0;
            if (urgentMode == modeUrgent) {
                // The fee string is the surcharge plus deliveryFee as a double: urgent with a fee
                // of 3.0 sends "8.0", and normal mode with a fee of 0 sends "0.0".
                urgent = (int) expressFee;
            }
            // The remark JSON is sent in the request and is also handed to OrderPayCallback.
            ApiClient.getRestService(this).payOrder(remarkJson, addressId, urgentMode, spellOrderId, String.valueOf(payType), String.valueOf(urgent + deliveryFee), new OrderPayCallback(OrderPayActivity.this, remarkJson));
        }
    }

    private void loadDefaultAddress() {
        showLoading();
        // storeIds is empty until buildPayStores has run.
        if (storeIds.size() < 1) {
            ToastUtils.showToast(OrderPayActivity.this, "丢失商店信息，无法获得配送费");
            hideLoading();
        } else {
            // The request carries spellOrderId and the comma-joined store ids, and the reply goes
            // to AddressCallback.
            ApiClient.getRestService(OrderPayActivity.this).getDefaultAddress(spellOrderId, buildStoreIdsJson(), new AddressCallback(this));
        }
    }

    /**
     * Clears fee, discount and spell count. The price refresh runs before addressId is set to 0,
     * so it still sees the old id.
     */
    final void resetSelection() {
        deliveryFee = 0;
        discountAmount = 0;
        spellCount = 0;
        refreshTotalLabel();
        refreshPriceDisplay();
        addressId = 0;
        selectedAddress = null;
        // selectedAddress is cleared while the text prompts for a new address.
        addressText.setText("请选择收货地址");
    }

    public void selectPayType(int mode) {
        // payType keeps the raw mode, even when the value is neither 0 nor 1.
        payType = mode;
        if (mode == 0) { // 微信
            payWechatIcon.setImageResource(R.drawable.icon_dot_selected);
            payAlipayIcon.setImageResource(R.drawable.icon_dot_normal);
        } else {
            payWechatIcon.setImageResource(R.drawable.icon_dot_normal);
            payAlipayIcon.setImageResource(R.drawable.icon_dot_selected);
        }
    }

    public void setUrgent(int setting) {
        urgentMode = setting;
        if (setting == modeUrgent) { // 设置加急
            urgentIcon.setImageResource(R.drawable.icon_dot_selected);
            refreshPriceDisplay();
        } else {
            urgentIcon.setImageResource(R.drawable.icon_dot_normal);
            refreshPriceDisplay();
        }
        // Both branches refresh the price first, then the total label, so both amounts follow the
        // new mode.
        refreshTotalLabel();
    }

    /**
     * Shows only the fees, not the cart: deliveryFee plus 5 when urgent. A fee of 3.0 with urgent
     * shows ￥8.0, and with a discount of 2.0 it shows ￥8.0（已优惠￥2.0）.
     */
    public void refreshTotalLabel() {
        double total = deliveryFee;
        if (urgentMode == modeUrgent) {
            total += expressFee;
        }
        if (discountAmount != 0.0D) {
            priceTotalText.setText("￥" + total + "（已优惠￥" + discountAmount + "）");
        } else {
            priceTotalText.setText("￥" + total);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a fresh default-address request, whatever the request code.
        if (resultCode == RESULT_OK) {
            reloadAddress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        initData();
        findViews();
        setupStoreList();
        registerPayReceiver();
        // This first refresh runs before any address reply, so it shows no delivery fee and
        // carries the excluding-fee note.
        refreshPriceDisplay();
        bindClickListeners();
        // Must run in onCreate so that storeIds holds store ids before onResume calls
        // loadDefaultAddress.
        buildPayStores();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // setUrgent also recomputes both price texts, so the restored mode is reflected straight
        // away.
        selectPayType(savedInstanceState.getInt("PayType"));
        setUrgent(savedInstanceState.getInt("Urgent"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!addressLoaded) {
            reloadAddress();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the pay type and urgent mode are saved; the address and fee are requested again in
        // onResume, because addressLoaded starts false.
        outState.putInt("PayType", payType);
        outState.putInt("Urgent", urgentMode);
    }
}
