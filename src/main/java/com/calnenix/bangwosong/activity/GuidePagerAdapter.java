/*
 * Adapter for the three guide pages. Each page inflates view_base_guide and loads the intro image
 * for its position. Returning POSITION_NONE makes the pager rebuild every page when the adapter
 * changes.
 */
package com.calnenix.bangwosong.activity;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.squareup.picasso.Picasso;

class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity guide;

	GuidePagerAdapter(GuideActivity guideActivity) {
		guide = guideActivity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Fixed at three, which matches the three image entries the other guide classes require.
		return 3;
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is recreated when the data set changes.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(guide)
				.inflate(LayoutIds.view_base_guide, container, false);
        // The pager may create neighbouring pages ahead of time, so guide.introImage ends up
        // pointing at the most recently created page, not the visible one.
        guide.introImage = (ImageView)relativeLayout.findViewById(ViewIds.ivIntro);
        if(guide.introImageResIds!=null&&guide.introImageResIds.length>2){
            Picasso.with(guide).load(guide.introImageResIds[position]).into(guide.introImage);
        }
        container.addView(relativeLayout);
		return relativeLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the inflated layout itself, so identity comparison is enough.
		return (view == object);
	}
}
