/*
 * Resource id constants for the child views of the advertise layout, which AdvertiseView.initViews
 * passes to findViewById.
 */
package com.calnenix.android.advertiseview;

/**
 * View ids of the advertise layout.
 */
public final class AdvertiseViewIds {

	/**
	 * Each value must match an id in the inflated layout; otherwise findViewById returns null.
	 */
	public static final int view_advertise_descriptionTV = 0x7f0b0154;

	public static final int view_advertise_indecatorView = 0x7f0b0155;

	public static final int view_advertise_loadingController = 0x7f0b0156;

	public static final int view_advertise_maskBarLayout = 0x7f0b0153;

	public static final int view_advertise_progressBar = 0x7f0b0157;

	public static final int view_advertise_tipsTV = 0x7f0b0158;

	public static final int view_advertise_viewPager = 0x7f0b0152;

}
