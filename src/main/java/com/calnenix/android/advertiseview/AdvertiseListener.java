/*
 * Click callbacks: onViewClick for the loading view, and onAdClick for an ad page together with
 * its data.
 */
package com.calnenix.android.advertiseview;

import android.view.View;

public interface AdvertiseListener {
    public void onViewClick(View viewInAdvertiseView);
    public void onAdClick(View viewInAdvertiseView, AdvertiseData advertiseData);
}
