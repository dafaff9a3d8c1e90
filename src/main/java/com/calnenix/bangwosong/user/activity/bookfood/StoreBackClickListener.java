/*
 * Header back button of StoreActivity, matching its back-key handling: finish when no spell order
 * is active, otherwise ask through abandonDialog.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

class StoreBackClickListener implements View.OnClickListener {
	final StoreActivity activity;

	StoreBackClickListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.spellOrderId == 0) {
			activity.finish();
		} else {
			activity.abandonDialog.show();
		}
	}
}
