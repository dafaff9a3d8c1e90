package com.calnenix.update.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

/**
 * Runs the download's steps on the main thread: progress to the notification, the finished file to
 * the installer, a failure to the notification and the service's end.
 */
class DownloadHandler extends Handler {
    final DownloadingService service;

    DownloadHandler(DownloadingService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case DownloadCallback.MSG_PROGRESS:
            service.downloadCount = msg.arg1;
            service.updater.showProgress(msg.arg1);
            break;
        case DownloadCallback.MSG_DONE:
            service.downloading = false;
            service.updater.cancel();
            service.installApk((File) msg.obj);
            break;
        case DownloadCallback.MSG_FAILED:
            service.downloading = false;
            service.updater.showFailed();
            service.stopSelf();
            break;
        default:
            break;
        }
    }
}
