/*
 * Service that downloads an update APK and launches its installer. Each start command reads the
 * AppVersion and UpdateConfig extras, makes a new UpdateNotifier and starts a download unless one
 * is already in progress. DownloadCallback receives this service with the config and version.
 * installApk starts the install intent for a file and then stops the service.
 */
package com.calnenix.update.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.calnenix.update.api.UpdateApi;
import com.calnenix.update.model.AppVersion;
import com.calnenix.update.model.UpdateConfig;
import com.calnenix.update.util.ApkInstaller;
import com.calnenix.update.util.UpdateNotifier;

import java.io.File;

public class DownloadingService extends Service {

    int downloadCount = 0;
    /**
     * While true, further start commands skip the download request.
     */
    boolean downloading = false;

    Handler handler = new DownloadHandler(this);
    UpdateNotifier updater;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppVersion version = (AppVersion) intent.getSerializableExtra("APP_VERSION");
        UpdateConfig config = (UpdateConfig) intent.getSerializableExtra("UPDATE_CONFIG");

        // The notifier is replaced on every start command, even one that starts no new download.
        updater = new UpdateNotifier(this, config, version);

        startDownload(config, version);

        // A restart after the system killed the service gets this intent again.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startDownload(UpdateConfig config, AppVersion version) {

        if (!downloading) {
            downloading = true;

            // The download runs from version.apkUrl, so a redelivered intent with the same extras
            // requests the same file again.
            UpdateApi.download(version.apkUrl, new DownloadCallback(this, config, version));
        }
    }

    final void installApk(File file) {
        Intent installIntent = ApkInstaller.getInstallIntent(file);
        startActivity(installIntent);
        // The service stops as soon as the installer activity has been started.
        stopSelf();
    }
}
