/*
 * Feeds MineSpellOrderActivity's pager two SpellOrderFragment instances that the caller builds.
 * getItem hands back those same instances each time rather than creating new ones, so fragment
 * state lives in the caller's objects.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.support.v4.app.Fragment;

import com.calnenix.bangwosong.pager.PagerItemProvider;
import com.calnenix.bangwosong.user.fragment.order.SpellOrderFragment;

/**
 * Supplies exactly two spell-order pages: position 0 is the first fragment and any other position
 * gets the second.
 */
class MineSpellOrderPagerProvider implements PagerItemProvider {
    final MineSpellOrderActivity spellOrderActivity;
    final SpellOrderFragment firstFragment;
    final SpellOrderFragment secondFragment;

    MineSpellOrderPagerProvider(MineSpellOrderActivity activity, SpellOrderFragment fragment1, SpellOrderFragment fragment2) {
        spellOrderActivity = activity;
        firstFragment = fragment1;
        secondFragment = fragment2;
    }

    @Override
    public int getCount() {
        // Fixed at two. A third page needs a larger count and a new branch in getItem.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Negative or larger positions also fall to secondFragment, e.g. 1 gives the second page
        // and 0 the first.
        return position == 0 ? this.firstFragment : this.secondFragment;
    }
}
