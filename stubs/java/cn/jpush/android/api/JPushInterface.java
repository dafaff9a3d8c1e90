/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush push SDK (not served by the
 * package registries here). Written from the app's callers (BangWoSongApplication,
 * UserApplication, BaseActivity, MainUserActivity, UserDao, StoreDao, UserJPReceiver).
 * It keeps this device's registration id, alias and tags; setAlias/setTags answer
 * TagAliasCallback.gotResult(0, alias, tags) on the main looper. Pushes reach the app the way the
 * JPush service delivers them: a broadcast with the ACTION_* action, the app's package as
 * category and the EXTRA_* extras, sent by StandInPushService (the service side of this
 * stand-in). The app's receiver needs an intent-filter for these actions and that category.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_standin";

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static boolean debugMode;
    private static String alias = "";
    private static Set<String> tags = new HashSet<String>();

    /** Registers this device: a first run gets a registration id, announced by broadcast. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String registrationId = prefs.getString("registrationId", null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString("registrationId", registrationId).commit();
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
            StandInPushService.send(intent);
        }
        alias = prefs.getString("alias", "");
        tags = new HashSet<String>(prefs.getStringSet("tags", Collections.<String>emptySet()));
        log("init, registration id " + registrationId);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getName());
    }

    /** An empty alias unbinds the device's alias. */
    public static void setAlias(Context context, String newAlias, final TagAliasCallback callback) {
        remember(context);
        alias = newAlias == null ? "" : newAlias;
        save();
        answer(callback);
    }

    public static void setTags(Context context, Set<String> newTags, final TagAliasCallback callback) {
        remember(context);
        tags = newTags == null ? new HashSet<String>() : new HashSet<String>(newTags);
        save();
        answer(callback);
    }

    static Context context() {
        return appContext;
    }

    static String alias() {
        return alias;
    }

    static Set<String> tags() {
        return Collections.unmodifiableSet(tags);
    }

    private static void remember(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private static void save() {
        if (appContext != null) {
            appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("alias", alias).putStringSet("tags", new HashSet<String>(tags)).commit();
        }
    }

    private static void answer(final TagAliasCallback callback) {
        final String currentAlias = alias;
        final Set<String> currentTags = new HashSet<String>(tags);
        log("alias " + currentAlias + ", tags " + currentTags);
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, currentAlias, currentTags);
                }
            });
        }
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
