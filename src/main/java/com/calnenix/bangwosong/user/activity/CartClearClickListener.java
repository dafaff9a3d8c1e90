/*
 * Handles taps on the clear-cart badge. It acts only while the ShopCar tab is current. It then
 * asks for confirmation and passes a CartClearDialogListener, which reaches the activity through
 * this listener's mainActivity.
 */
package com.calnenix.bangwosong.user.activity;

import android.view.View;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity.TabPosition;
import com.calnenix.bangwosong.util.DialogUtils;

class CartClearClickListener implements View.OnClickListener {
	final MainUserActivity	mainActivity;

	CartClearClickListener(MainUserActivity activity) {
		mainActivity = activity;
	}
	@Override
	public void onClick(View v) {
		if (mainActivity.currentTab == TabPosition.ShopCar) {
			DialogUtils.showConfirmDialog(mainActivity,
					mainActivity.getResources().getString(R.string.goods_empty),
					new CartClearDialogListener(this));
		}
	}
}
