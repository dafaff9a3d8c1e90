package com.calnenix.bangwosong.user.pay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.user.activity.MainUserActivity;

/**
 * Builds the intent of a push notification: tapping it opens the main screen with the push under
 * EXTRA_KEY_PUSH_DATA, and the main screen opens the screen the push is about.
 */
public final class PushIntentFactory {

    private PushIntentFactory() {
    }

    /**
     * Returns null when there is no push to route. requestCode keeps each notification's intent
     * apart; it fires once.
     */
    public static PendingIntent buildPendingIntent(PushAction action, Context context, int requestCode) {
        if (action == null) {
            return null;
        }
        Intent intent = new Intent(context, MainUserActivity.class);
        intent.putExtra("EXTRA_KEY_PUSH_DATA", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }
}
