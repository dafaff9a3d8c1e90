package com.calnenix.bangwosong.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.squareup.picasso.Picasso;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity guide;

    GuidePageChangeListener(GuideActivity guideActivity1) {
        guide = guideActivity1;
    }

    @Override
    public void onPageScrollStateChanged(int p1) {
    }

    @Override
    public void onPageScrolled(int p1, float p2, int p3) {
    }

    @Override
    public void onPageSelected(int p1) {

        // Images are indexed by page, 0 to 2, so both arrays must cover all 3 pages.
        if(guide.introImageUrls==null||guide.titleImageUrls==null||guide.introImageUrls.length<3||guide.titleImageUrls.length<3){
            return;
        }

        if (guide.adapter != null) {
            // Page 2 is the last one. INVISIBLE keeps the button's space, so the layout does not
            // shift between pages.
            if(p1==2){
                guide.goButton.setVisibility(View.VISIBLE);
            }else{
                guide.goButton.setVisibility(View.INVISIBLE);
            }

            Picasso.with(guide).load(guide.titleImageUrls[p1]).into(guide.titleImage);
            guide.indicator.setSelected(p1);
        }
    }
}
