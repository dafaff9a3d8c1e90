/*
 * Lists the stores of one category, named by the intent, in a pull-to-refresh list. onCreate sets
 * the title and builds the adapter first, then attaches the adapter, wires the item click and
 * refresh listeners, and requests the first page. Each request sends the category, the current
 * coordinates from LocationHelper and pageNum, and its results go to CategoryStoreCallback.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.os.Bundle;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.activity.BaseActivity;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.StoreAdapter;
import com.calnenix.bangwosong.util.StringUtil;

/**
 * 商户分类
 */
public class CategoryStoreActivity extends BaseActivity {

    PullToRefreshListView listView;

    StoreAdapter adapter;

    /**
     * Package-private paging state sent with the request; both start at page 1 and can be changed
     * from other classes in this package.
     */
    int pageNum = 1;
    int pageCount = 1;

    private String categoryId;

    /**
     * Needs initData to have run first, or the list is given a null adapter.
     */
    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list_shop_category);
        listView.setAdapter(adapter);
    }

    private void initData() {
        categoryId = getIntent().getStringExtra("EXTRA_KEY_STRING");
        String title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        headerView.setTitle(StringUtil.toDisplayText(title));
        adapter = new StoreAdapter(this);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new CategoryStoreItemClickListener(this));

        listView.setOnRefreshListener(new CategoryStoreRefreshListener(this));
    }

    /**
     * 加载商店列表
     */
    final void loadStores() {
        // With a null or empty category id nothing is requested and no loading indicator is shown.
        if (!TextUtils.isEmpty(categoryId)) {
            showLoading();
            double latitude = LocationHelper.getInstance().getLatitude();
            double longitude = LocationHelper.getInstance().getLongitude();
            ApiClient.getRestService(this).getTypeStoreList(categoryId, latitude, longitude, pageNum, new CategoryStoreCallback(this));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_category);

        initData();
        initViews();
        bindListeners();
        loadStores();
    }


}
