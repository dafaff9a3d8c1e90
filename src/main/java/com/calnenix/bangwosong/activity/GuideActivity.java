/*
 * Guide screen of three pages, with a dot indicator, a title image and a go button. onCreate
 * inflates the layout, sets up the views and indicator, swaps in a fresh adapter with the header
 * hidden, then attaches the page and button listeners. The image arrays are read during onCreate
 * and page changes. They load nothing unless both hold at least three resource ids, so a subclass
 * must set them before super.onCreate runs.
 */
package com.calnenix.bangwosong.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnenix.android.advertiseview.IndecatorView;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.component.FixedViewPager;
import com.calnenix.bangwosong.manager.AppSettings;
import com.calnenix.bangwosong.util.PageUtil;
import com.squareup.picasso.Picasso;

public class GuideActivity extends BaseActivity {

	private FixedViewPager guidePager;
	GuidePagerAdapter adapter;
	IndecatorView indicator;
	TextView goButton;
	ImageView introImage;
	ImageView titleImage;

	/**
	 * Resource ids indexed by page position 0 to 2. They are read by GuidePagerAdapter and
	 * GuidePageChangeListener.
	 */
	int[] introImageResIds;
	int[] titleImageResIds;

	private void initViews() {
		guidePager = (FixedViewPager) findViewById(ViewIds.fvIntroduce);
		indicator = (IndecatorView)findViewById(ViewIds.mIndecator);
		goButton = (TextView) findViewById(ViewIds.tvGo);
		titleImage = (ImageView)findViewById(ViewIds.ivTitle);
		adapter = new GuidePagerAdapter(this);
		guidePager.setAdapter(adapter);

		indicator.setGravity(Gravity.CENTER);
		indicator.setSpace(PageUtil.dpToPx(this, 3));
		// Unselected dots are white at partial alpha (0x99), and the selected dot is opaque white.
		indicator.setColors(0x99ffffff, 0xffffffff);
		indicator.setCount(adapter.getCount());
		indicator.setSelected(0);

		// Only the first title image is loaded here. Later pages are handled in
		// GuidePageChangeListener.onPageSelected.
		if(titleImageResIds!=null&&titleImageResIds.length>2){
			Picasso.with(this).load(titleImageResIds[0]).into(titleImage);
		}
	}

	private void resetAdapter() {
		setHeaderVisible(false);
		// Replaces the adapter made in initViews after hiding the header, so the pager is rebuilt
		// from fresh pages.
		adapter = new GuidePagerAdapter(this);
		guidePager.setAdapter(adapter);
	}

	private void bindListeners() {
		guidePager.setOnPageChangeListener(new GuidePageChangeListener(this));
		goButton.setOnClickListener(new GuideGoClickListener(this));
	}

	public void setIntroImageResIds(int[] introImageResIds) {
		this.introImageResIds = introImageResIds;
	}

	public void setTitleImageResIds(int[] titleImageResIds) {
		this.titleImageResIds = titleImageResIds;
	}

	/**
	 * Run by the go button. It only clears the first-launch flag.
	 */
	protected void onGuideFinished() {
		// A subclass overriding this should call super, or the guide will not be marked as seen.
		AppSettings.getInstance().setFirstLaunch(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_base_guide);
		initViews();
		resetAdapter();
		bindListeners();
	}
}
