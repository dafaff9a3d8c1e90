/*
 * Not a JPush SDK class: the service side of the JPush stand-in (cn.jpush.android.api is not
 * served here), for the replacement server or tests to push to this device. It delivers the way
 * the JPush service does: a broadcast to the app (its package as category and target) with a
 * JPushInterface.ACTION_* action and EXTRA_* extras. A push addressed to an alias or tag reaches
 * the device only when JPushInterface.setAlias/setTags gave it that alias or tag; null for both
 * addresses everyone. Nothing is delivered before JPushInterface.init.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public final class StandInPushService {

    private StandInPushService() {
    }

    /** A custom message (ACTION_MESSAGE_RECEIVED); extraJson is the push's extra payload. */
    public static boolean pushMessage(String toAlias, String toTag, String message, String extraJson) {
        if (!addressed(toAlias, toTag)) {
            return false;
        }
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extraJson);
        return send(intent);
    }

    /** The user tapped a notification the service showed (ACTION_NOTIFICATION_OPENED). */
    public static boolean openNotification(int notificationId, String alert, String extraJson) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, alert);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extraJson);
        return send(intent);
    }

    private static boolean addressed(String toAlias, String toTag) {
        if (toAlias != null && !toAlias.equals(JPushInterface.alias())) {
            return false;
        }
        return toTag == null || JPushInterface.tags().contains(toTag);
    }

    static boolean send(Intent intent) {
        Context context = JPushInterface.context();
        if (context == null) {
            return false;
        }
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return true;
    }
}
