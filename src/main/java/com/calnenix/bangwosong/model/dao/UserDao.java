/*
 * Singleton that owns the logged-in user. login sends the encoded password through the REST
 * service with a UserLoginCallback; on success, that callback saves the user to loginUser.dat and
 * saves the cookie and username to the SessionManager. saveUser and deleteUser keep the JSON file,
 * the cached user and the JPush alias in step, getUser reloads the user from the file, and the
 * default address is kept in the session preferences.
 */
package com.calnenix.bangwosong.model.dao;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.util.PasswordEncoder;

import java.io.File;

import org.apache.commons.io.FileUtils;

import retrofit.Callback;

public class UserDao {

    private static UserDao instance;

    /**
     * Package-private, like session, so that UserLoginCallback can reach them.
     */
    Context context;

    private final String userPath;
    private User user;
    final SessionManager session;

    private UserDao(Context context) {
        this.context = context.getApplicationContext();
        final String filesDir = context.getFilesDir().toString();
        userPath = filesDir + "/loginUser.dat";
        session = SessionManager.getInstance(context);
    }

    public static UserDao getInstance(Context context) {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao(context);
                }
            }
        }

        return instance;
    }

    /**
     * Takes the value of the first cookie pair, all of it after the first '='. Example:
     * "token=abc=; Path=/" gives "abc=". Null or empty input gives "".
     */
    static String extractCookie(String setCookieStr) {
        String cookie = "";

        if (!TextUtils.isEmpty(setCookieStr)) {
            String[] cookieStr = setCookieStr.split(";");
            String token = cookieStr[0];
            // Without an '=' the index is -1, so the whole first pair is kept: "abc; Path=/" gives
            // "abc".
            cookie = token.substring(token.indexOf('=') + 1);
        }

        return cookie;
    }

    void bindAlias(User user) {
        // The alias is the user's id as a string, passed through PasswordEncoder.encode. A 6002
        // result makes UserAliasCallback call this again.
        String deviceAlias = "" + user.id;
        deviceAlias = PasswordEncoder.encode(deviceAlias);
        JPushInterface.setAlias(context, deviceAlias, new UserAliasCallback(this, user));
    }

    final void unbindAlias() {
        JPushInterface.setAlias(context, "", new UnbindAliasCallback(this));
    }

    /**
     * Reloads from the file whenever the cache is null or not validated. A missing file or a read
     * error leaves the cached value as it was, which may be null.
     */
    public User getUser() {
        if (user == null || !user.isValidated()) {
            try {
                File userFile = new File(userPath);
                if (userFile.exists()) {
                    byte[] data = FileUtils.readFileToByteArray(userFile);
                    String userStr = new String(data, "utf-8");
                    user = ApiClient.gson.fromJson(userStr, User.class);
                }
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("UserDao", "get", e);
            }
        }
        return user;
    }

    public void saveDefaultAddress(Address address) {
        String addressInfo = ApiClient.gson.toJson(address);
        if (!TextUtils.isEmpty(addressInfo)){
            // Stored under DefaultAddress, the same key that clearDefaultAddress removes.
            session.preferences.edit().putString("DefaultAddress", addressInfo).commit();
        }

    }

    public void login(final String username, final String password, final Callback<RequestResult<User>> callback) {
        // Only the encoded password is sent. The username goes to the callback so it can be stored
        // in the session after a successful login.
        final String encodedPassword = PasswordEncoder.encode(password);
        Callback<RequestResult<User>> myCallback = new UserLoginCallback(this, username, callback);
        ApiClient.getRestService(context).userLogin(username, encodedPassword, myCallback);
    }


    public boolean saveUser(User user) {
        boolean result = false;

        // Null users and users that are not validated are refused without touching the file.
        if (user == null || !user.isValidated()) {
            return result;
        }

        try {
            File userFile = new File(userPath);
            FileUtils.writeByteArrayToFile(userFile, ApiClient.gson.toJson(user).getBytes());
            // The cache and the alias are updated only after the write succeeds.
            this.user = user;
            this.bindAlias(this.user);
            result = true;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("UserDao", "save", e);
        }

        return result;
    }

    public boolean deleteUser() {
        // The cache is cleared first, so if the delete fails and the file remains, the next
        // getUser reads it back.
        user = null;
        boolean result = false;

        try {
            File userFile = new File(userPath);
            FileUtils.forceDelete(userFile);
            unbindAlias();
            result = true;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("UserDao", "delete", e);
        }

        return result;
    }

    public void clearDefaultAddress(){
        session.preferences.edit().remove("DefaultAddress").commit();
    }

    public boolean isLoggedIn() {
        User user = getUser();
        boolean isUserValidated = (user != null && user.isValidated());
        // Needs both a validated stored user and a logged-in session.
        return isUserValidated && session.isLoggedIn();
    }

    public void logout() {
        // The session is cleared even when deleting the user file fails, since deleteUser catches
        // its own errors.
        deleteUser();
        session.clear();
    }
}
