/*
 * Clears the cart once the confirmation dialog reports a click. It empties the stored cart,
 * rebuilds the cart fragment's views, recounts the tab count and hides the clear badge. The cast
 * to ShopCarFragment relies on the dialog being opened only on the ShopCar tab.
 */
package com.calnenix.bangwosong.user.activity;

import android.content.DialogInterface;
import android.view.View;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.fragment.ShopCarFragment;

class CartClearDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final CartClearClickListener parent;
	
	CartClearDialogListener(CartClearClickListener listener) {
		parent = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (parent.mainActivity.currentFragment != null) {
			ShopCarFragment shopCarFragment = (ShopCarFragment) parent.mainActivity.currentFragment;
			// Clearing comes first so that initViews and refreshCartCount both read the emptied
			// cart.
			new ShopCartManager(parent.mainActivity).clearCart();
			shopCarFragment.initViews();
			parent.mainActivity.refreshCartCount();
			parent.mainActivity.cartBadge.setVisibility(View.GONE);
		}

	}
}
