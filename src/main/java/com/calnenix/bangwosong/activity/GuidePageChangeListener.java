/*
 * Updates the guide on each page selection: shows the go button on the last page, swaps the title
 * image and moves the indicator dot.
 */
package com.calnenix.bangwosong.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.squareup.picasso.Picasso;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity guide;

    GuidePageChangeListener(GuideActivity guideActivity) {
        guide = guideActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Each array must have at least three entries, because positions 0 to 2 index both of them
        // directly.
        if(guide.introImageResIds==null||guide.titleImageResIds==null||guide.introImageResIds.length<3||guide.titleImageResIds.length<3){
            return;
        }

        if (guide.adapter != null) {
            // Position 2 is the last of the adapter's three pages. INVISIBLE keeps the button's
            // space, so the layout does not shift between pages.
            if(position==2){
                guide.goButton.setVisibility(View.VISIBLE);
            }else{
                guide.goButton.setVisibility(View.INVISIBLE);
            }

            Picasso.with(guide).load(guide.titleImageResIds[position]).into(guide.titleImage);
            guide.indicator.setSelected(position);
        }
    }
}
