/*
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseReq of the old WeChat SDK (not served in a usable
 * form): a request the app sends to WeChat through IWXAPI.sendReq.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
