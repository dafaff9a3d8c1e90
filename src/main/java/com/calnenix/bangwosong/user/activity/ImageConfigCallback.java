/*
 * Receives the image-config request result for the main user screen. A reply goes to
 * MainUserActivity.checkResult and a network failure goes to handleRetrofitError; the config data
 * itself is not read here.
 */
package com.calnenix.bangwosong.user.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.ImageConfig;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ImageConfigCallback implements Callback {
    final MainUserActivity activity;

    ImageConfigCallback(MainUserActivity activity) {
        this.activity = activity;
    }

    public void onImageConfigResult(RequestResult<ImageConfig> result, Response response) {
        activity.checkResult(result);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object result, Response response) {
        // Retrofit's raw Callback delivers an Object, so it is cast to RequestResult before the
        // typed handler runs; a body of another type would throw ClassCastException.
        onImageConfigResult((RequestResult) result, response);
    }
}
