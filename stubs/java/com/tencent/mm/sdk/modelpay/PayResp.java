/*
 * Stand-in for com.tencent.mm.sdk.modelpay.PayResp of the old WeChat SDK (not served in a usable
 * form): WeChat's answer to a PayReq, with the order's prepay id and extra data.
 */
package com.tencent.mm.sdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String prepayId;
    public String returnKey;
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("wxstandin_pay_prepayid", prepayId);
        bundle.putString("wxstandin_pay_returnkey", returnKey);
        bundle.putString("wxstandin_pay_extdata", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("wxstandin_pay_prepayid");
        returnKey = bundle.getString("wxstandin_pay_returnkey");
        extData = bundle.getString("wxstandin_pay_extdata");
    }
}
