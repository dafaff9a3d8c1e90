/*
 * Supplies StoreActivity's pager with three fragments that are created in initPager and held here.
 * Each position therefore always returns the same instance.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.support.v4.app.Fragment;

import com.calnenix.bangwosong.pager.PagerItemProvider;
import com.calnenix.bangwosong.user.fragment.store.FoodMenuFragment;
import com.calnenix.bangwosong.user.fragment.store.StoreCommentFragment;
import com.calnenix.bangwosong.user.fragment.store.StoreDetailFragment;

class StorePagerAdapter implements PagerItemProvider {
	final StoreActivity activity;
	final FoodMenuFragment menuFragment;
	final StoreCommentFragment commentFragment;
	final StoreDetailFragment detailFragment;

	StorePagerAdapter(StoreActivity activity,
			FoodMenuFragment menuFragment,
			StoreCommentFragment commentFragment,
			StoreDetailFragment detailFragment) {
		this.activity = activity;
		this.menuFragment = menuFragment;
		this.commentFragment = commentFragment;
		this.detailFragment = detailFragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 is the menu, 1 the comments, and any other position, including 2, the detail
		// fragment.
		return (position == 0 ? menuFragment : (position == 1 ? commentFragment
				: detailFragment));
	}
}
