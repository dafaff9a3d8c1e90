package com.calnenix.bangwosong.user.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RestService;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.server.ReplacementServer;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.wxapi.WXPayEntryActivity;
import com.calnenix.bangwosong.util.PasswordEncoder;
import com.calnenix.bangwosong.util.StringUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The VIP screen (started by its intent) against the replacement server and the payment stand-ins. */
public class VipTest extends AppTest {

    static final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();
    VipActivity vip;

    @BeforeClass
    public static void startServer() {
        server = ReplacementServer.start(0, new PrintStream(serverOut, true, StandardCharsets.UTF_8));
        System.setProperty("bws.endpoint", server.endpoint());
    }

    @Before
    public void open() {
        vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor(() -> vip.adapter.getCount() == 3 && !vip.isLoading());
    }

    View row(int position) {
        return vip.adapter.getView(position, null, vip.listView.getRefreshableView());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void plansFromTheServer() {
        assertEquals("会员中心", text(vip.getWindow().getDecorView(), R.id.tvHeaderTitle));
        assertEquals("月度会员", text(row(0), R.id.vip_name));
        assertEquals("￥15.0/30天", text(row(0), R.id.vip_price));
        assertEquals("365天内每单配送费减2元", text(row(2), R.id.vip_des));
    }

    @Test
    public void purchaseByWechatAndByAlipayEndsUnpaid() {
        logIn(RuntimeEnvironment.getApplication());
        row(0).performClick();
        assertTrue(vip.dialog.isShowing());
        vip.wechatPayView.performClick();
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = shadowOf(vip.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), result[0].getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, result[0]).setup();
        waitFor(() -> "支付已取消或失败".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        row(1).performClick();
        vip.alipayView.performClick();
        waitFor(() -> "支付已取消或失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new user registered on the server (SMS code from its output) and logged in through the app. */
    static void logIn(Application app) {
        String phone = "13922223333";
        RestService api = ApiClient.getRestService(app);
        Object[] answer = new Object[1];
        Callback cb = new Callback<Object>() {
            @Override
            public void success(Object o, Response r) {
                answer[0] = o;
            }

            @Override
            public void failure(RetrofitError e) {
                throw new AssertionError(e);
            }
        };
        api.userRegisterSms(phone, StringUtil.encode(phone), cb);
        waitFor(() -> answer[0] != null);
        Matcher code = Pattern.compile("phone=" + phone + " code=(\\d+)")
                .matcher(new String(serverOut.toByteArray(), StandardCharsets.UTF_8));
        assertTrue(code.find());
        answer[0] = null;
        api.userRegister(phone, code.group(1), PasswordEncoder.encode("secret8"), cb);
        waitFor(() -> answer[0] != null);
        answer[0] = null;
        UserDao.getInstance(app).login(phone, "secret8", cb);
        waitFor(() -> answer[0] != null);
    }
}
