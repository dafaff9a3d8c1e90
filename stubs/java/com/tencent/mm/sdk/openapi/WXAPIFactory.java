/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the old WeChat SDK (only the later
 * opensdk package is served, as an AAR that fails the verifier). Billing is not rebuilt: WeChat
 * Pay answers unpaid. sendReq of a complete PayReq (checkArgs) returns true and, on the main
 * looper, reports the result the way WeChat does: it starts the app's result activity
 * <app package>.wxapi.WXPayEntryActivity, whose IWXAPI.handleIntent(intent, handler) hands a
 * PayResp to handler.onResp — errCode -2 (ERR_USER_CANCEL, cancelled). A shared message
 * (SendMessageToWX.Req with a message) is taken as WeChat takes one: sendReq returns true and writes
 * its scene (friend or timeline), title and page URL to the log. Other requests (and an incomplete
 * PayReq) are refused with false.
 *
 * Only code among the tests (WeChatPaidForTests under src/test/java) makes the next payment answer paid (errCode 0). App code
 * must never call it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.constants.ConstantsAPI;

public class WXAPIFactory {

    private static final String RESP_TYPE = "wxstandin_resp_type";

    /** Only test code sets this (src/test/java/com/tencent/mm/sdk/openapi/WeChatPaidForTests); nothing in the app can. */
    static volatile boolean nextPaymentPaid;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());

        StandInApi(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendMessageToWX.Req && ((SendMessageToWX.Req) req).message != null) {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                WXMediaMessage.IMediaObject page = share.message.mediaObject;
                Log.i("WeChat", "shared to " + (share.scene == SendMessageToWX.Req.WXSceneTimeline ? "timeline" : "friend")
                        + ": " + share.message.title + " "
                        + (page instanceof WXWebpageObject ? ((WXWebpageObject) page).webpageUrl : ""));
                return true;
            }
            if (!(req instanceof PayReq) || !((PayReq) req).checkArgs()) {
                return false;
            }
            final boolean paid = nextPaymentPaid;
            nextPaymentPaid = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PayResp resp = new PayResp();
                    resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                    Bundle extras = new Bundle();
                    resp.toBundle(extras);
                    String pkg = context.getPackageName();
                    Intent intent = new Intent();
                    intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
            if (intent == null || eventHandler == null || intent.getExtras() == null
                    || !intent.getExtras().containsKey(RESP_TYPE)) {
                return false;
            }
            Bundle extras = intent.getExtras();
            if (extras.getInt(RESP_TYPE) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.fromBundle(extras);
            eventHandler.onResp(resp);
            return true;
        }
    }
}
