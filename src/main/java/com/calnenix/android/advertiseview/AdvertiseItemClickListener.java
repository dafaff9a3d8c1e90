/*
 * Click handler for one ad page: passes the clicked view and that page's item to the adapter's
 * current listener, and does nothing once the listener is cleared.
 */
package com.calnenix.android.advertiseview;

import android.view.View;

class AdvertiseItemClickListener implements View.OnClickListener {

    final AdvertiseAdapter adapter;

    final AdvertiseData data;

    AdvertiseItemClickListener(AdvertiseAdapter adapter, AdvertiseData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAdClick(v, data);
        }
    }
}
