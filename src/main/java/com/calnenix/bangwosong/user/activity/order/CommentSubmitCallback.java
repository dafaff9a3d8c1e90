/*
 * Closes the comment screen once the server accepts a comment, returning result code 10086 with an
 * empty Intent to the caller. Loading is hidden on both success and failure. A rejected result
 * leaves the screen open, and network errors go to handleRetrofitError.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.Intent;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentSubmitCallback implements Callback {
    final CommentActivity activity;

    CommentSubmitCallback(CommentActivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestResult<?> result, Response response) {
        activity.hideLoading();
        // A false return from checkResult is treated as an accepted submission.
        if (!activity.checkResult(result)) {
            ToastUtils.showToast(activity, "提交评价成功");
            activity.setResult(10086, new Intent());
            activity.finish();
        }

    }

    @Override
    public void failure(RetrofitError e) {
        activity.hideLoading();
        activity.handleRetrofitError(e);
    }

    @Override
    public void success(Object o, Response response) {
        handleResult((RequestResult) o, response);
    }
}
