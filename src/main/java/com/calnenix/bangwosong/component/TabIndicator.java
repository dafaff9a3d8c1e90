package com.calnenix.bangwosong.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calnenix.bangwosong.ColorIds;
import com.calnenix.bangwosong.DimenIds;

/**
 * Bar under a row of tabs: a thin line across the whole width and, over it, a mark one tab wide
 * under the current page that follows the pager while it scrolls. The tab count is the page count
 * of the bound pager.
 */
public class TabIndicator extends View implements PageScrollListener {

    private FixedViewPager viewPager;
    private int currentItem;
    private float currentOffset;

    private final Paint selectPaint = new Paint();
    private final Paint unselectPaint = new Paint();
    private final int selectHeight;
    private final int unselectHeight;

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectPaint.setColor(getResources().getColor(ColorIds.tab_indicator_select_rect));
        unselectPaint.setColor(getResources().getColor(ColorIds.tab_indicator_unselect_rect));
        selectHeight = getResources().getDimensionPixelSize(DimenIds.view_tab_indictor_select_rect_height);
        unselectHeight = getResources().getDimensionPixelSize(DimenIds.view_tab_indictor_unselect_rect_height);
    }

    /**
     * Follows the pager's pages from now on, starting at its current page.
     */
    public void setViewPager(FixedViewPager pager) {
        this.viewPager = pager;
        pager.setPageScrollListener(this);
        setCurrentItem(pager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        this.currentItem = item;
        this.currentOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentItem = position;
        this.currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.max(selectHeight, unselectHeight), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, height - unselectHeight, width, height, unselectPaint);

        int count = (viewPager == null || viewPager.getAdapter() == null) ? 0 : viewPager.getAdapter().getCount();
        if (count > 0) {
            float tabWidth = (float) width / count;
            float left = (currentItem + currentOffset) * tabWidth;
            canvas.drawRect(left, height - selectHeight, left + tabWidth, height, selectPaint);
        }
    }
}
