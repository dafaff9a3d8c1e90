/*
 * Starts DownloadingService with an AppVersion pointing at the test server's apk and a default
 * UpdateConfig, then waits for the service to stop itself. It checks the return mode the service
 * asks for on restart. It then checks that the service asks to install a file that is byte for
 * byte the apk shipped in the test resources.
 */
package com.calnenix.update.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.update.model.AppVersion;
import com.calnenix.update.model.UpdateConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The update download service, started by its intent, against the replacement server's download. */
public class DownloadingServiceTest extends AppTest {

    @Test
    public void downloadsTheApkAndAsksToInstallIt() throws Exception {
        AppVersion version = new AppVersion();
        version.apkUrl = server.endpoint() + "/download/bangwosong-update.apk";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadingService.class)
                .putExtra("APP_VERSION", version).putExtra("UPDATE_CONFIG", new UpdateConfig());
        // create then startCommand with start id 1 plays the system starting the service from the
        // intent.
        DownloadingService service = Robolectric.buildService(DownloadingService.class, start).create().startCommand(0, 1).get();
        // The service stops itself once the download is written, so waiting for that comes before
        // reading the install intent.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // restarted after the system killed it, it is handed this intent again
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(start, 0, 2));

        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package-archive MIME type makes the view intent an install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream shipped = getClass().getResourceAsStream("/replacement-server/download/bangwosong-update.apk")) {
            // The intent's data is a file path, and comparing all of its bytes with the served
            // resource shows the whole download was saved.
            assertArrayEquals(shipped.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        }
    }
}
