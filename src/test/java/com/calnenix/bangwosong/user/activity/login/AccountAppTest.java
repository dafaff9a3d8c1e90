package com.calnenix.bangwosong.user.activity.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.api.RestService;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.util.PasswordEncoder;
import com.calnenix.bangwosong.util.StringUtil;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Base of the tests that need registered, logged-in users (SMS codes from AppTest's server output). */
public abstract class AccountAppTest extends AppTest {

    static int phoneSeq;

    /**
     * UserDao is a singleton holding the Application of the test that first used it; each test
     * runs with a new Application: AppTest starts each from a fresh one, this leaves none behind.
     */
    @After
    public void forgetUserDao() throws Exception {
        Field instance = UserDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        return String.format("1380000%04d", ++phoneSeq);
    }

    /** Runs the request and waits for its answer. */
    static void call(Consumer<Callback<RequestResult<User>>> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new Callback<RequestResult<User>>() {
            @Override
            public void success(RequestResult<User> result, Response response) {
                answer.set(result);
            }

            @Override
            public void failure(RetrofitError error) {
                answer.set(error);
            }
        });
        waitFor(() -> answer.get() != null);
    }

    /** Registers the phone on the server with the code it sends. */
    public static void register(String phone, String password) {
        RestService api = ApiClient.getRestService(RuntimeEnvironment.getApplication());
        call(cb -> api.userRegisterSms(phone, StringUtil.encode(phone), cb));
        call(cb -> api.userRegister(phone, smsCode(phone), PasswordEncoder.encode(password), cb));
    }

    /** A new registered user, logged in through UserDao; returns the phone. */
    public static String logIn() {
        String phone = newPhone();
        register(phone, "secret8");
        call(cb -> UserDao.getInstance(RuntimeEnvironment.getApplication()).login(phone, "secret8", cb));
        assertTrue(UserDao.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        return phone;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
