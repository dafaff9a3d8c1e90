/*
 * Stand-in for com.tencent.mm.sdk.openapi.IWXAPI of the old WeChat SDK (not served in a usable
 * form). Written from the app's callers (UserApplication, WechatPayHelper) and the result
 * activity pattern (handleIntent). See WXAPIFactory for what the stand-in does.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
