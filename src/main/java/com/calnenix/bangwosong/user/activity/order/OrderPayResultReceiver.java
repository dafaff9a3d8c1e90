/*
 * Reacts to the payment-result broadcast for OrderPayActivity. When isSuccess is 1, it clears the
 * stored user's first-order flag, opens MainUserActivity on the BookFood tab, empties the cart and
 * sets addressLoaded. Any other value restores the submit button that OrderPayCallback locked.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.util.ToastUtils;

class OrderPayResultReceiver extends BroadcastReceiver {
    final OrderPayActivity activity;

    OrderPayResultReceiver(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, so broadcasts without it take the failure branch.
        int isSuccess = intent.getIntExtra("isSuccess", 0);
        if (isSuccess == 1) {
            ToastUtils.showToast(activity, "支付成功");
            User user = UserDao.getInstance(activity).getUser();
            if (user != null) {
                user.isFirstOrder = 0;
            }
            UserDao.getInstance(activity).saveUser(user);
            Intent mainIntent = new Intent();
            mainIntent.putExtra("TabPositionShopCart", MainUserActivity.TabPosition.BookFood);
            // If MainUserActivity is already in the task, the activities above it are finished
            // rather than a new copy being stacked on top.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.setClass(activity, MainUserActivity.class);
            activity.startActivity(mainIntent);
            activity.cartDao.clearCart();
            activity.addressLoaded = true;
        } else {
            ToastUtils.showToast(activity, "订单已取消或支付失败");
            activity.submitButton.setText("提交订单");
            activity.submitButton.setClickable(true);
        }
    }
}
