/*
 * Forwards clicks on a view to the owning AdvertiseView's current advertiseListener, read at click
 * time; nothing happens while none is set.
 */
package com.calnenix.android.advertiseview;

import android.view.View;

class AdvertiseClickListener implements View.OnClickListener {

    final AdvertiseView advertiseView;

    AdvertiseClickListener(AdvertiseView advertiseView) {
        this.advertiseView = advertiseView;
    }

    @Override
    public void onClick(View v) {
        if (advertiseView.advertiseListener != null) {
            advertiseView.advertiseListener.onViewClick(v);
        }
    }
}
