/*
 * A Runnable that, when run, refreshes the main screen's address title and selected tab from
 * values captured at construction. Each step is gated by a boolean extra on the activity's current
 * intent.
 */
package com.calnenix.bangwosong.user.activity;

class TabSelectTask implements Runnable {
    final MainUserActivity activity;
    final String areaName;
    final String addressDetail;
    final MainUserActivity.TabPosition tabPosition;

    TabSelectTask(MainUserActivity activity, String areaName, String addressDetail, MainUserActivity.TabPosition tabPosition) {
        this.activity = activity;
        this.areaName = areaName;
        this.addressDetail = addressDetail;
        this.tabPosition = tabPosition;
    }

    @Override
    public void run() {
        // The title is left alone only when the intent carries onAddressReturn set to true; a
        // missing extra reads as false, so the title updates.
        if(!this.activity.getIntent().getBooleanExtra("onAddressReturn", false)) {
            this.activity.updateTitle(this.areaName, this.addressDetail);
        }

        // Tab switching is skipped when onNewIntent is true; switchTab runs before
        // refreshTabSelection so the refresh sees the new tab.
        if(!this.activity.getIntent().getBooleanExtra("onNewIntent", false)) {
            this.activity.switchTab(this.tabPosition);
            this.activity.refreshTabSelection();
        }
    }
}
