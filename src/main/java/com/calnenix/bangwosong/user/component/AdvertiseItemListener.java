/*
 * Handles taps on the header's scrolling banner. Each banner entry opens in the HTML screen with a
 * fixed title and a server page URL that carries the ad's id.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Intent;
import android.view.View;

import com.calnenix.android.advertiseview.AdvertiseData;
import com.calnenix.android.advertiseview.AdvertiseListener;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Advertise;
import com.calnenix.bangwosong.user.activity.HtmlActivity;

class AdvertiseItemListener implements AdvertiseListener {

    final BookFoodHeaderView owner;
    AdvertiseItemListener(BookFoodHeaderView view){
        this.owner = view;
    }
    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onAdClick(View v, AdvertiseData ad) {
        // The cast relies on the banner being filled with Advertise objects, as showBanner does.
        // Any other AdvertiseData type would throw ClassCastException here.
        Advertise advertise = (Advertise) ad;
        Intent intent = new Intent(owner.getContext(), HtmlActivity.class);
        intent.putExtra("EXTRA_KEY_HTML_TITLE", "广告详情");
        intent.putExtra("EXTRA_KEY_HTML_URL",
                ApiClient.resolveUrl("/UserApi/showAdvertise?id=" + advertise.id));
        owner.getContext().startActivity(intent);
    }
}
