/*
 * Lists stores near the device, filtered by store category and ordered by a chosen sort. Category
 * names come from the UserHomeData intent extra with "全部餐厅" always first, and the four sort names
 * are fixed. The chooser and refresh listeners receive this activity, and loadStores requests a
 * page whose reply goes to StoreNearbyStoreCallback. The location is read once in initData and
 * reused for every request.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.model.StoreType;
import com.calnenix.bangwosong.model.UserHomeData;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.StoreAdapter;
import com.calnenix.bangwosong.user.component.ChooseListView;
import com.calnenix.bangwosong.user.component.ChooseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近商家
 */
public class StoreNearbyActivity extends BaseActivity {

	ChooseView categoryChooser;
	ChooseListView sortChooser;

	TextView hintView;

	PullToRefreshListView listView;
	StoreAdapter adapter;

	/**
	 * Paging state, package-visible for the listeners and callback in this package, which receive
	 * this activity; both values start at 1.
	 */
	int page = 1;
	int pageCount = 1;

	/**
	 * Filter and sort values sent unchanged with every listNearBy request; both start at 0.
	 */
	int typeId;
	int sortId;
	private double latitude;
	private double longitude;

	private UserHomeData homeData;
	private List<StoreType> storeTypes;
	ArrayList<String> categoryNames;
	private ArrayList<String> sortNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_nearby);

		// initData must run first: initCategories reads storeTypes, and loadStores in
		// initContentViews uses the coordinates.
		initData();
		initContentViews();
		bindListeners();
	}

	private void initData() {
		headerView.setTitle("附近商家");
		headerView.setRightButton(R.drawable.search,
				new StoreNearbySearchClickListener(this));

		Intent intent = getIntent();
		homeData = (UserHomeData) intent.getSerializableExtra("userHomeData");
		if (null != homeData) {
			storeTypes = homeData.storeTypeList;
		}

		latitude = LocationHelper.getInstance().getLatitude();
		longitude = LocationHelper.getInstance().getLongitude();
	}

	private void initContentViews() {
		initCategories();

		categoryChooser = (ChooseView) findViewById(R.id.categoryChooser);
		sortChooser = (ChooseListView) findViewById(R.id.sortChooser);

		listView = (PullToRefreshListView) findViewById(R.id.storeNearby_listView);

		// categoryNames and sortNames both go to sortChooser; categoryChooser receives no data
		// here.
		sortChooser.setData(categoryNames, sortNames);
		adapter = new StoreAdapter(StoreNearbyActivity.this);
		listView.setAdapter(adapter);

		hintView = (TextView) findViewById(R.id.hint_storeNearBy);

		// The first load, at page 1, starts as soon as the views and adapter exist.
		loadStores(false);
	}

	private void initCategories() {
		// store type
		categoryNames = new ArrayList<String>();
		// Index 0 is the all-stores entry, so store type i appears at index i + 1. For example,
		// two types give three names.
		categoryNames.add("全部餐厅");
		// 筛选器加入店铺分类集合
		if (storeTypes != null && storeTypes.size() > 0) {
			for (int i = 0; i < storeTypes.size(); i++) {
				categoryNames.add(storeTypes.get(i).name);
			}
		}

		// store order
		sortNames = new ArrayList<String>();
		sortNames.add("综合排序");
		sortNames.add("销量最高");
		sortNames.add("评分最好");
		sortNames.add("离我最近");
	}

	private void bindListeners() {

		listView.setOnRefreshListener(new StoreNearbyRefreshListener(this)); // 设置刷新监听器
		listView.setOnItemClickListener(new StoreNearbyItemClickListener(this));

		categoryChooser.setChooseViewClickListener(new StoreNearbyStateListener(
				this));
		sortChooser.setChooseListViewListener(new StoreNearbyChooseListener(
				this));
	}

	final void loadStores(boolean loadMore) {
		showLoading();
		// A fresh load resets to page 1; with loadMore true, the current page field is sent
		// unchanged.
		if (!loadMore) {
			page = 1;
		}
		ApiClient
				.getRestService(StoreNearbyActivity.this)
				.listNearBy(page, latitude, longitude, typeId, sortId,
						new StoreNearbyStoreCallback(this, loadMore));
	}

}
