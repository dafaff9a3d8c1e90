package com.calnenix.bangwosong.user.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RestService;
import com.calnenix.bangwosong.model.Push;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.server.ReplacementServer;
import com.calnenix.bangwosong.server.ServerDataForTests;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.PullGestures;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.HtmlActivity;
import com.calnenix.bangwosong.user.component.PushItemView;
import com.calnenix.bangwosong.util.PasswordEncoder;
import com.calnenix.bangwosong.util.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The message centre (Mine tab's message icon) against the replacement server. */
public class NotifiCenterTest extends AppTest {

    static final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

    /** Same as AppTest's, but keeps what the server prints, where the SMS codes appear. */
    @BeforeClass
    public static void startServer() {
        server = ReplacementServer.start(0, new PrintStream(serverOut, true, StandardCharsets.UTF_8));
        System.setProperty("bws.endpoint", server.endpoint());
    }

    static void call(java.util.function.Consumer<Callback<Object>> request) {
        AtomicBoolean done = new AtomicBoolean();
        request.accept(new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
                done.set(true);
            }

            @Override
            public void failure(RetrofitError error) {
                throw new AssertionError(error);
            }
        });
        waitFor(done::get);
    }

    /** A new user registered on the server and logged in through the app. */
    static void logIn(Application app) throws Exception {
        Field instance = UserDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        String phone = "13911112222";
        RestService api = ApiClient.getRestService(app);
        call(cb -> api.userRegisterSms(phone, StringUtil.encode(phone), (Callback) cb));
        Matcher code = Pattern.compile("phone=" + phone + " code=(\\d+)")
                .matcher(new String(serverOut.toByteArray(), StandardCharsets.UTF_8));
        assertTrue(code.find());
        call(cb -> api.userRegister(phone, code.group(1), PasswordEncoder.encode("secret8"), (Callback) cb));
        call(cb -> UserDao.getInstance(app).login(phone, "secret8", (Callback) cb));
        assertTrue(UserDao.getInstance(app).isLoggedIn());
    }

    @Test
    public void messagesFromTheServerOverTwoPagesAndARowOpensItsPage() throws Exception {
        // 3 notices in the data file and 9 more: two pages.
        ServerDataForTests.addNotices(server, 9);
        logIn(RuntimeEnvironment.getApplication());
        NotifiCenterActivity centre = Robolectric.buildActivity(NotifiCenterActivity.class).setup().get();
        waitFor(() -> centre.adapter.getCount() == 10);
        assertEquals("消息中心", ((TextView) centre.findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals("通知9", ((Push) centre.adapter.getItem(0)).title);
        assertEquals(PullToRefreshBase.Mode.BOTH, centre.listView.getMode());

        PullGestures.pullUp(centre.listView);
        waitFor(() -> centre.adapter.getCount() == 12);
        assertEquals("通知9", ((Push) centre.adapter.getItem(0)).title);
        assertEquals("欢迎使用帮我送", ((Push) centre.adapter.getItem(11)).title);
        assertEquals(2, centre.pageNumber);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, centre.listView.getMode());

        PullGestures.scrollToTop(centre.listView);
        ListView list = centre.listView.getRefreshableView();
        PushItemView row = null;
        for (int i = 0; row == null; i++) {
            if (list.getChildAt(i) instanceof PushItemView) {
                row = (PushItemView) list.getChildAt(i);
            }
        }
        row.performClick();
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("通知详情", page.getStringExtra("EXTRA_KEY_HTML_TITLE"));
        assertEquals(server.endpoint() + "/PushApi/detail?id=" + ((Push) centre.adapter.getItem(0)).id,
                page.getStringExtra("EXTRA_KEY_HTML_URL"));
    }
}
