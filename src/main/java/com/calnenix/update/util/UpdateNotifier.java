/*
 * Keeps one download notification under a fixed ID, so each showProgress or showFailed call
 * replaces the one before and cancel removes whichever is showing. On Android 8 and later the
 * constructor registers a low-importance channel, and every notification is built for that
 * channel.
 */
package com.calnenix.update.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.calnenix.update.model.AppVersion;
import com.calnenix.update.model.UpdateConfig;

/**
 * The download's notification: progress while it runs, a note when it failed, gone once it is done.
 */
public class UpdateNotifier {

    private static final int NOTIFICATION_ID = 0x0D0A;
    private static final String CHANNEL_ID = "update_download";

    private final Service service;
    private final NotificationManager manager;

    public UpdateNotifier(Service service, UpdateConfig config, AppVersion version) {
        this.service = service;
        this.manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
    }

    private Notification.Builder builder() {
        // The channel-aware builder is used only on Android O and later, where the constructor has
        // created the channel; older versions take the plain builder.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(service, CHANNEL_ID) : new Notification.Builder(service);
        return builder.setContentTitle(service.getApplicationInfo().loadLabel(service.getPackageManager()));
    }

    public void showProgress(int percent) {
        manager.notify(NOTIFICATION_ID, builder()
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentText("正在下载新版本 " + percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true)
                .build());
    }

    public void showFailed() {
        manager.notify(NOTIFICATION_ID, builder()
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentText("新版本下载失败")
                .setAutoCancel(true)
                .build());
    }

    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}
