/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch of the AMap search SDK (the served
 * versions lack PoiItemDetail and change the listener). Written from the app's callers
 * (AddressMapActivity, ChoiceAddressActivity and their listeners). It is a small search server:
 * it searches the places shipped in amap-places.json — keyword contained in name or address,
 * category contained in the place type, city by name, city code or area code (blank = whole
 * country) — pages the hits by page size and number (page 0 is the first) and answers on the
 * main looper with code 0, as the SDK reports success.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private Query query;
    private OnPoiSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = search(q);
                if (l != null) {
                    l.onPoiSearched(result, 0);
                }
            }
        });
    }

    private static PoiResult search(Query q) {
        List<PoiItem> hits = new ArrayList<PoiItem>();
        String keyword = q.queryString == null ? "" : q.queryString.trim().toLowerCase();
        String category = q.category == null ? "" : q.category.trim();
        if (!keyword.isEmpty() && StandInPlaces.matchesCity(q.city)) {
            for (StandInPlaces.Place place : StandInPlaces.area().places) {
                boolean keywordHit = place.name.toLowerCase().contains(keyword)
                        || place.address.toLowerCase().contains(keyword);
                boolean categoryHit = category.isEmpty() || place.type.contains(category);
                if (keywordHit && categoryHit) {
                    hits.add(StandInPlaces.toPoiItem(place));
                }
            }
        }
        int size = Math.max(1, q.pageSize);
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        int from = Math.max(0, q.pageNum) * size;
        for (int i = from; i < hits.size() && i < from + size; i++) {
            page.add(hits.get(i));
        }
        return new PoiResult(page);
    }
}
