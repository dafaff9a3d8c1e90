/*
 * Finishes the address-picking flow once the server accepts the new default. Code 0 returns
 * RESULT_OK to the caller and closes MineAddressActivity.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SetDefaultCallback implements Callback<RequestResult<?>> {
    
    final MineAddressActivity activity;

    SetDefaultCallback(MineAddressActivity activity) {
        super();
        this.activity = activity;
    }

    public void onDefaultSet(RequestResult<?> result, Response response) {
        activity.hideLoading();
        if (result.code == 0) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
        	// Any other code keeps the screen open and shows the server's message; code 1 also
        	// sends a local RECEIVER_NO_LOGIN broadcast.
        	if (result.code == 1) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("RECEIVER_NO_LOGIN"));
            }
            ToastUtils.showToast(activity, result.message);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Network or conversion failures only hide the loader and pass the error to the shared
        // handler; the screen stays open.
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<?> result, Response response) {
        onDefaultSet(result, response);
    }
    
}
