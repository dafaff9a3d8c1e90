package com.calnenix.bangwosong.pager;

import android.support.v4.app.Fragment;

/**
 * Supplies the pages of an OrderPagerAdapter: how many there are and the fragment at each position.
 */
public interface PagerItemProvider {

    public int getCount();

    public Fragment getItem(int position);
}
