/*
 * Shows one store's page: a three-page pager with header back and create-spell-order buttons. The
 * Store arrives as the "store" intent extra, and an optional non-zero spellOrderId means a spell
 * order is in progress; both values are saved and restored with instance state. While spellOrderId
 * is non-zero the create button is hidden, and both the back button and the back key ask through
 * abandonDialog before leaving. The listeners in this package read and write its package-visible
 * fields directly.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calnenix.bangwosong.component.FixedViewPager;
import com.calnenix.bangwosong.component.TabIndicator;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.adapter.OrderPagerAdapter;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.fragment.store.FoodMenuFragment;
import com.calnenix.bangwosong.user.fragment.store.StoreCommentFragment;
import com.calnenix.bangwosong.user.fragment.store.StoreDetailFragment;

/**
 * 餐厅页
 */
public class StoreActivity extends BaseActivity {

	/**
	 * Page index set by TabClickListener and passed to the pager.
	 */
	int currentTab;
	private TabIndicator tabIndicator;
	private TextView menuTab;
	private TextView infoTab;
	private TextView commentTab;

	FixedViewPager viewPager;

	/**
	 * Null when the intent carried no store. In that case initPager gives the fragments no store
	 * id and the create button is hidden.
	 */
	public Store store; // 餐厅对象

	private AlertDialog.Builder dialogBuilder;
	AlertDialog abandonDialog; // 是否放弃拼单对话框
	AlertDialog clearCartDialog; // 是否清除购物车中商品对话框

	/**
	 * Zero means no spell order. Any other value hides the create button and makes leaving ask for
	 * confirmation.
	 */
	public int spellOrderId = 0; // 当前正在创建的拼单id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spot_store_info);

		// readIntent must run before initPager, which reads store to give each fragment its store
		// id.
		readIntent();

		initContentViews();
		initPager();

		bindListeners();
	}

	private void readIntent() {

		Intent intent = getIntent();
		Store store = (Store) intent.getSerializableExtra("store");

		headerView.setLeftButton(R.drawable.left_arrow_back_white,
				new StoreBackClickListener(this));
		headerView.setRightIcon(R.drawable.btn_white, "发起拼单");
		headerView.setRightButton("发起拼单", new CreateSpellOrderClickListener(this));

		// 拼单id
		if (intent.getIntExtra("spellOrderId", 0) != 0) {
			spellOrderId = intent.getIntExtra("spellOrderId", 0);
		}

		// Without a store the create listeners would have no store id to send, so their button is
		// hidden.
		if (store != null) {
			headerView.setTitle(store.name);
			this.store = store;
		} else {
			headerView.hideRightButton();
		}
		// 加入到拼单
		if (spellOrderId != 0) {
			headerView.hideRightButton();
		}
	}

	private void initContentViews() {
		this.tabIndicator = (TabIndicator) findViewById(R.id.tabIndicator);
		this.viewPager = (FixedViewPager) findViewById(R.id.store_viewPager);

		this.menuTab = (TextView) findViewById(R.id.storeBtnMenu);
		this.infoTab = (TextView) findViewById(R.id.storeBtnInfo);
		this.commentTab = (TextView) findViewById(R.id.storeBtnComment);

		// The dialogs are built during onCreate, before any click can reach the listeners set in
		// readIntent that show them.
		initDialogs();
	}

	private void initDialogs() {

		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage("是否放弃拼单?");
		dialogBuilder.setPositiveButton("确定", new DiscardSpellConfirmListener(
				this));
		dialogBuilder.setNegativeButton("取消", new DismissDialogListener(this));
		abandonDialog = dialogBuilder.create();

		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage("是否清除购物车中的商品?");
		dialogBuilder.setPositiveButton("确定", new ClearCartConfirmListener(this));
		dialogBuilder.setNegativeButton("取消", new DismissClearCartListener(this));
		clearCartDialog = dialogBuilder.create();
	}

	private void initPager() {
		FoodMenuFragment menuFragment = new FoodMenuFragment();
		StoreCommentFragment commentFragment = new StoreCommentFragment();
		StoreDetailFragment detailFragment = new StoreDetailFragment();
		if (store != null) {
			commentFragment.setStoreId(Integer.valueOf(store.id));
			menuFragment.setStoreId(Integer.valueOf(store.id));
			detailFragment.setStoreId(Integer.valueOf(store.id));
		}

		// OrderPagerAdapter takes its page count and fragments from StorePagerAdapter.
		OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(
				getSupportFragmentManager());
		pagerAdapter.setProvider(new StorePagerAdapter(this, menuFragment,
				commentFragment, detailFragment));
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);

		currentTab = 0;
		viewPager.setCurrentItem(currentTab);
	}

	private void bindListeners() {

		TabClickListener tabListener = new TabClickListener(this);

		infoTab.setOnClickListener(tabListener);
		commentTab.setOnClickListener(tabListener);
		menuTab.setOnClickListener(tabListener);

		viewPager.setViewPagerLintener(new StorePageChangeListener(this));
	}

	// 只选中对应的标签
	void selectTab(int index) {
		// All three tabs are cleared first, so exactly one tab ends up selected, or none for an
		// index outside 0 to 2.
		menuTab.setSelected(false);
		infoTab.setSelected(false);
		commentTab.setSelected(false);
		if (index == 0) {
			menuTab.setSelected(true);
		} else if (index == 1) {
			infoTab.setSelected(true);
		} else if (index == 2) {
			commentTab.setSelected(true);
			tabIndicator.setCurrentItem(currentTab);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// super.onKeyDown is skipped for back, so the default back handling does not also run;
		// this method alone decides between finishing and asking.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (spellOrderId == 0) {
				finish();
			} else {
				abandonDialog.show();
			}
			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}

	// -------------------- 拼单 -----------------------

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the CreatSpellOrderActivity launch. A returned non-zero spellOrderId
		// puts this page into spell mode and hides the create button.
		if (requestCode == 1) {
			if (data != null) {
				if (data.getIntExtra("spellOrderId", 0) != 0) {
					this.spellOrderId = data.getIntExtra("spellOrderId", 0);
					headerView.hideRightButton();
				}
			}
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Defaults to 0, meaning no spell order, when the key is absent; store replaces the value
		// read from the intent.
		spellOrderId = savedInstanceState.getInt("EXTRA_KEY_SPELLORDER_ID", 0);
		store = (Store) savedInstanceState.getSerializable("EXTRA_KEY_STORE");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read in onRestoreInstanceState.
		outState.putInt("EXTRA_KEY_SPELLORDER_ID", spellOrderId);
		outState.putSerializable("EXTRA_KEY_STORE", store);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
