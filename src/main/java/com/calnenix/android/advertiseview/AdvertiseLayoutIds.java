package com.calnenix.android.advertiseview;

/**
 * Layout id of the advertise view.
 */
public final class AdvertiseLayoutIds {

	/**
	 * Layout inflated by AdvertiseView; it must contain every view listed in AdvertiseViewIds.
	 */
	public static final int view_advertise = 0x7f03004b;

}
