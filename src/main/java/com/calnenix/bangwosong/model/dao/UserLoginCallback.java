/*
 * Wraps the caller's login callback. For a result with code 0 it saves the user, the username and
 * the session cookie, then forwards the result, so the caller runs after the session is set up.
 * Failures pass straight to the caller.
 */
package com.calnenix.bangwosong.model.dao;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.util.LogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

class UserLoginCallback implements Callback {

    final UserDao userDao;
    final String username;
    final Callback callback;

    UserLoginCallback(UserDao userDao, String username, Callback<RequestResult<User>> callback) {
        this.userDao = userDao;
        this.username = username;
        this.callback = callback;
    }

    public void success(Object result, Response response) {
        handleLogin((RequestResult<User>)result, response);
    }

    public void failure(RetrofitError error) {
        callback.failure(error);
    }


    public void handleLogin(RequestResult<User> result, Response response) {
        // A null result skips saving and is forwarded as it is.
        if (result == null) {
            callback.success(result, response);
            return;
        }

        try {
            if (result.code == 0) {
                userDao.saveUser(result.data);

                SessionManager session = SessionManager.getInstance(userDao.context);
                session.saveUsername(username);

                String cookie = null;
                // The last header named exactly Set-Cookie wins; if there is none, null is saved
                // as the cookie.
                for (Header header : response.getHeaders()) {
                    cookie = "Set-Cookie".equals(header.getName()) ? UserDao.extractCookie(header.getValue()) : cookie;
                }
                userDao.session.saveCookie(cookie);
            }
        } catch (Exception e) {
            // Errors while saving are logged, and the finally block still reports success to the
            // caller.
            LogUtils.logErrorWithThrowable("UserDao", "login", e);
        } finally {
            callback.success(result, response);
        }
    }
}
