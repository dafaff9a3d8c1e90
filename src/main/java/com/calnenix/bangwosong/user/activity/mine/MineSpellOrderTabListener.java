package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;

import com.calnenix.bangwosong.user.R;

/**
 * Maps the two tab views to pager positions: joined is 0 and published is 1.
 */
class MineSpellOrderTabListener implements View.OnClickListener {
    final MineSpellOrderActivity target;

    MineSpellOrderTabListener(MineSpellOrderActivity activity) {
        target = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_spell_order_joined:
                target.currentTab = 0;
                break;
            case R.id.mine_spell_order_published:
                target.currentTab = 1;
                break;
        }
        // Runs for any clicked id, so an unknown view re-selects the current tab.
        target.viewPager.setCurrentItem(target.currentTab);
    }
}
