/*
 * Applies choices from the nearby-store chooser to StoreNearbyActivity. Dismissing the chooser and
 * making a selection both reset the category chooser's tab. A selection also records the chosen
 * position as typeId or sortId, mirrors it in both choosers, and reloads the store list from
 * scratch. Which field changes depends on whether the titles list is the activity's categoryNames
 * object.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.calnenix.bangwosong.user.component.ChooseView;
import com.calnenix.bangwosong.user.component.OnChooseListListener;

import java.util.ArrayList;

/**
 *StoreNearbyActivity 的分类筛选/排序选择监听器
 */
class StoreNearbyChooseListener implements OnChooseListListener{

    final StoreNearbyActivity activity;

    StoreNearbyChooseListener(StoreNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Resets the tab's look and clears the tab position together, as onItemsSelected does.
        activity.categoryChooser.updateSelectedBackground();
        activity.categoryChooser.selectedTab = ChooseView.TabPosition.None;
    }

    @Override
    public void onItemsSelected(int position, ArrayList<String> titles) {
        // A null titles list changes nothing, not even the tab state.
        if (titles != null) {
            activity.categoryChooser.updateSelectedBackground();
            activity.categoryChooser.selectedTab = ChooseView.TabPosition.None;
            // This is an identity comparison: only the categoryNames list object itself counts as
            // a category choice, and any other list, even one with equal contents, is handled as a
            // sort choice.
            if (titles == activity.categoryNames) {
                activity.categoryChooser.setAllStoreState(titles.get(position));
                // The position is stored directly as the id and mirrored in sortChooser so both
                // agree.
                activity.typeId = position;
                activity.sortChooser.setAllStoreSelect(position);
            }else {
                activity.categoryChooser.setSortState(titles.get(position));
                activity.sortId = position;
                activity.sortChooser.setSortSelect(position);
            }
            // setRefreshing shows the pull indicator; loadStores(false) is the same non-append
            // call that the pull-down uses.
            activity.listView.setRefreshing();
            activity.loadStores(false);
        }
    }
}
