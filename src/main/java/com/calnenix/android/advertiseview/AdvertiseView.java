/*
 * RelativeLayout that inflates the advertise layout and shows a list of AdvertiseData as an
 * auto-scrolling carousel with an indicator and a description line. setData copies items into the
 * view's own list, shared with an adapter created on first use; with more than one item it turns
 * on loop mode and auto-scroll. PageChangeListener keeps the indicator and description in step
 * with the page. After destroy releases the adapter and indicator, setData does nothing. Fields
 * are package-private so the listener classes can read them directly.
 */
package com.calnenix.android.advertiseview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseView extends RelativeLayout {

	/**
	 * Static, so shared by every instance; it applies only to image views the adapter creates
	 * after the change.
	 */
	static ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;

    IndecatorView indicatorView;

    private AutoScrollViewPager viewPager;

    TextView descriptionView;

    private View loadingView;

    private ProgressBar progressBar;

    private TextView tipsView;

    private int defaultImageResource;

    /**
     * Final and handed to the adapter by reference, so the list is only ever cleared and refilled,
     * never replaced.
     */
    final List<AdvertiseData> advertiseDataList = new ArrayList<AdvertiseData>();

    AdvertiseAdapter adapter;

    AdvertiseListener advertiseListener;

    private View maskBarLayout;

    private boolean descriptionVisible;

    private boolean destroyed;

	public AdvertiseView(Context context) {
		this(context, null);
	}

	public AdvertiseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(AdvertiseLayoutIds.view_advertise, this);
		// In the layout editor only inflation runs, so the child view fields stay null there.
		if(!this.isInEditMode()) {
			initViews();
			bindListeners();
		}
	}

    private int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Prefers the summary, then the title, else an empty string; null data also gives an empty
     * string.
     */
    String getDisplayText(AdvertiseData data) {
        if (data == null) {
            return "";
        }

        if (!TextUtils.isEmpty(data
                .getAdSummary())) {
            return data.getAdSummary();
        } else if (!TextUtils.isEmpty(data.getAdTitle())) {
            return data.getAdTitle();
        } else {
            return "";
        }
    }

    private void initViews() {
        viewPager = (AutoScrollViewPager) findViewById(AdvertiseViewIds.view_advertise_viewPager);
        maskBarLayout = findViewById(AdvertiseViewIds.view_advertise_maskBarLayout);
        indicatorView = (IndecatorView) findViewById(AdvertiseViewIds.view_advertise_indecatorView);
        loadingView = findViewById(AdvertiseViewIds.view_advertise_loadingController);
        progressBar = (ProgressBar) findViewById(AdvertiseViewIds.view_advertise_progressBar);
        tipsView = (TextView) findViewById(AdvertiseViewIds.view_advertise_tipsTV);
        descriptionView = (TextView) findViewById(AdvertiseViewIds.view_advertise_descriptionTV);
        // Stays hidden until setmDescriptionTVVisibility shows it.
        descriptionView.setVisibility(GONE);


        final int space = dpToPx(3);

        indicatorView.setGravity(Gravity.RIGHT);
        indicatorView.setSpace(space);
        // Sets the normal and selected dot colours, which also creates the paints and the 3 dp
        // radius that onDraw needs before it draws anything.
        indicatorView.setColors(0x99ffffff, 0xffffffff);

        // 4000 ms between automatic page changes.
        viewPager.setInterval(4000);
    }

    private void bindListeners() {
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        loadingView.setOnClickListener(new AdvertiseClickListener(this));
    }

    public static void setImageScaleType(ImageView.ScaleType newImageScaleType) {
        imageScaleType = newImageScaleType;
    }

    public void showNoData() {
        // A single placeholder item means no loop mode (for a new adapter) and a hidden indicator.
        List<AdvertiseData> newData = new ArrayList<AdvertiseData>(1);
        newData.add(new AdvertiseNoData());
        setData(newData);
    }

    public void showContentView() {
        // After destroy viewPager is null, so this does nothing. The mask bar is shown only if the
        // description was enabled.
        if (viewPager != null) {
            loadingView.setVisibility(GONE);
            viewPager.setVisibility(VISIBLE);
            if (descriptionVisible) {
            maskBarLayout.setVisibility(VISIBLE);
            }
        }
    }

	public void destroy() {
        // Makes every later setData call return at once.
        destroyed = true;
        if (indicatorView != null) {
            indicatorView.release();
            indicatorView = null;
        }
        if (advertiseDataList != null) {
            // The shared list is cleared and the adapter notified before it is dropped, so the
            // pager shows no pages.
            advertiseDataList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (adapter != null) {
            // Existing page click listeners read the adapter's listener, so clearing it stops
            // their callbacks.
            adapter.clearListener();
            adapter = null;
        }
        viewPager = null;
	}

    public AutoScrollViewPager getAutoScrollViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setAdvertiseListener(AdvertiseListener advertiseListener) {
        this.advertiseListener = advertiseListener;
        if (this.adapter != null) {
            adapter.setListener(this.advertiseListener);
        }
    }
	public void setData(List<? extends AdvertiseData> newData) {
        // After destroy the views used below are null, so setData returns early.
        if (destroyed) {
            return;
        }
        // Null or empty input keeps the current items and only shows the content views.
        if(newData == null || newData.isEmpty()) {
            showContentView();
			return;
		}

        // The items are copied into this view's own list, which the adapter shares; an adapter that
        // already exists is told of the change below.
        if (advertiseDataList != null) {
            advertiseDataList.clear();
            advertiseDataList.addAll(newData);
        }

        // The adapter and loop mode are decided only on the first non-empty setData; later calls
        // with a different size keep the mode.
        if (adapter == null) {
            adapter = new AdvertiseAdapter(defaultImageResource);
            adapter.setDataList(advertiseDataList);
            adapter.setListener(advertiseListener);
            viewPager.setAdapter(adapter);
            if (advertiseDataList.size() > 1) {
                adapter.setLoop(true);
                viewPager.startAutoScroll();
                // loop mode starts at position 5000, which maps to the first item
                viewPager.setCurrentItem(5000, false);
                // Notifies after setLoop so the pager reads the new Integer.MAX_VALUE count.
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.notifyDataSetChanged();
        }

        viewPager.setVisibility(VISIBLE);

        // The indicator gets the real item count, not the looped page count, and is reset to the
        // first dot.
        indicatorView.setCount(adapter.getDataCount());
        indicatorView.setSelected(0);

        if (adapter.getDataCount() <= 1) {
            // Hidden for a single item; nothing here shows it again when more items arrive later.
            indicatorView.setVisibility(GONE);
        }

        // The list is non-empty here because empty input returned early.
        descriptionView.setText(getDisplayText(advertiseDataList.get(0)));
        showContentView();

	}

	public void setDefaultImageResource(int defaultImageResource) {
        this.defaultImageResource = defaultImageResource;
        if (adapter != null) {
            // The new placeholder applies to pages bound from now on.
            adapter.setPlaceholderResource(this.defaultImageResource);
        }
	}

    public void setDescriptionViewVisible(boolean descriptionVisible) {
        // Also stored for showContentView, which shows the mask bar only when this is true.
        this.descriptionVisible = descriptionVisible;
        int visibility = descriptionVisible ? VISIBLE : GONE;
        if (maskBarLayout != null) {
            maskBarLayout.setVisibility(visibility);
        }
    }

    public void setIndicatorViewRadis(int radis) {
        if (indicatorView != null) {
            // Keeps the same colours and takes the radius in dp.
            indicatorView.setColorsWithRadius(0x99ffffff, 0xffffffff, radis);
        }
    }

    public void setMaskBarLayoutHeight(int height) {
        if (maskBarLayout != null) {
            ViewGroup.LayoutParams params = maskBarLayout.getLayoutParams();
            // The height is given in dp and converted to pixels.
            params.height = dpToPx(height);
            maskBarLayout.setLayoutParams(params);
        }
    }

    public void setmDescriptionTVVisibility(int visibility) {
        // Use only after construction outside edit mode, since the view is looked up in initViews.
        descriptionView.setVisibility(visibility);
    }

    public void setmIndecatorViewGravity(int gravity) {
        indicatorView.setGravity(gravity);
    }

    public void setmIndecatorViewVisibility(int visibility) {
        indicatorView.setVisibility(visibility);
    }
}
