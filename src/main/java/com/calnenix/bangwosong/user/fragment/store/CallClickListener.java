/*
 * Dials the current store's phone when the fragment's call row is clicked; the store must already
 * be bound, since its phone is read at click time.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener{

	final StoreDetailFragment fragment;

	CallClickListener(StoreDetailFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (v == fragment.callLayout) {
			// ACTION_DIAL only fills in the dialer with the number, so the user still confirms the
			// call.
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + fragment.store.phone));
			fragment.startActivity(intent);
		}
	}
}
