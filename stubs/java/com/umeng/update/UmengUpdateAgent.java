/*
 * Stand-in for com.umeng.update.UmengUpdateAgent of the UMeng auto-update SDK (not served by the
 * package registries here). Written from the app's caller (MainUserActivity). There is no update
 * server for this app, so a check always finds the installed version current and shows nothing;
 * with "only on Wi-Fi" set, no check is made off Wi-Fi, as the SDK does.
 */
package com.umeng.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        if (updateOnlyWifi && !onWifi(context)) {
            Log.d("UmengUpdate", "not on Wi-Fi, update check skipped");
            return;
        }
        Log.d("UmengUpdate", "no update for " + context.getPackageName());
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
