/*
 * Item that showNoData shows: it has no id and no image URL, so the page shows the placeholder,
 * and its title and summary are a fixed text.
 */
package com.calnenix.android.advertiseview;

import android.content.Context;

class AdvertiseNoData implements AdvertiseData {
	private static final long serialVersionUID = -4727751186870569621L;

	@Override
    public String getAdId() {
        return null;
    }

    @Override
    public String getAdTitle() {
        return "暂无数据";
    }

    @Override
    public String getAdSummary() {
        return "暂无数据";
    }

    @Override
    public String getAdImageUrl(Context context) {
        return null;
    }
}
