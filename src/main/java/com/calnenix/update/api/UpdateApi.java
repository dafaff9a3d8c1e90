/*
 * Fetches an update package over HTTP on one background thread and streams it into the file the
 * DownloadCallback names, reporting onProgress, then onSuccess or onFailure, all on that worker
 * thread. Because the executor has a single thread, downloads started back to back run one after
 * another, never at the same time.
 */
package com.calnenix.update.api;

import com.calnenix.update.service.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateApi {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Downloads url into the callback's target file on a worker thread, reporting progress, then
     * the file or the error (a partial file is deleted).
     */
    public static void download(final String url, final DownloadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = callback.getTargetFile();
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Any status other than 200, including redirects, is turned into an
                    // IOException, so the catch block deletes the target file and reports the
                    // failure.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    // getContentLength gives -1 when the server sends no length, and
                    // DownloadCallback then reports 0 percent for every chunk.
                    long total = connection.getContentLength();
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Progress is reported after each chunk of up to 8192 bytes; for a
                            // 8192000-byte package, the first chunk reports done 8192 of total
                            // 8192000.
                            callback.onProgress(done, total);
                        }
                    }
                    // Reached only after try-with-resources has closed both streams, so the file
                    // is complete on disk when the callback receives it.
                    callback.onSuccess(file);
                } catch (IOException e) {
                    file.delete();
                    callback.onFailure(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
