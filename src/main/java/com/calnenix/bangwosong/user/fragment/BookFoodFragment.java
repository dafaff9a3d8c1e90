/*
 * Shows the home ordering screen: a pull-to-refresh list of nearby stores, with a header for ads
 * and food categories and a footer that leads to all stores. Location controls loading. Until a
 * fix arrives, onActivityCreated starts positioning and onResume registers local broadcast
 * receivers for success and failure, which onPause removes again. Each load sends two independent
 * requests, one for food categories and one for home data at the current latitude and longitude.
 * Their callbacks fill the header and then call showHomeData. The locationReady flag is kept in
 * the saved state, so a recreated fragment does not restart positioning.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.constant.BroadcastActions;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.UserHomeData;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.StoreAdapter;
import com.calnenix.bangwosong.user.component.BookFoodHeaderView;
import com.calnenix.bangwosong.user.component.ViewAllStoresView;

import java.util.ArrayList;
import java.util.List;

public class BookFoodFragment extends BaseFragment {

    private StoreAdapter adapter;
    PullToRefreshListView listView;
    BookFoodHeaderView headerView;
    ViewAllStoresView footerView;
    UserHomeData homeData; // 首页数据
    double latitude;
    double longitude;
    private LocationReceiver locationReceiver;
    private LocationFailReceiver locationFailReceiver;
    /**
     * Set to true by LocationReceiver once a fix arrives. While it is false, the fragment keeps
     * positioning running and listens for location broadcasts.
     */
    boolean locationReady = false;

    /**
     * A null bundle means a fresh start, which leaves locationReady false so positioning begins.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            locationReady = savedInstanceState.getBoolean("EXTRA_KEY_BOOLEAN", false);
        }

    }

    private void bindViews(View rootView) {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.store_type_list);
    }

    /**
     * With a non-empty list, the adapter gets the stores, while the header and footer show
     * storeCount from the response rather than the list size.
     */
    void showHomeData(UserHomeData data) {
        if (data.storeList != null && data.storeList.size() > 0) {
            adapter.setStores(data.storeList);
            int count = data.storeCount;
            headerView.setStoreCount(count);
            footerView.setVisibility(View.VISIBLE);
            footerView.setStoreCount(count);
        } else {
            // An empty or null store list is replaced by one placeholder store whose id is
            // "empty", so the adapter still has a row to draw. The header count drops to 0 and the
            // footer link is hidden.
            Store emptyStore = new Store();
            emptyStore.id = "empty";
            List<Store> stores = new ArrayList<Store>();
            stores.add(emptyStore);
            adapter.setStores(stores);
            headerView.setStoreCount(0);
            footerView.setVisibility(View.GONE);
        }
        // Ads are set after both branches, so a response without stores still refreshes the
        // banners.
        headerView.setAdvertises(data.advertiseTop, data.advertiseCenter);
        adapter.notifyDataSetChanged();
        // Ends the pull indicator for a refresh started by HomeRefreshListener.
        listView.onRefreshComplete();
    }

    private void initViews() {
        headerView = new BookFoodHeaderView(getActivity());
        footerView = new ViewAllStoresView(getActivity());
        adapter = new StoreAdapter(getActivity());
        // 给ListView添加Header和Footer
        listView.getRefreshableView().addHeaderView(headerView, null, false);
        listView.getRefreshableView().addFooterView(footerView, null, false);
        listView.setAdapter(adapter);
    }

    private void setupListeners() {
        // footer点击事件
        footerView.setViewAllStoresListener(new NearbyStoreListener(this));
        listView.setOnItemClickListener(new StoreItemClickListener(this));
        // header点击事件
        headerView.setOnBookFoodHeaderListener(new HeaderClickListener(this));
        // Pulling down calls loadHomeData again. Pulling up does nothing.
        listView.setOnRefreshListener(new HomeRefreshListener(this));
    }

    /**
     * The full-screen loading view appears only while no home data has been loaded; later
     * refreshes rely on the pull indicator. The category and home requests are independent, and
     * either may return first.
     */
    final void loadHomeData() {
        if (homeData == null) {
            showLoading();
        }
        // 请求菜品分类数据
        loadBookFoodTypes();
        // 请求首页信息
        ApiClient.getRestService(getActivity()).getUserHomeData(latitude, longitude, new UserHomeCallback(this));
    }

    private void loadBookFoodTypes() {
        ApiClient.getRestService(getActivity()).getBookFoodType(new BookFoodTypeCallback(this));
    }

    // 接收定位结果时保存经纬度并重新加载首页数据
    public void updateLocation(double lat, double lon) {
        // The coordinates go into LocationHelper as well as the fields, so other readers of the
        // helper see the same position before the reload.
        LocationHelper.getInstance().saveLatitude(lat);
        LocationHelper.getInstance().saveLongitude(lon);
        this.latitude = lat;
        this.longitude = lon;
        loadHomeData();
    }

    @Override
    public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_book_food, container);
        // Order matters here. bindViews must find listView before initViews attaches the header,
        // footer and adapter, and setupListeners needs headerView and footerView to exist.
        bindViews(rootView);
        initViews();
        setupListeners();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreState(savedInstanceState);

        // 开始定位
        if (!locationReady) {
            // Positioning starts only when there is no fix yet. Results come back through the
            // broadcasts registered in onResume.
            LocationHelper.getInstance().startLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停止广告轮播
        headerView.stopAdvertise();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Receivers are removed on every pause and registered again in onResume only while
        // locationReady is false. After a fix, no further location broadcast reaches this
        // fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(locationReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(locationFailReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home data reloads on every resume, using whatever coordinates the fields hold at that
        // moment.
        loadHomeData();
        if (!locationReady) {
            locationReceiver = new LocationReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BroadcastActions.ACTION_LOCATION_CHANGED);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(locationReceiver, filter);

            locationFailReceiver = new LocationFailReceiver(this);

            IntentFilter failFilter = new IntentFilter();
            // Handled by LocationFailReceiver, which only shows a dialog; positioning is not
            // restarted from here.
            failFilter.addAction("LOCATION_FAIL");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(locationFailReceiver, failFilter);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that restoreState reads, so the two must change together.
        outState.putBoolean("EXTRA_KEY_BOOLEAN", locationReady);
    }

}
