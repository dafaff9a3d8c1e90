/*
 * Header back-button listener. It calls goBack on its activity, which finishes it unless a
 * subclass overrides goBack.
 */
package com.calnenix.bangwosong.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final BaseActivity activity;

	FinishClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
	}

	@Override
	public void onClick(View view) {
        activity.goBack();
	}
}
