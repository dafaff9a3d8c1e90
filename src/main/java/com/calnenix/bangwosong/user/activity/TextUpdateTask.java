/*
 * A Runnable that writes an area name and an address detail, captured at construction, into
 * MainUserActivity's areaText and addressText views when it runs.
 */
package com.calnenix.bangwosong.user.activity;

class TextUpdateTask implements Runnable {
    final MainUserActivity activity;
    final String areaName;
    final String addressDetail;

    TextUpdateTask(MainUserActivity activity, String areaName, String addressDetail) {
        this.activity = activity;
        this.areaName = areaName;
        this.addressDetail = addressDetail;
    }

    @Override
    public void run() {
        activity.areaText.setText(this.areaName);
        activity.addressText.setText(this.addressDetail);
    }
}
