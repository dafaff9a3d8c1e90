/*
 * Lists nearby group orders in a pull-to-refresh list and pages through them by location.
 * requestSpellOrders sends the request with the current coordinates, and NearbySpellOrderCallback
 * fills the adapter and updates currentPage and totalPages. SpellOrderRefreshListener turns pull
 * gestures into refresh or load-more calls. The list reloads from page 1 whenever the fragment
 * resumes or is shown, and while resumed a local broadcast receiver triggers the same reload.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.SpellOrderAdapter;

public class SpellOrderFragment extends BaseFragment {
    /**
     * Boxed flags that are compared with primitive booleans through unboxing. True means append
     * the next page; false means reload from the first.
     */
    final Boolean loadMoreFlag = true;
    final Boolean refreshFlag = false;

    PullToRefreshListView listView;
    TextView tipText;
    LinearLayout tipLayout;

    SpellOrderAdapter adapter;
    private IntentFilter filter;
    private SpellOrderFailReceiver receiver;

    /**
     * The last page loaded into the adapter. It advances only after a load-more response arrives.
     */
    int currentPage = 1;
    /**
     * The order type handed to SpellOrderAdapter when it is constructed; -1 is none.
     */
    private final int orderType = -1;
    int totalPages = 1;

    private void findViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.gm_spell_order_list_view);
        tipText = (TextView) view.findViewById(R.id.gm_spell_order_tip_text);
        tipLayout = (LinearLayout) view.findViewById(R.id.gm_spell_order_tip_layout);
    }

    /**
     * Example: with currentPage 2 and loadmore true, page 3 is requested but currentPage stays 2
     * until the callback adds the page. With loadmore false, currentPage resets to 1 and page 1 is
     * requested.
     */
    void requestSpellOrders(boolean loadmore) {
        // The loading indicator is shown only while the list is empty; otherwise the pull header
        // is the only feedback.
        if (adapter.getCount() == 0) {
            showLoading();
        }

        if (loadmore == refreshFlag) {
            // 刷新数据时, 从第一页开始刷新
            currentPage = 1;
        }

        double latitude = LocationHelper.getInstance().getLatitude();
        double longitude = LocationHelper.getInstance().getLongitude();
        ApiClient.getRestService(getActivity()).listNearbySpellOrder(loadmore == loadMoreFlag ? currentPage + 1 : currentPage, latitude, longitude, new NearbySpellOrderCallback(this, loadmore));
    }

    private void initViews() {
        // The receiver and filter are only built here; they are registered in onResume.
        adapter = new SpellOrderAdapter(getActivity(), orderType);
        listView.setAdapter(adapter);

        receiver = new SpellOrderFailReceiver(this);
        filter = new IntentFilter();
        filter.addAction("RECEIVER_ON_SPELLORDER_FAIL");
    }

    private void setupRefresh() {
        listView.setOnRefreshListener(new SpellOrderRefreshListener(this));
    }

    @Override
    public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_spell_order, container);
        findViews(view);

        initViews();
        setupRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestSpellOrders(false);
        }
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume, so broadcasts are handled only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload is requested before the receiver is registered.
        requestSpellOrders(false);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }
}
