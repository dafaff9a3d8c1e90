/*
 * Lets the user pick an address, either by typing a keyword, which runs an AMap POI search, or by
 * reverse geocoding the current location. While the page is visible it listens for local
 * location-changed broadcasts and keeps LocationHelper locating; both start in onStart and stop in
 * onStop. Search and geocoding replies go to listener classes that receive this activity. The
 * adapter, poiItems and coordinates are package-private, so those classes can reach them.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calnenix.bangwosong.constant.BroadcastActions;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.PoiItemAdapter;
import com.calnenix.bangwosong.util.ToastUtils;

import java.util.List;

/**
 * 选择地址页面
 */
public class ChoiceAddressActivity extends BaseActivity {

    EditText searchEdit;
    private LinearLayout locateLayout;
    private ListView resultList;
    PoiItemAdapter adapter;
    List<PoiItem> poiItems;
    /**
     * Both stay 0.0 until assigned from outside this class; geocodeCurrentLocation treats 0.0 in
     * either one as having no fix.
     */
    double longitude = 0.0, latitude = 0.0;
    private ChoiceAddressLocationReceiver locationReceiver;

    /**
     * 检索数据
     */
    void searchPoi(String keyString) {
        // The search is limited to the current city code and fetches a single page, so at most ten
        // matches reach ChoiceAddressPoiSearchListener, asynchronously.
        String city = LocationHelper.getInstance().getCityCode();
        PoiSearch.Query query = new PoiSearch.Query(keyString, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        PoiSearch poiSearch = new PoiSearch(this, query);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        poiSearch.setOnPoiSearchListener(new ChoiceAddressPoiSearchListener(this));
        poiSearch.searchPOIAsyn();
    }

    /**
     * True only when the result, its address and the formatted address string are all non-null, so
     * a caller can read the formatted address without further checks.
     */
    boolean hasFormatAddress(RegeocodeResult result) {
        return result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null;
    }


    private void initTitle() {
        headerView.setTitle(getString(R.string.title_choice_address));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_choice);
        initTitle();
        findViews();
        bindListeners();
    }

    private void findViews() {
        searchEdit = (EditText) findViewById(R.id.edit_near_shops_search);
        locateLayout = (LinearLayout) findViewById(R.id.locate_layout);
        resultList = (ListView) findViewById(R.id.nearLocation);
        adapter = new PoiItemAdapter(this);
        resultList.setAdapter(adapter);
    }

    private void bindListeners() {
        ChoiceAddressClickListener buttonClickListener = new ChoiceAddressClickListener(this);
        locateLayout.setOnClickListener(buttonClickListener);

        searchEdit.addTextChangedListener(new ChoiceAddressTextWatcher(this));

        resultList.setOnItemClickListener(new ChoiceAddressPoiClickListener(this));
    }

    /**
     * 地址反解析
     */
    final void geocodeCurrentLocation() {
        // A zero in either coordinate skips the lookup and asks the user to choose by hand; for
        // example, latitude 0.0 with a real longitude still counts as no fix.
        if (latitude != 0.0 && longitude != 0.0) {
            showLoading();
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            GeocodeSearch search = new GeocodeSearch(this);
            search.setOnGeocodeSearchListener(new ChoiceAddressGeocodeListener(this));
            // Looks up addresses within 200 meters of the point, with the point given in AMap
            // coordinates.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
            search.getFromLocationAsyn(regeocodeQuery);
        } else {
            ToastUtils.showToast(this, "未定位到地址，请手动选址");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so a pause and resume (a dialog on top) does
        // not register a second receiver.
        locationReceiver = new ChoiceAddressLocationReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastActions.LOCATION_CHANGED);
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, filter);
        LocationHelper.getInstance().setSaveEnabled(false);
        LocationHelper.getInstance().startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops locating and drops the receiver registered in onStart, so no location broadcasts
        // reach the page while it is hidden.
        LocationHelper.getInstance().stopLocation();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
    }
}
