/*
 * Callback contract for page changes: restoring saved state, scroll state changes, page selection
 * and scroll progress with offsets.
 */
package com.calnenix.bangwosong.component;

import android.os.Parcelable;

public interface PageChangeListener {
    public void onRestoreState(Parcelable savedState);

    public void onPageScrollStateChanged(int state);

    public void onPageSelected(int position);

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
