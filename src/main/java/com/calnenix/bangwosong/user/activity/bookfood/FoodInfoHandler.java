/*
 * Refreshes the food screen's cart information for every message it receives. Because
 * dispatchMessage is overridden, handleMessage and posted Runnables are never run.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.os.Handler;
import android.os.Message;

class FoodInfoHandler extends Handler {

    final FoodInformationActivity activity;

    FoodInfoHandler(FoodInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        activity.refreshCartInfo();
    }

}
