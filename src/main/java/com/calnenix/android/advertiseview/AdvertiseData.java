package com.calnenix.android.advertiseview;

import android.content.Context;

import java.io.Serializable;

/**
 * One page of an AdvertiseView: its id, title and summary texts, and the image URL to load.
 */
public interface AdvertiseData extends Serializable {

    public String getAdId();

    public String getAdTitle();

    public String getAdSummary();

    public String getAdImageUrl(Context context);
}
