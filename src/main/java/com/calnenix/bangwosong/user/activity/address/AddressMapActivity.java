/*
 * Map screen for choosing a location. It embeds a LocationMapView, shows place search results in a
 * list, and returns the chosen place as an Address. Helper listeners share its package-visible
 * fields: search results fill pois and the adapter, a list tap sets selectedPoi and
 * lastSelectedPoi and writes the place into the search box, and the confirm button builds the
 * Address from those fields. onCreate creates the data, then adds the views, then shows the
 * starting location, then binds the listeners. The activity forwards its own lifecycle calls to
 * the map view.
 */
package com.calnenix.bangwosong.user.activity.address;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.PoiItemAdapter;
import com.calnenix.bangwosong.user.component.LocationMapView;

import java.util.List;

/**
 * 地图选址
 */
public class AddressMapActivity extends BaseActivity {

    protected TextView confirmButton;
    protected EditText searchInput;
    protected ListView resultList;
    protected LinearLayout mapContainer;

    /**
     * Address passed in by the launching form, or null; when it has a detail, the map opens on it
     * instead of locating the user.
     */
    Address address;
    /**
     * Latest search results, replaced both by the map view's search callback and by the keyword
     * search; list taps index into this list.
     */
    List<PoiItem> pois;
    /**
     * selectedPoi follows search results and a preset address, while lastSelectedPoi changes only
     * on a list tap and is the one the confirm button uses.
     */
    PoiItem selectedPoi;
    PoiItem lastSelectedPoi;
    protected PoiItemAdapter poiAdapter;

    /**
     * City reported by the map view once it has located; setCity ignores null, so a known city
     * survives a later null report.
     */
    private String city;

    protected LocationMapView mapComponent;

    /**
     * Must run before initMapViews, which adds mapComponent and the adapter created here.
     */
    private void initData(Bundle savedInstanceState) {
        headerView.setTitle("地图选址");
        address = (Address) getIntent().getSerializableExtra("address");
        poiAdapter = new PoiItemAdapter(this);
        mapComponent = new LocationMapView(AddressMapActivity.this, savedInstanceState);
    }

    /**
     * Searches in the map view's current city and falls back to the stored city; with neither
     * known, the search is skipped. Results arrive asynchronously in PoiSearchListener.
     */
    void searchPoi(String keyword) {
        String cityName = mapComponent.getLocationCity();
        if(cityName == null) {
            if(getCity() == null) {
                return;
            } else {
                cityName = getCity();
            }
        }

        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityName);
        PoiSearch search = new PoiSearch(this, query);
        search.setOnPoiSearchListener(new PoiSearchListener(this));
        search.searchPOIAsyn();
    }

    private void setLocating(boolean locating) {
        mapComponent.setLocation(locating);
    }

    private void initMapViews() {
        confirmButton = (TextView) findViewById(R.id.map_right_button);
        searchInput = (EditText) findViewById(R.id.map_search_editText);
        resultList = (ListView) findViewById(R.id.lv_baidu_search_result);
        mapContainer = (LinearLayout) findViewById(R.id.map);

        mapContainer.addView(mapComponent);
        resultList.setAdapter(poiAdapter);
    }

    private void showInitialLocation() {
        if(hasAddress()) {
            setLocating(false);
            LatLonPoint point = new LatLonPoint(address.lat, address.lng);
            // The built PoiItem carries only the point, with the address detail as its title and
            // an empty id and snippet.
            setSelectedPoi(new PoiItem("", point, address.detail, ""));
            LatLng latLng = new LatLng(address.lat, address.lng);
            mapComponent.moveCamera(latLng, true);
            searchInput.setText(address.detail);
        } else {
            setLocating(true);
        }
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new AddressMapConfirmListener(this));
        mapComponent.setOnSelectAreaForMapViewListener(new MapSearchListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        resultList.setOnItemClickListener(new PoiItemClickListener(this));
    }

    private boolean hasAddress() {
        // An address without a detail counts as absent, so the map locates the user instead.
        return this.address != null && this.address.detail != null;
    }

    protected void setSelectedPoi(PoiItem selectedPoi) {
        this.selectedPoi = selectedPoi;
    }

    protected void setCity(String city) {
        if(city != null) {
            this.city = city;
        }
    }

    protected PoiItem getLastSelectedPoi() {
        return lastSelectedPoi;
    }

    protected String getCity() {
        return city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_map_layout);
        initData(savedInstanceState);
        initMapViews();
        showInitialLocation();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback is passed on to mapComponent, which keeps its own map state.
        mapComponent.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapComponent.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapComponent.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the map state into outState pairs with the savedInstanceState handed to
        // LocationMapView in initData.
        mapComponent.saveState(outState);
    }

}
