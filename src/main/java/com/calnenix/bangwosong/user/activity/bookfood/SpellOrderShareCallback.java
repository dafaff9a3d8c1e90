/*
 * Handles the reply to a spell order share request from CreatSpellOrderActivity. Only when
 * checkResult does not flag the result and data is present does it store the share as
 * activity.spellOrder and show abandonDialog. Network errors go to handleRetrofitError.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.SpellOrderShare;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SpellOrderShareCallback implements Callback<RequestResult<SpellOrderShare>> {

    final CreatSpellOrderActivity activity;

    SpellOrderShareCallback(CreatSpellOrderActivity activity) {
        this.activity = activity;
    }

    public void handleSpellOrderShare(RequestResult<SpellOrderShare> requestResult, Response response) {
        if (!activity.checkResult(requestResult)) {
            if (requestResult.data != null) {
                // Stored before show, so spellOrder already holds this reply when the dialog
                // appears.
                activity.spellOrder = requestResult.data;
                activity.abandonDialog.show();

            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<SpellOrderShare> spellOrderShareRequestResult, Response response) {
        handleSpellOrderShare(spellOrderShareRequestResult, response);
    }

}
