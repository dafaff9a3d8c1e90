/*
 * Draws a row of count filled circles and paints the one at selectedIndex with the selected
 * colour. setColors or setColorsWithRadius must run first, since onDraw returns early while the
 * paints are null or the radius is not positive. Gravity places the row at the left, centre or
 * right of the measured width, adjusted for padding.
 */
package com.calnenix.android.advertiseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class IndecatorView extends View {

    private final String logTag = "IndecatorView";

	private int count;

	private int selectedIndex;

	public IndecatorView(Context context) {
		super(context);
	}

	public IndecatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private Paint normalPaint;

	private Paint selectedPaint;

	private int radius;

	/**
	 * Pixels between circles. setSpace and setCount do not invalidate, so their values show at the
	 * next redraw.
	 */
	private int space = 5;

    /**
     * This combination equals Gravity.CENTER, so by default the row is centred.
     */
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    private int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

	public void release() {

	}

	public void setColors(int normalColor, int selectedColor) {
		setColorsWithRadius(normalColor, selectedColor, 3);
	}

	public void setColorsWithRadius(int normalColor, int selectedColor, int radiusDp) {
		if (normalPaint == null) {
			normalPaint = new Paint();
			normalPaint.setAntiAlias(true);
		}
		if (selectedPaint == null) {
			selectedPaint = new Paint();
			selectedPaint.setAntiAlias(true);
		}
		// The radius is converted to pixels: 3 dp at density 2 gives 6.
		radius = dpToPx(radiusDp);
		normalPaint.setColor(normalColor);
		selectedPaint.setColor(selectedColor);

		invalidate();
	}

	public int getCount() {
		return count;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(count < 1 || normalPaint == null || selectedPaint == null || radius <= 0) {
			return;
		}

		// For 4 dots of radius 6 with 5 px spacing: 48 + 15 = 63 px.
		int totalWidth = radius * 2 * count + space * (count - 1);

        int start = 0;

        // left, centered, or right-aligned for any other gravity
        if (gravity == Gravity.LEFT) {
            start = 0;
        } else if (gravity == Gravity.CENTER) {
            start = (getMeasuredWidth() - totalWidth) / 2;
        } else {
            // Any gravity other than LEFT or CENTER right-aligns: a width of 200 with a row of 63
            // starts at 137.
            start = getMeasuredWidth() - totalWidth;
        }

        // Dots stay within the padding: after the left one, centred between both, before the right one.
        start += gravity == Gravity.LEFT ? getPaddingLeft()
                : gravity == Gravity.CENTER ? (getPaddingLeft() - getPaddingRight()) / 2 : -getPaddingRight();
		int center = radius;
		for (int i = 0; i < count; i++) {
			// start is a circle's left edge, so adding the radius gives its centre; cy uses
			// integer division of the height.
			float cx = start + center;
			float cy = getMeasuredHeight() / 2;
			if(selectedIndex == i) {
				canvas.drawCircle(cx, cy, radius, selectedPaint);
			} else {
				canvas.drawCircle(cx, cy, radius, normalPaint);
			}

			// Steps past one diameter and one gap to the next circle.
			start += radius * 2 + space;
		}
	}

	public void setCount(int count) {
		this.count = count;
	}

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

	public void setSelected(int index) {
		selectedIndex = index;
		invalidate();
	}

	public void setSpace(int space) {
		this.space = space;
	}
}
