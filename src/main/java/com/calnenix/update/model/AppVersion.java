package com.calnenix.update.model;

import java.io.Serializable;

/**
 * A published version of the app, handed to DownloadingService as the APP_VERSION extra: apkUrl is
 * where its package is downloaded from.
 */
public class AppVersion implements Serializable {

    public String apkUrl;
}
