/*
 * Stand-in for com.tencent.mm.sdk.constants.ConstantsAPI of the old WeChat SDK (only the later
 * opensdk package is served, as an AAR that fails the verifier): the command type of a payment,
 * as BaseResp.getType() reports it.
 */
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
