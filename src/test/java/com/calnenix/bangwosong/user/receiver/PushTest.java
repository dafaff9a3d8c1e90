/*
 * Sends pushes through StandInPushService and checks the app's reaction, which depends on whether
 * its process is in front. In the foreground, a dialog appears whose positive button opens the
 * screen the extra's JSON selects. In the background, a notification is posted whose intent opens
 * MainUserActivity, and that activity then routes on during setup. The JSON keys isNotice,
 * isRefund with refundStatus, orderStatus and isSpellOrder choose the target, while an extra
 * holding only an id routes nowhere. The helpers fake the background by listing the process as
 * cached and read back the newest notification.
 */
package com.calnenix.bangwosong.user.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.activity.HtmlActivity;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.mine.UserOrderDetailActivity;
import com.calnenix.bangwosong.user.activity.order.CommentActivity;
import com.calnenix.bangwosong.user.activity.order.RefundDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.StandInPushService;

/** Pushes as the JPush stand-in delivers them: a dialog in the foreground, a notification in the background. */
public class PushTest extends AppTest {

    Application app;

    @Before
    public void takeApplication() {
        app = RuntimeEnvironment.getApplication();
    }

    static void push(String message, String extra) {
        // pushMessage reports whether the push was sent; idling the main looper runs the app's
        // receiver before any assertion.
        assertTrue(StandInPushService.pushMessage(null, null, message, extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void goToBackground() {
        // The shadow ActivityManager lists this app's process as IMPORTANCE_CACHED, which turns
        // pushes into notifications; tests that skip this call get the foreground dialogs.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    /** The notification the app posted last, opened: the activity its intent starts. */
    Intent openLastNotification(String text) {
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // The last notification in the shadow's list is taken as the newest one.
        Notification notification = posted.get(posted.size() - 1);
        assertEquals(text, shadowOf(notification).getContentText().toString());
        // The saved intent of the content PendingIntent is what tapping the notification would
        // start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void inTheForegroundADialogByKindWhoseButtonOpensTheScreen() {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        // Each pair holds an extra's JSON and the activity it must open: refundStatus 1 opens
        // refund details, refundStatus 2 opens order details and orderStatus 3 opens comments.
        String[][] kinds = {
                {"{\"id\":\"3\",\"isNotice\":1}", HtmlActivity.class.getName()},
                {"{\"id\":\"5\",\"isRefund\":1,\"refundStatus\":1}", RefundDetailActivity.class.getName()},
                {"{\"id\":\"5\",\"isRefund\":1,\"refundStatus\":2}", UserOrderDetailActivity.class.getName()},
                {"{\"id\":\"5\",\"orderStatus\":3}", CommentActivity.class.getName()},
        };
        for (String[] kind : kinds) {
            push("您有一条新消息", kind[0]);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("您有一条新消息", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling after the button click lets any posted work start the activity before the
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(kind[1], next.getComponent().getClassName());
            if (kind[1].equals(HtmlActivity.class.getName())) {
                // A notice opens an HTML page built from the endpoint and the id; the other kinds
                // pass the id "5" as the int 5.
                assertEquals(server.endpoint() + "/PushApi/detail?id=3", next.getStringExtra("EXTRA_KEY_HTML_URL"));
            } else {
                assertEquals(5, next.getIntExtra("EXTRA_KEY_INT", 0));
            }
        }

        // A one-element array lets the anonymous receiver set a flag the test can read.
        boolean[] spellOrderFailed = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                spellOrderFailed[0] = true;
            }
        }, new IntentFilter("RECEIVER_ON_SPELLORDER_FAIL"));
        // The push has a null message, yet the dialog shows the app's own spell-order text.
        push(null, "{\"id\":\"7\",\"isSpellOrder\":1}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您有一条拼单人数不足，拼单失败", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the spell-order dialog sends the local broadcast RECEIVER_ON_SPELLORDER_FAIL,
        // which the flag records.
        assertTrue(spellOrderFailed[0]);
    }

    @Test
    public void inTheBackgroundANotificationWhoseIntentRoutesOnTheMainScreen() {
        goToBackground();
        push("您的退款已到账", "{\"id\":\"5\",\"isRefund\":1,\"refundStatus\":1}");
        Intent open = openLastNotification("您的退款已到账");
        assertEquals(MainUserActivity.class.getName(), open.getComponent().getClassName());

        // Building MainUserActivity with the notification's intent plays the user opening it, and
        // the routing happens during setup.
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class, open).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("EXTRA_KEY_INT", 0));
    }

    @Test
    public void aNotificationTheServiceShowedRoutesOnTheMainScreenWhenOpened() {
        assertTrue(StandInPushService.openNotification(1, "订单已完成", "{\"id\":\"8\",\"orderStatus\":3}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The app starts MainUserActivity from the application context, so the intent is read off
        // the application's shadow.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainUserActivity.class.getName(), open.getComponent().getClassName());
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class, open).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("EXTRA_KEY_INT", 0));
    }

    @Test
    public void aPushOfUnknownKindShowsNoDialogAndRoutesNowhere() {
        Robolectric.buildActivity(MainUserActivity.class).setup();
        push("未知消息", "{\"id\":\"9\"}");
        // A push of unknown kind in the foreground raises no dialog at all.
        assertNull(ShadowAlertDialog.getLatestDialog());

        goToBackground();
        push("未知消息", "{\"id\":\"9\"}");
        Intent open = openLastNotification("未知消息");
        // In the background the same push still posts a notification carrying the PushAction,
        // whose id stays the string "9".
        assertEquals("9", ((PushAction) open.getSerializableExtra("EXTRA_KEY_PUSH_DATA")).id);
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class, open).setup().get();
        // Opened, the notification leaves MainUserActivity starting nothing further.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
