/*
 * Replacement for the PinnedHeaderListView of the pinned-header list view library
 * (za.co.immedia.pinnedheaderlistview), which was never published to a package registry.
 * Written from the app's callers (FoodMenuFragment, fragment_food_menu.xml): a ListView that,
 * with a SectionedBaseAdapter, draws the header of the section at the top of the list over the
 * rows, pushed up by the next section's header as it scrolls in.
 */
package za.co.immedia.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

    private View pinnedHeader;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private SectionedBaseAdapter sectionedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        SectionedBaseAdapter adapter = sectionedAdapter();
        if (adapter == null || adapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= adapter.getCount()) {
            return;
        }
        int section = adapter.getSectionForPosition(first);
        pinnedHeader = adapter.getSectionHeaderView(section, pinnedHeader, this);
        if (pinnedHeader == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = pinnedHeader.getLayoutParams();
        if (lp != null && lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = pinnedHeader.getMeasuredHeight();
        pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), height);

        // The next section's header, once it reaches the pinned one, pushes it up.
        float offset = 0;
        int listTop = getPaddingTop();
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position >= adapter.getCount()) {
                break;
            }
            int childTop = getChildAt(i).getTop();
            if (childTop - listTop >= height) {
                break;
            }
            if (adapter.isSectionHeader(position)) {
                offset = childTop - listTop - height;
                break;
            }
        }

        int saved = canvas.save();
        canvas.clipRect(getPaddingLeft(), listTop, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), listTop + offset);
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
