/*
 * Stand-in for com.umeng.update.UmengUpdateAgent of the UMeng auto-update SDK (not served by the
 * package registries here). Written from the app's caller (MainUserActivity). It checks as the SDK
 * does, against the replacement server (the app's endpoint setting, ApiClient.getEndpoint()): off
 * the main thread it sends GET /update/check with the app's UMENG_APPKEY meta-data and installed
 * versionCode; the server answers whether its latest version is newer. On the main looper a newer
 * version shows the SDK's dialog (发现新版本: versionName and notes; 立即更新 opens the download URL,
 * 以后再说 closes it); otherwise nothing shows. With "only on Wi-Fi" set, no check is made off Wi-Fi.
 */
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calnenix.bangwosong.api.ApiClient;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UmengUpdateAgent {

    private static final String TAG = "UmengUpdate";
    private static boolean updateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(final Context context) {
        if (updateOnlyWifi && !onWifi(context)) {
            Log.d(TAG, "not on Wi-Fi, update check skipped");
            return;
        }
        final String url;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appKey = app.metaData == null ? null : app.metaData.getString("UMENG_APPKEY");
            int versionCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
            url = ApiClient.getEndpoint() + "/update/check?appkey=" + URLEncoder.encode(String.valueOf(appKey), "UTF-8")
                    + "&versionCode=" + versionCode;
        } catch (Exception e) {
            Log.w(TAG, "update check not made", e);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = check(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        show(context, answer);
                    }
                });
            }
        }, TAG).start();
    }

    /** The server's answer, or null when the check failed. */
    private static JSONObject check(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "update check answered " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            Log.w(TAG, "update check failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void show(final Context context, JSONObject answer) {
        if (answer == null || !answer.optBoolean("update")) {
            Log.d(TAG, answer == null ? "update check failed" : "no update for " + context.getPackageName());
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return; // a dialog needs a showing activity
        }
        final String url = answer.optString("url");
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本：" + answer.optString("versionName") + "\n\n" + answer.optString("notes"))
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
