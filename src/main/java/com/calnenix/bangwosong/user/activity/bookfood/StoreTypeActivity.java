/*
 * Lists foods of one category, chosen by the integer extra "SP_KEY_USER_FOOD_TYPE", or the user's
 * collected foods, in a pull-to-refresh list with a cart summary bar. Types 0 to 9 set the header
 * title. Type 9 loads the collection and every other type loads by type, both through callbacks in
 * this package that receive this activity. The summary shows the cart's item count and total, and
 * checkout is enabled only when both are positive.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.FoodAdapter;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;
import com.calnenix.bangwosong.util.StringUtil;

import java.util.List;

/**
 * 店铺分类
 */
public class StoreTypeActivity extends BaseActivity {
	/**
	 * Starts as pull-down only.
	 */
	PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_START;

	PullToRefreshListView listView;
	LinearLayout summaryLayout;
	FoodAdapter adapter;
	List<Food> foods;
	TextView cartCountView;
	private TextView cartTotalView;
	private TextView checkoutButton;
	TextView flyView;

	int totalPages;

	int foodType; // 早餐，快餐，火锅，甜品，饮品，夜宵，海鲜，点餐最多，收藏最多，我的收藏
	FlyAnimationCallback flyAnimationCallback;
	/**
	 * Lets onResume skip the summary refresh on its first call, because onCreate has just done it.
	 */
	private boolean firstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_by_category);

		// initContentViews must come first: initData sets the adapter on listView, and updateCartSummary
		// writes to the cart views.
		initContentViews();
		initData();
		bindListeners();

		updateCartSummary();
	}

	private void initContentViews() {
		listView = (PullToRefreshListView) findViewById(R.id.activity_list_by_category_store_m_detail_listView);
		summaryLayout = (LinearLayout) findViewById(R.id.activity_list_by_category_food_listView_layout);
		cartCountView = (TextView) findViewById(R.id.activity_list_by_category_food_listView_check_out_cart_count_tv);
		cartTotalView = (TextView) findViewById(R.id.activity_list_by_category_food_listView_check_out_cart_total_tv);
		checkoutButton = (TextView) findViewById(R.id.activity_list_by_category_food_listView_check_out_tv);

	}

	final void updateCartSummary() {
		ShopCartManager shopCartManager = new ShopCartManager(this);
		long count = shopCartManager.sumCount();
		double total = shopCartManager.calculateTotal();

		// Count and total must both be positive to enable checkout; otherwise the cart is cleared.
		// For example, a count of 2 with a total of 0 empties the cart.
		if ((count > 0) && !(total <= 0)) {
			checkoutButton.setClickable(true);
			checkoutButton.setText("购物车");
		} else {
			shopCartManager.clearCart();
			checkoutButton.setClickable(false);
			checkoutButton.setText("待选餐");
		}

		// Concatenating with "" turns the long and the double into their String forms; a total of
		// 12.5 shows as "12.5".
		cartCountView.setText("" + count);
		cartTotalView.setText("" + total);
	}

	/**
	 * Requested page; initData loads with this starting value of 1.
	 */
	int page = 1;

	private void initData() {
		// Defaults to 0 when the extra is missing, giving the "早餐" title and a type-0 load.
		foodType = getIntent().getIntExtra("SP_KEY_USER_FOOD_TYPE", 0);
		setTitleByType(foodType);

		adapter = new FoodAdapter(StoreTypeActivity.this);
		listView.setAdapter(adapter);

		// Type 9 is "我的收藏". It loads from userListCollect after the login gate checkLogin(). Every other type
		// loads from getListByType.
		if (foodType == 9) {
			checkLogin();
			loadCollectedFoods(page);
		} else {
			loadFoodsByType(page);
		}

		flyAnimationCallback = new StoreTypeFlyCallback(this);
	}

	private void setTitleByType(int foodType) {
		String title = null;

		switch (foodType) {
		case 0:
			title = "早餐";
			break;
		case 1:
			title = "快餐";
			break;
		case 2:
			title = "火锅";
			break;
		case 3:
			title = "甜品";
			break;
		case 4:
			title = "饮品";
			break;
		case 5:
			title = "夜宵";
			break;
		case 6:
			title = "海鲜";
			break;
		case 7:
			title = "点餐最多";
			break;
		case 8:
			title = "收藏最多";
			break;
		case 9:
			title = "我的收藏";
			break;

		// An unknown type leaves the title null when it reaches toDisplayText.
		default:
			break;
		}
		headerView.setTitle(StringUtil.toDisplayText(title));
	}

	private void bindListeners() {
		// The adapter's food listener is bound here because initData has already created the
		// adapter.
		listView.setOnRefreshListener(new StoreTypeRefreshListener(this));
		adapter.setListener(new StoreTypeFoodListener(this));

		checkoutButton
				.setOnClickListener(new StoreTypeShopCartClickListener(this));
	}

	// 获取收藏的菜食列表
	final void loadCollectedFoods(int page) {

		// The loading indicator shows only while foods is still null; once foods is set, reloads
		// run without it.
		if (foods == null) {
			// show progress
			showLoading();
		}
		ApiClient
				.getRestService(StoreTypeActivity.this)
				.userListCollect(page, new StoreTypeFoodListCallback(this));
	}

	// 根据类型加载食品
	final void loadFoodsByType(final int page) {
		if (foods == null) {
			// show progress
			showLoading();
		}
		ApiClient
				.getRestService(StoreTypeActivity.this)
				.getListByType(page, foodType,
						new StoreTypeFoodRefreshCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads from the first page each time the activity comes back to the foreground (page 1
		// replaces the list, so the pages shown are not appended twice).
		if (foodType == 9) {
			loadCollectedFoods(1);
		} else {
			loadFoodsByType(1);
		}

		// onCreate already updated the summary, so only later resumes refresh it.
		if (!firstResume) {
			updateCartSummary();
		} else {
			firstResume = false;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

	}
}
