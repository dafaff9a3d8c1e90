/*
 * Stand-in for com.tencent.mm.sdk.constants.ConstantsAPI of the old WeChat SDK (only the later
 * opensdk package is served, as an AAR that fails the verifier): the command types of a payment
 * and of a shared message, as BaseReq/BaseResp.getType() report them.
 */
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
