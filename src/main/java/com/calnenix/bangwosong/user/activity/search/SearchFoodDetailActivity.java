/*
 * Results screen for one keyword received in the "foodDetail" extra. It requests paged search
 * results, shows them in a pull-to-refresh list and keeps a cart summary bar current. searchFood
 * starts a request whose SearchResultCallback writes back currentPage, totalPages and the adapter
 * rows, and PullRefreshListener reads those to pick the next page. Cart changes from list rows or
 * the fly animation end in refreshCartSummary, which also runs on each onResume. initContentViews
 * must precede initData and bindListeners, since both use the views it finds.
 */
package com.calnenix.bangwosong.user.activity.search;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.FoodListAdapter;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;
import com.calnenix.bangwosong.util.StringUtil;

public class SearchFoodDetailActivity extends BaseActivity {

    private String foodName;
    PullToRefreshListView listView;
    FoodListAdapter adapter;
    // total page and current page
    int currentPage = 1, totalPages;
    TextView cartCountView;
    private TextView totalPriceView, checkoutButton;
    private LinearLayout cartBar;
    // 购物车小球
    TextView tipView;
    /**
     * Holds a CartChangeListener, set in initData and handed to every cart animation, so the
     * summary refreshes when the animation reports onFinished.
     */
    FlyAnimationCallback cartListener;

    /**
     * Shows the loading indicator, then requests the given page for foodName asynchronously.
     * SearchResultCallback hides the indicator on both success and failure.
     */
    void searchFood(int page) {
        // 显示加载动画
        showLoading();
        ApiClient.getRestService(this).searchFood(page, foodName, new SearchResultCallback(this));
    }

    private void initContentViews() {
        listView = (PullToRefreshListView) findViewById(R.id.food_detail_list);
        cartCountView = (TextView) findViewById(R.id.count_view);
        totalPriceView = (TextView) findViewById(R.id.total_price_view);
        checkoutButton = (TextView) findViewById(R.id.cart_button);
        cartBar = (LinearLayout) findViewById(R.id.cart_bar);
    }

    private void initData() {
        // 获取传递过来的搜索关键字
        foodName = getIntent().getStringExtra("foodDetail");
        // StringUtil.toDisplayText only shapes the header title; foodName is sent to the search
        // request as received.
        headerView.setTitle(StringUtil.toDisplayText(foodName));
        adapter = new FoodListAdapter(this);
        listView.setAdapter(adapter);
        // Must exist before bindListeners, since FoodActionListener passes this field to each cart
        // animation.
        cartListener = new CartChangeListener(this);
    }

    private void bindListeners() {
        listView.setOnRefreshListener(new PullRefreshListener(this));
        adapter.setListener(new FoodActionListener(this));
        checkoutButton.setOnClickListener(new ShopCartClickListener(this));
        headerView.setLeftIconListener(new FinishClickListener(this));
    }

    final void refreshCartSummary() {
        ShopCartManager manager = new ShopCartManager(this);

        long sumCount = manager.sumCount();
        double sumPrice = manager.calculateTotal();
        // 通过当前购物车是否显示购物车来决定修改具体的标题，如果有商品存在，则表示可以正常进入购物车
        if (sumCount > 0 && !(sumPrice <= 0)) {
            checkoutButton.setClickable(true);
            checkoutButton.setText("购物车");
        } else {
            // 没有商品时清空购物车，按钮显示为“待选餐”并不可点击
            manager.clearCart();
            checkoutButton.setClickable(false);
            checkoutButton.setText("待选餐");
        }
        // Both values are shown as plain concatenated numbers, e.g. 3 and 25.5 as "3" and "25.5".
        // In the else branch they are the values read before clearCart.
        cartCountView.setText("" + sumCount);
        totalPriceView.setText("" + sumPrice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_list_user);

        initContentViews();
        initData();
        // The first page is requested as soon as the adapter exists; its result comes back through
        // SearchResultCallback.
        searchFood(currentPage);
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so cart changes made on other screens, such as the
        // food information screen, show in the bar.
        refreshCartSummary();
    }
}
