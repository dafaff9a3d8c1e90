/*
 * Scrolls the sectioned menu to the food type tapped in the type list and highlights that type.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.view.View;
import android.widget.AdapterView;

class FoodMenuItemClickListener implements AdapterView.OnItemClickListener {

	final FoodMenuFragment fragment;

	FoodMenuItemClickListener(FoodMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Cleared so that FoodMenuScrollListener ignores the scroll this selection causes.
		fragment.scrollFromUser = false;
		fragment.typeAdapter.setSelectedPosition(position);
		fragment.typeAdapter.notifyDataSetChanged();
		// 前面每个分组的条目数加上其标题行
		int count = 0;
		// Example: with sections of 3 and 2 items before position 2, count is 4 + 3 = 7, the row
		// of section 2's header.
		for (int i = 0; i < position; i++) {
			count += fragment.menuAdapter.getCountForSection(i);
			count += 1;
		}
		fragment.menuListView.setSelection(count);
	}
}
