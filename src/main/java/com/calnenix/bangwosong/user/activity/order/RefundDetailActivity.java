/*
 * Adds order-push handling to the shared refund detail screen. OrderPushReceiver is created in
 * onCreate and registered with the local broadcast manager for BROADCAST_BWS_PUSH only while the
 * screen is resumed.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.activity.BaseRefundDetailActivity;
import com.calnenix.bangwosong.user.receiver.OrderPushReceiver;

public class RefundDetailActivity extends BaseRefundDetailActivity {
    protected OrderPushReceiver localReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localReceiver = new OrderPushReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so there is one registration per
        // visible period.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_BWS_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, filter);
    }
}
