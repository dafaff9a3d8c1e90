/*
 * Supplies a ViewPager's fragments from whichever PagerItemProvider was set last, and reports zero
 * pages until one is set.
 */
package com.calnenix.bangwosong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calnenix.bangwosong.pager.PagerItemProvider;

/**
 * Fragment pager whose pages come from a PagerItemProvider; without a provider it has no pages.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private PagerItemProvider provider;

    public OrderPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setProvider(PagerItemProvider provider) {
        this.provider = provider;
        // notifyDataSetChanged makes the pager re-read getCount. FragmentPagerAdapter keeps
        // fragments it has already made, so getItem is asked only for positions that have none
        // yet.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return provider.getItem(position);
    }

    @Override
    public int getCount() {
        return provider == null ? 0 : provider.getCount();
    }
}
