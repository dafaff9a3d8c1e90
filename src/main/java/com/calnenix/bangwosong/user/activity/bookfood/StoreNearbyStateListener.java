package com.calnenix.bangwosong.user.activity.bookfood;

import com.calnenix.bangwosong.user.component.ChooseViewListener;

/**
 * StoreNearbyActivity 状态修改（分类筛选或分类排序）监听器
 */
class StoreNearbyStateListener implements ChooseViewListener{
    final StoreNearbyActivity activity;
    StoreNearbyStateListener(StoreNearbyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAllStoreTabOpen() {
        // Both tab openings and the cancel go to the sort chooser, never to the category chooser.
        activity.sortChooser.showAllStore();
    }

    @Override
    public void onSortTabOpen() {
        activity.sortChooser.showSort();
    }

    @Override
    public void onCancel() {
        activity.sortChooser.hide();
    }
}
