/*
 * Replacement for the SectionedBaseAdapter of the pinned-header list view library
 * (za.co.immedia.pinnedheaderlistview), which was never published to a package registry.
 * Written from the app's callers (PinnedFoodAdapter, FoodMenuFragment and its listeners): an
 * adapter whose list positions are, per section, one header row followed by that section's rows.
 */
package za.co.immedia.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionedBaseAdapter extends BaseAdapter {

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /** Total list rows: every section adds its header row and its item rows. */
    @Override
    public final int getCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += getCountForSection(s) + 1;
        }
        return count;
    }

    /** The section a list position falls in (its header or one of its rows). */
    public final int getSectionForPosition(int position) {
        int start = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            int end = start + getCountForSection(s) + 1;
            if (position >= start && position < end) {
                return s;
            }
            start = end;
        }
        return sections > 0 ? sections - 1 : 0;
    }

    /** The row index inside its section; -1 for a header row. */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            int end = start + getCountForSection(s) + 1;
            if (position >= start && position < end) {
                return position - start - 1;
            }
            start = end;
        }
        return -1;
    }

    public final boolean isSectionHeader(int position) {
        int start = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            if (position == start) {
                return true;
            }
            if (position < start) {
                return false;
            }
            start += getCountForSection(s) + 1;
        }
        return false;
    }

    /** Header rows have no item: null. */
    @Override
    public final Object getItem(int position) {
        if (isSectionHeader(position)) {
            return null;
        }
        return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final long getItemId(int position) {
        if (isSectionHeader(position)) {
            return -1;
        }
        return getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
    }

    /** Item rows are type 0, header rows type 1. */
    @Override
    public final int getItemViewType(int position) {
        return isSectionHeader(position) ? 1 : 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }
}
