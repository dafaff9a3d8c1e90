/*
 * Wraps a caller's Retrofit callback for the image config request. On a success with code 0 it
 * first stores the received config through ImageConfigDao, then forwards the result, so the caller
 * sees the config already saved. Failures pass straight through to the caller.
 */
package com.calnenix.bangwosong.model.dao;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.util.LogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ImageConfigCallback implements retrofit.Callback {

    final ImageConfigDao dao;
    final Callback callback;

    ImageConfigCallback(ImageConfigDao dao, Callback<RequestResult<ImageConfig>> callback) {
        this.dao =dao;
        this.callback = callback;
    }

    public void success(Object result, Response response) {
        handleResult((RequestResult<ImageConfig>)result, response);
    }

    public void failure(RetrofitError error) {
        callback.failure(error);
    }


    /**
     * A null result is forwarded untouched. Any exception while logging or saving, such as a
     * missing data or food entry, is logged and skipped, and the finally block still reports
     * success to the caller.
     */
    public void handleResult(RequestResult<ImageConfig> result, Response response) {
        if (result == null) {
            callback.success(result, response);
            return;
        }

        try {
            if (result.code == 0) {
                ImageSize imageSize = result.data.food.l;
                LogUtils.logError("??????", "w" + imageSize.width + "h" + imageSize.height+"q"+imageSize.quality);
                boolean saved = dao.saveConfig(result.data);
                LogUtils.logError("??????", "w" +saved );
                dao.saveConfig(result.data);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("ImageConfigDao", "login", e);
        } finally {
            callback.success(result, response);
        }
    }
}
