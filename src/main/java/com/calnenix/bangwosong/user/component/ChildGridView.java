/*
 * GridView that takes the full height of its content instead of scrolling, so every row stays
 * visible inside another scrolling container; only onMeasure differs from GridView.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ChildGridView extends GridView {
  public ChildGridView(Context context) {
        super(context);
    }
    
    public ChildGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ChildGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Measure with the full content height so every row shows inside a scrolling parent
      int expandedSpec = View.MeasureSpec.makeMeasureSpec(
              Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
      
      // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec, whose top two bits
      // hold the mode, and AT_MOST lets the grid grow to all its rows up to that bound.
      super.onMeasure(widthMeasureSpec, expandedSpec);
  }
}
