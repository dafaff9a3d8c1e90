package com.calnenix.update.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ApkInstaller {

    /**
     * Opens the package installer on the downloaded file. NEW_TASK, as a service starts it.
     */
    public static Intent getInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
