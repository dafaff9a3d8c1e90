/*
 * Fills CreatSpellOrderActivity's spellTimes list from a spell time request and, when the caller
 * asked for it, opens the time picker on that list. A result flagged by checkListResult, or one
 * with no data, leaves the existing list untouched.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.SpellTime;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SpellTimeCallback implements Callback<RequestListResult<SpellTime>> {

    final CreatSpellOrderActivity activity;

    /**
     * Set by the caller: true opens the picker as soon as times arrive, and false only refreshes
     * the list.
     */
    final Boolean showDialog;

    SpellTimeCallback(CreatSpellOrderActivity activity, Boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    public void handleSpellTimes(RequestListResult<SpellTime> requestListResult, Response response) {
        if (!activity.checkListResult(requestListResult)) {
            if (requestListResult.data != null) {
                // Cleared and refilled in place, so holders of this list reference see the new
                // times and old entries never pile up.
                activity.spellTimes.clear();
                activity.spellTimes.addAll(requestListResult.data);
                if (showDialog) {
                    activity.showTimePicker(activity.spellTimes);
                }
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestListResult<SpellTime> spellTimeRequestListResult, Response response) {
        handleSpellTimes(spellTimeRequestListResult, response);
    }

}
