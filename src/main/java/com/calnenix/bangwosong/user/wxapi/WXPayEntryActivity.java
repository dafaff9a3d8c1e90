package com.calnenix.bangwosong.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.user.UserApplication;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat reports a payment's outcome. It tells the waiting screen through
 * "com.bangwosong.wechatpay" with isSuccess 1 (paid) or 0: a global broadcast for the checkout and
 * a local one for the VIP screen. It shows nothing and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((UserApplication) getApplication()).wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ((UserApplication) getApplication()).wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent();
            result.setAction("com.bangwosong.wechatpay");
            result.putExtra("isSuccess", resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
            sendBroadcast(result);
            LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        }
    }
}
