/*
 * Opens the refund detail screen for a tapped row of MineRefundActivity's list.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.Order;

class RefundItemClickListener implements AdapterView.OnItemClickListener {
    
    final MineRefundActivity activity;

    RefundItemClickListener(MineRefundActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through parent.getAdapter() rather than the activity's orders list, so
        // any wrapping adapter's position handling applies. A null item is skipped.
        Order order = (Order) parent.getAdapter().getItem(position);
        if (order != null) {
            activity.openRefundDetail(order);
        }
    }

}
