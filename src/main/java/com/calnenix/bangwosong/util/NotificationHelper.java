/*
 * Posts status-bar notifications through one shared NotificationManager. getInstance creates the
 * helper once, under a class lock, from the first caller's context, and later contexts are
 * ignored. Both posting paths use the app name when the title is empty, turn on default sound and
 * vibration, and post under the given id, so reusing an id replaces the earlier notification.
 */
package com.calnenix.bangwosong.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.calnenix.bangwosong.StringIds;

public final class NotificationHelper {
    
    private static NotificationHelper instance;
    
    private Context                    context;
    private final NotificationManager  notificationManager;
    
    private NotificationHelper(Context context) {
        // Keeping the application context means the long-lived helper does not hold on to the
        // caller's activity.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    
    public final static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showBuilderNotification(int id, String title, String content, boolean autocancel,
                                         Uri ringtone, PendingIntent pendingIntent, int smallIcon) {
        Notification.Builder builder = new Notification.Builder(this.context);
      
        // 设置PendingIntent
        builder.setContentIntent(pendingIntent);
        
        
        // 设置在Status Bar上显示的提示文字
        builder.setTicker(!TextUtils.isEmpty(title) ? title : this.context
                .getResources().getString(StringIds.app_name));
        
        // 设置通知的标题和内容
        builder.setContentTitle(TextUtils.isEmpty(title) ? this.context
                .getResources().getString(StringIds.app_name) : title);
        builder.setContentText(content);
        
        // 点击后是否自动删除图标
        builder.setAutoCancel(autocancel);
        builder.setSmallIcon(smallIcon);
        if (ringtone != null) {
           builder.setSound(ringtone);
        }
        builder.setDefaults(Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE);
        // build() exists only from Jelly Bean onward, so Honeycomb-era devices that reach this
        // method use getNotification() instead. The TargetApi annotation lets the newer call pass
        // lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notificationManager.notify(id, builder.build());
        } else {
            notificationManager.notify(id, builder.getNotification());
        }
    }
    
    @SuppressWarnings("deprecation")
    private void showLegacyNotification(int id, String title, String content, boolean autocancel,
                                        Uri ringtone, PendingIntent pendingIntent, int smallIcon) {
        // The ticker here is the content text, whereas the builder path uses the title.
        Notification notification = new Notification(smallIcon, content, System.currentTimeMillis());
      
        notification.when = System.currentTimeMillis();
        // Unlike the builder path, a notification that does not auto-cancel is also marked ongoing
        // here, so the user cannot clear it.
        if (autocancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        
        if (ringtone != null) {
            notification.sound = ringtone;
        }
        notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        notification.setLatestEventInfo(this.context, !TextUtils.isEmpty(title)?title:this.context.getResources().getString(StringIds.app_name), content,
                pendingIntent);
        notificationManager.notify(id, notification);
    }
    
    public void showNotification(int id, String title, String content, boolean autocancel,
                                 Uri ringtone, PendingIntent pendingIntent, int smallIcon) {
        // Notification.Builder first appeared in Honeycomb, and that version decides which path is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            showBuilderNotification(id, title, content, autocancel, ringtone, pendingIntent,
                    smallIcon);
        } else {
            showLegacyNotification(id, title, content, autocancel, ringtone, pendingIntent,
                    smallIcon);
        }
    }
}
