/*
 * GridView that sets its own height each time an adapter is set: it wraps the content for a small
 * item count and caps the height otherwise.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.calnenix.bangwosong.util.PageUtil;

public class ChooseGridView extends GridView {
    public ChooseGridView(Context context) {
        super(context);
    }

    public ChooseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

   public ChooseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setAdapter(ListAdapter adapter) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // With 16 items or fewer the height wraps the content. From 17 items on it is fixed at 4 ×
        // 45dp; if dpToPx gives 90 px for 45dp, the height is 360 px.
        if (adapter.getCount() <= 16) {
            // Layout params are null before the view has a parent, and then the height is left as
            // it is.
            if(getLayoutParams() != null)
                getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        } else if (getLayoutParams() != null) {
            getLayoutParams().height = 4 * PageUtil.dpToPx(getContext(), 45.0F);
        }

        // The height is set before super.setAdapter, so the layout pass that setting the adapter
        // triggers already uses it.
        super.setAdapter(adapter);
    }

    private int parentHeight;

    public void setParentHeight(int height) {
        parentHeight = height;
    }

}
