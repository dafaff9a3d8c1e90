/*
 * Keeps the AdvertiseView's indicator dot and description text in step with the selected page. It
 * maps the pager position to a data index through the adapter's toRealPosition; the scroll and
 * state callbacks do nothing.
 */
package com.calnenix.android.advertiseview;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final AdvertiseView advertiseView;

    PageChangeListener(AdvertiseView advertiseView) {
        this.advertiseView = advertiseView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // After destroy the adapter is null, so page changes are ignored.
        if (advertiseView.adapter != null) {
            advertiseView.indicatorView.setSelected(advertiseView.adapter.toRealPosition(position));
            if (advertiseView.advertiseDataList != null) {
                int selectedIndex = advertiseView.adapter.toRealPosition(position);
                // With an empty list the index maps to 0, which is not below the size, so the text
                // is left unchanged.
                if (selectedIndex < advertiseView.advertiseDataList.size()) {
                    advertiseView.descriptionView.setText(advertiseView.getDisplayText(advertiseView.advertiseDataList.get(selectedIndex)));
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
