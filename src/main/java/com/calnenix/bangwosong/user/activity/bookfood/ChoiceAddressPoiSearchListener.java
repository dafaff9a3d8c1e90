/*
 * Receives POI search results for ChoiceAddressActivity. A missing or empty result list shows a
 * toast and leaves the current list as it was, while a non-empty list replaces poiItems and the
 * adapter's items.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calnenix.bangwosong.util.ToastUtils;

/**
 * ChoiceAddressActivity 的POI 地址搜索监听
 */
class ChoiceAddressPoiSearchListener implements PoiSearch.OnPoiSearchListener {

    final ChoiceAddressActivity activity;

    ChoiceAddressPoiSearchListener(ChoiceAddressActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        // rcode is not checked; a failed search is noticed only through a null or empty result.
        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
            ToastUtils.showToast(activity, "找不到相关位置信息");
            return;
        }
        activity.poiItems = poiResult.getPois();
        if (activity.poiItems != null && !activity.poiItems.isEmpty()) {
            activity.adapter.setItems(activity.poiItems);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int rcode) {

    }
}
