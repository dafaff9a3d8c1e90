/*
 * Stores a row's remark text in the owning RemarkAdapter's remarks map under the position fixed
 * when the listener was created; a later change for the same position overwrites the earlier text.
 */
package com.calnenix.bangwosong.user.adapter;

import com.calnenix.bangwosong.user.component.RemarkChangeListener;

class RemarkPositionListener implements RemarkChangeListener {

    final RemarkAdapter adapter;
    final int position;

    RemarkPositionListener(RemarkAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onRemarkChanged(String remark) {

        adapter.remarks.put(this.position, remark);
    }
}
