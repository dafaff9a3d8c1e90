package com.calnenix.update.service;

import android.net.Uri;
import android.os.Environment;

import com.calnenix.update.model.AppVersion;
import com.calnenix.update.model.UpdateConfig;

import java.io.File;
import java.io.IOException;

/**
 * Called by UpdateApi on its worker thread; passes each step to the service's DownloadHandler on
 * the main thread. Progress is sent only when the whole percent changes.
 */
public class DownloadCallback {

    static final int MSG_PROGRESS = 1;
    static final int MSG_DONE = 2;
    static final int MSG_FAILED = 3;

    final DownloadingService service;
    final AppVersion version;
    private int lastPercent = -1;

    DownloadCallback(DownloadingService service, UpdateConfig config, AppVersion version) {
        this.service = service;
        this.version = version;
    }

    /** The app's download folder, under the last part of the package URL. */
    public File getTargetFile() {
        return new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(version.apkUrl).getLastPathSegment());
    }

    public void onProgress(long done, long total) {
        int percent = total > 0 ? (int) (done * 100 / total) : 0;
        if (percent != lastPercent) {
            lastPercent = percent;
            service.handler.obtainMessage(MSG_PROGRESS, percent, 0).sendToTarget();
        }
    }

    public void onSuccess(File file) {
        service.handler.obtainMessage(MSG_DONE, file).sendToTarget();
    }

    public void onFailure(IOException error) {
        service.handler.obtainMessage(MSG_FAILED, error).sendToTarget();
    }
}
