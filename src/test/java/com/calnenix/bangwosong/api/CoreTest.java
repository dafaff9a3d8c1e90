package com.calnenix.bangwosong.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.calnenix.bangwosong.user.activity.login.LoginActivity;
import com.calnenix.bangwosong.user.activity.setting.SettingActivity;
import com.calnenix.bangwosong.util.PageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The rules every screen rests on: result codes, the login cookie, page counts, signed image URLs. */
public class CoreTest extends AccountAppTest {

    @Test
    public void resultCodesZeroOneTwo() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RequestResult<Object> ok = new RequestResult<>();
        ok.message = "";
        assertFalse(screen.checkResult(ok));
        assertNull(ShadowToast.getTextOfLatestToast());

        RequestResult<Object> refused = new RequestResult<>();
        refused.code = 2;
        refused.message = "库存不足";
        assertTrue(screen.checkResult(refused));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        RequestListResult<Object> noLogin = new RequestListResult<>();
        noLogin.code = 1;
        noLogin.message = "";
        assertTrue(screen.checkListResult(noLogin));
        waitFor(() -> true);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginCookieIsKeptAndSentBack() {
        assertEquals(1, refresh().code);
        String phone = logIn();
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(session.getCookie().length() > 0);
        RequestResult<User> me = refresh();
        assertEquals(0, me.code);
        assertEquals(phone, me.data.phone);
        session.clear();
        assertEquals(1, refresh().code);
    }

    @Test
    public void pageCounts() {
        assertEquals(0, PageUtil.getPageCount(0, 10));
        assertEquals(1, PageUtil.getPageCount(10, 10));
        assertEquals(2, PageUtil.getPageCount(11, 10));
        assertEquals(0, PageUtil.getPageCount(5, 0));
    }

    @Test
    public void signedImageUrlIsAcceptedAndATamperedOneIsNot() throws Exception {
        ImageSize size = new ImageSize();
        size.width = 240;
        size.height = 240;
        size.quality = 80;
        String url = ApiClient.getSignedImageUrl("store-1", size);
        assertEquals(200, status(url));
        assertEquals(403, status(url.replace("Signature=", "Signature=x")));
    }

    private static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private static RequestResult<User> refresh() {
        AtomicReference<RequestResult<User>> answer = new AtomicReference<>();
        ApiClient.getRestService(RuntimeEnvironment.getApplication()).userRefresh(new Callback<RequestResult<User>>() {
            @Override
            public void success(RequestResult<User> result, Response response) {
                answer.set(result);
            }

            @Override
            public void failure(RetrofitError error) {
                throw error;
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }
}
