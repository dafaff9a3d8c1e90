/*
 * Checks that handleLogin stores the session cookie from a login answer's Set-Cookie header,
 * keeping the whole value of the first name=value pair even when it contains equals signs.
 */
package com.calnenix.bangwosong.model.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.user.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/** Login keeps the session cookie that the answer sets, as the whole value of its first pair. */
public class LoginCookieTest extends AppTest {

    @Test
    public void aCookieValueWithEqualsSignsIsKeptWhole() {
        Context app = RuntimeEnvironment.getApplication();
        RequestResult<User> result = new RequestResult<>();
        result.message = "";
        // The value ends in two equals signs and is followed by a Path attribute, so the stored
        // value must keep both trailing equals signs and leave out the attribute.
        Response response = new Response("http://127.0.0.1/UserApi/userLogin", 200, "OK",
                List.of(new Header("Set-Cookie", "token=YWJjZA==; Path=/")), null);
        // The outer callback does nothing; the test checks only the cookie that handleLogin leaves
        // in the SessionManager.
        new UserLoginCallback(UserDao.getInstance(app), "13800000000", new Callback<RequestResult<User>>() {
            @Override
            public void success(RequestResult<User> r, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        }).handleLogin(result, response);
        assertEquals("YWJjZA==", SessionManager.getInstance(app).getCookie());
    }
}
