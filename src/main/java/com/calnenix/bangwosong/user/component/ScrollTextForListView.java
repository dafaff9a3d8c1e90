/*
 * TextView that marks itself selected in each constructor, so a marquee can run without the view
 * holding focus.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollTextForListView extends TextView {

    public ScrollTextForListView(Context context) {
        super(context);
        checkEditMode();
        enableMarquee();
    }

    public ScrollTextForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkEditMode();
        enableMarquee();
    }

    public ScrollTextForListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        checkEditMode();
        enableMarquee();
    }

    private void enableMarquee() {
    	
        // A selected TextView with ellipsize set to marquee scrolls without focus, which suits
        // list rows that rarely take focus.
        setSelected(true);
    }

    private void checkEditMode() {
        if (isInEditMode()) {
            return;
        }
    }

}
