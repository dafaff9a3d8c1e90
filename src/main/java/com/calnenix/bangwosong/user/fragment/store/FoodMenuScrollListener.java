/*
 * Keeps the type list's highlight in step with the section at the top of the menu while the user
 * scrolls.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.widget.AbsListView;

class FoodMenuScrollListener implements AbsListView.OnScrollListener {

	final FoodMenuFragment fragment;

	FoodMenuScrollListener(FoodMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// After a type tap scrollFromUser is false, so the first scroll callback only re-arms it
		// and leaves the tapped type selected.
		if (fragment.scrollFromUser) {
			// Updating only when the top row changes avoids rebinding the type list on every
			// scroll callback.
			if (firstVisibleItem != fragment.lastFirstVisible) {
				fragment.typeAdapter.setSelectedPosition(fragment.menuAdapter.getSectionForPosition(firstVisibleItem));
				fragment.typeAdapter.notifyDataSetChanged();
				fragment.lastFirstVisible = firstVisibleItem;
			}
		} else
			fragment.scrollFromUser = true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
