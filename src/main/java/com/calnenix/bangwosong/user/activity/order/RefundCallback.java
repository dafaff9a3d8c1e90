/*
 * Closes the refund screen once the server accepts a refund request, showing a pending-review
 * toast and returning result code 10085 with an empty Intent. A rejected result leaves the screen
 * open, and network errors go to handleRetrofitError. No loading indicator is touched on either
 * path.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.Intent;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RefundCallback implements Callback {
    final RefundActivity activity;

    RefundCallback(RefundActivity activity) {
        this.activity = activity;
    }

    public void handleRefundResult(RequestResult<?> result, Response response) {
        if (!activity.checkResult(result)) {
            ToastUtils.showToast(activity, "退款申请审核中");
            activity.setResult(10085, new Intent());
            activity.finish();
        }
    }

    @Override
    public void failure(RetrofitError e) {
        activity.handleRetrofitError(e);
    }

    @Override
    public void success(Object o, Response response) {
        handleRefundResult((RequestResult) o, response);
    }
}
