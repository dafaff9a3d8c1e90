package com.calnenix.bangwosong.user.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.util.ToastUtils;

/**
 * The payment result ("com.bangwosong.wechatpay", isSuccess 1 = paid) of the WeChat and the Alipay
 * way alike.
 */
class WechatPayReceiver extends BroadcastReceiver {
    final VipActivity activity;

    WechatPayReceiver(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("isSuccess", 0) == 1) {
            ToastUtils.showToast(activity, "支付成功");
        } else {
            ToastUtils.showToast(activity, "支付已取消或失败");
        }
    }
}
