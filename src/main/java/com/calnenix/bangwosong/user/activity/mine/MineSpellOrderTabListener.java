package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;

import com.calnenix.bangwosong.user.R;

/**
 * Maps the two tab views to pager positions: ongoing (tab_first) is 0 and ended (tab_finished) is 1.
 */
class MineSpellOrderTabListener implements View.OnClickListener {
    final MineSpellOrderActivity target;

    MineSpellOrderTabListener(MineSpellOrderActivity activity) {
        target = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_first:
                target.currentTab = 0;
                break;
            case R.id.tab_finished:
                target.currentTab = 1;
                break;
        }
        // Runs for any clicked id, so an unknown view re-selects the current tab.
        target.viewPager.setCurrentItem(target.currentTab);
    }
}
