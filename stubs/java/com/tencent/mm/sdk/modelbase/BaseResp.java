/*
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseResp of the old WeChat SDK (not served in a
 * usable form): WeChat's answer to a request, handed to IWXAPIEventHandler.onResp by
 * IWXAPI.handleIntent. errCode 0 is success, ErrCode.ERR_USER_CANCEL (-2) a cancelled request.
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wxstandin_resp_type", getType());
        bundle.putInt("wxstandin_resp_errcode", errCode);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wxstandin_resp_errcode");
    }
}
