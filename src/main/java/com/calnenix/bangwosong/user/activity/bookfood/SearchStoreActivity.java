/*
 * Searches stores by keyword near the device location and shows the results in a pull-to-refresh
 * list. The text watcher stores the typed keyword, and the button or a pull gesture calls
 * searchStores. SearchStoreCallback writes page, pageCount and the list contents back into this
 * activity's package-visible fields. Tapping a row opens the store page.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.StoreAdapter;
import com.calnenix.bangwosong.util.ToastUtils;

/**
 * 搜索店铺
 */
public class SearchStoreActivity extends BaseActivity {

	private EditText keywordInput;
	PullToRefreshListView listView;
	TextView searchButton;
	StoreAdapter adapter;

	/**
	 * page is the last page the server reported and pageCount is the total number of pages;
	 * SearchStoreCallback sets both and the refresh listener reads them.
	 */
	int page = 1;
	String keyword;
	int pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_search);

		initContentViews();
		initList();

		bindListeners();
	}

	private void initContentViews() {
		this.listView = (PullToRefreshListView) findViewById(R.id.store_listview);
		this.searchButton = (TextView) findViewById(R.id.tv_btn_search);
		this.keywordInput = (EditText) findViewById(R.id.edit_text_search_input);
	}

	private void initList() {
		setHeaderVisible(false);

		adapter = new StoreAdapter(SearchStoreActivity.this);
		listView.setAdapter(adapter);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new SearchStoreItemClickListener(this));

		listView.setOnRefreshListener(new SearchStoreRefreshListener(this)); // 设置刷新监听器

		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	void searchStores(int page) {

		final double latitude = LocationHelper.getInstance().getLatitude();
		final double longitude = LocationHelper.getInstance().getLongitude();
		// A zero coordinate counts as a failed location fix. The spinner is stopped here because
		// no callback will run to stop it.
		if ((latitude == 0) || (longitude == 0)) {
			listView.onRefreshComplete();
			ToastUtils.showToast(SearchStoreActivity.this, "获取经纬度失败");
			return;
		}
		if (TextUtils.isEmpty(keyword)) {
			// With no keyword no request is sent, so the posted runnable stops any spinner that a
			// pull gesture started.
			listView.postDelayed(new RefreshCompleteRunnable(this), 200);
			return;
		}

		showLoading();
		// The page argument is sent as given; the page field changes only when SearchStoreCallback
		// reads the reply.
		ApiClient.getRestService(SearchStoreActivity.this).searchStore(page,
				keyword, latitude, longitude, new SearchStoreCallback(this));

	}
}
