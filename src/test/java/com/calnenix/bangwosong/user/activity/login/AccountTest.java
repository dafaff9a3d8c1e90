/*
 * Drives the login, registration and password-reset screens through Robolectric against the test
 * server, and checks each outcome by the latest toast, by whether the activity finishes, and by
 * the logged-in state in UserDao and SessionManager. A click never builds the next screen: the
 * intent it starts is read from the shadow and the test builds the activity from that intent, so
 * any extras the app set reach it. Phones come from newPhone, so each test registers a number not
 * used earlier in the run. Network answers arrive asynchronously, so every check that depends on
 * the server sits behind waitFor.
 */
package com.calnenix.bangwosong.user.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.mine.MineAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Log in, register, reset the password and lose the login, against the replacement server. */
public class AccountTest extends AccountAppTest {

    /**
     * Builds a fresh LoginActivity, fills both fields and clicks login, then returns without
     * waiting; callers choose to wait for finishing or for a toast, while the refused cases check
     * the state right after the click.
     */
    static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etPhone, phone);
        type(activity, R.id.etPW, password);
        activity.findViewById(R.id.tvLogin).performClick();
        return activity;
    }

    @Test
    public void logInWithRegisteredPhone() {
        String phone = newPhone();
        register(phone, "secret1");

        LoginActivity activity = login(phone, "secret1");
        // The activity finishing marks a successful login, so the checks below run only after the
        // asynchronous answer has been handled.
        waitFor(activity::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The login must be recorded in both UserDao and SessionManager, so each is checked
        // separately.
        assertTrue(UserDao.getInstance(activity).isLoggedIn());
        assertTrue(SessionManager.getInstance(activity).isLoggedIn());
        // the next login screen offers the phone again
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new login screen prefills the phone, which shows the number was stored by the login
        // above.
        assertEquals(phone, ((EditText) next.findViewById(R.id.etPhone)).getText().toString());
    }

    @Test
    public void registerWithTheCodeTheServerSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvRegister).performClick();
        // Only the started intent is recorded here; RegisterActivity is built from it below.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        String phone = newPhone();
        type(activity, R.id.phone_input, phone);
        activity.findViewById(R.id.send_code).performClick();
        // The disabled send-code button is taken as the sign that the request went out; the next
        // line then requires the server to have issued a code for this phone.
        waitFor(() -> !activity.sendCodeButton.isEnabled());
        assertNotNull(smsCode(phone));

        type(activity, R.id.auth_code, smsCode(phone));
        type(activity, R.id.password_new_input, "secret2");
        activity.findViewById(R.id.submit).performClick();
        // Registration ends by finishing the activity, so the toast check waits for that.
        waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        String phone = newPhone();
        // Registered with the old password so that the final login can only succeed if the reset
        // took effect.
        register(phone, "old-secret");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        type(activity, R.id.phone_input, phone);
        activity.findViewById(R.id.send_code).performClick();
        waitFor(() -> !activity.sendCodeButton.isEnabled());
        type(activity, R.id.auth_code, smsCode(phone));
        type(activity, R.id.password_new_input, "new-secret");
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password is the real proof of the reset, beyond the success
        // toast.
        LoginActivity again = login(phone, "new-secret");
        waitFor(again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPhoneIsRefused() {
        // Spaces only: the test expects them to count as an empty phone, refused before any
        // request, so the toast is read at once and the screen stays open.
        LoginActivity activity = login("  ", "secret");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void badPhoneFormatIsRefusedBeforeSendingACode() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // This number is rejected by the app's format check, which runs synchronously before any
        // code is requested.
        type(activity, R.id.phone_input, "17012345678");
        activity.findViewById(R.id.send_code).performClick();
        assertEquals("号码格式错误", ShadowToast.getTextOfLatestToast());
        // The button staying enabled shows no send-code request was made.
        assertTrue(activity.sendCodeButton.isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        String phone = newPhone();
        register(phone, "secret3");

        LoginActivity activity = login(phone, "wrong");
        // A wrong password is reported by a toast carrying the server's message rather than by
        // finishing, so the wait is on that toast text itself.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserDao.getInstance(activity).isLoggedIn());
    }

    @Test
    public void aLostLoginOpensOneLoginScreen() {
        // Restarting the server makes it drop its logins, so the session the app still holds is no
        // longer accepted even though the app was never told.
        logIn();
        // the server forgets every login
        server.stop();
        startServer();

        MineAddressActivity screen = Robolectric.buildActivity(MineAddressActivity.class).setup().get();
        // The screen's first request comes back as not logged in, announced by this toast.
        waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        List<String> started = new ArrayList<>();
        // Drains every intent the screen started, so a second login screen from another failed
        // request would show up in the list.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        // Exactly one LoginActivity must have been started, while the address screen itself stays
        // open and UserDao no longer reports a login.
        assertEquals(List.of(LoginActivity.class.getName()), started);
        assertFalse(screen.isFinishing());
        assertFalse(UserDao.getInstance(screen).isLoggedIn());
    }
}
