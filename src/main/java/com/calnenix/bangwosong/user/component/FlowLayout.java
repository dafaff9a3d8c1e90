/*
 * Container that places children left to right and wraps to a new row when the next child, with
 * its horizontal margins, would pass the width inside the padding. onMeasure measures each child
 * and sums the row heights to size the container. onLayout repeats the same wrapping to fill rows
 * and rowHeights, then positions each child. Child layout params must be margin params, which
 * generateLayoutParams supplies for children inflated from XML.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * the ViewGroup which can layout views as a flow
 */
public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt on every layout pass; rowHeights holds, at the same index, the tallest child height
     * plus vertical margins for each row.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    private List<Integer> rowHeights = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> row = new ArrayList<View>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Example: width 300 with padding 10 on each side leaves 280. Three children 100 wide
            // with 5-pixel side margins take 110 each, so two fit (220) and the third (330) starts
            // a new row. A child wider than 280 arriving at an empty row closes that empty row
            // with height 0.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin >
                                        width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(lineHeight);
                rows.add(row);
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                row = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            row.add(child);
        }
        // Closes the last row; with no children this adds a single empty row.
        rowHeights.add(lineHeight);
        rows.add(row);

        // For each row, we layout them horizontally
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            row = rows.get(i);
            lineHeight = rowHeights.get(i);
            for (int j = 0; j < row.size(); j++) {
                View child = row.get(j);
                // GONE children are not placed here, though they were counted when the rows were
                // split above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Each row starts again at the left padding and moves down by that row's full height.
            left = getPaddingLeft();
            top += lineHeight;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // Same wrapping rule as onLayout, but measured against the size in the measure spec
            // rather than the current width.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // Adds the open row into the totals after the last child; with no children both totals
            // stay 0, leaving only padding.
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }

        }

        // An EXACTLY spec wins. In any other mode the size is the widest row or the summed row
        // heights plus padding, not clamped to the spec size.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom()
        );

    }
}
