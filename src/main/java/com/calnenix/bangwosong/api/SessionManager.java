package com.calnenix.bangwosong.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The login session: the phone last logged in with and the server's token cookie, kept in the
 * "Session" preferences, which also hold the user's default address ("DefaultAddress").
 */
public class SessionManager {

    private static final String KEY_PHONE = "phone";
    private static final String KEY_COOKIE = "cookie";

    private static SessionManager instance;

    private final Context context;
    public final SharedPreferences preferences;

    private SessionManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("Session", Context.MODE_PRIVATE);
    }

    public static synchronized SessionManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new SessionManager(appContext);
        }
        return instance;
    }

    /** Stores the phone the user logged in with; getPhone reads it back. */
    public void saveUsername(String phone) {
        preferences.edit().putString(KEY_PHONE, phone).commit();
    }

    public String getPhone() {
        return preferences.getString(KEY_PHONE, "");
    }

    /** Stores the token value of the server's Set-Cookie; null removes it. */
    public void saveCookie(String cookie) {
        if (cookie == null) {
            preferences.edit().remove(KEY_COOKIE).commit();
        } else {
            preferences.edit().putString(KEY_COOKIE, cookie).commit();
        }
    }

    public String getCookie() {
        return preferences.getString(KEY_COOKIE, null);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getCookie());
    }

    /** Ends the session: the cookie and the default address go, the phone stays for the next login. */
    public void clear() {
        preferences.edit().remove(KEY_COOKIE).remove("DefaultAddress").commit();
    }
}
