/*
 * Forwards taps on the header's all-stores row to the BookFoodHeaderView's listener.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

import com.calnenix.bangwosong.user.R;

class HeaderClickListener implements View.OnClickListener {
    final BookFoodHeaderView owner;

    HeaderClickListener(BookFoodHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only the all-stores row's id triggers the callback. A tap from any other view, or a tap
        // with no listener registered, does nothing.
        switch (v.getId()) {
            case R.id.bookFoodHeaderAllStoresLayout:
                if (this.owner.headerListener != null) {
                    this.owner.headerListener.onHeaderClick();
                }
                break;
            default:
                break;
        }
    }
}
