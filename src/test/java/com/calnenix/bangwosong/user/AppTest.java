package com.calnenix.bangwosong.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.manager.AppSettings;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.RunnerDao;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.server.ReplacementServer;
import com.calnenix.bangwosong.user.dao.shopcart.FoodHistoryManager;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.util.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the app's tests: the replacement server runs beside the app, the endpoint setting points at it;
 * what the server prints (where the SMS codes appear) is kept.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ReplacementServer server;
    private static final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() {
        server = ReplacementServer.start(0, new PrintStream(serverOut, true, StandardCharsets.UTF_8));
        System.setProperty("bws.endpoint", server.endpoint());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test runs with a new Application, while the app's singletons (one per process on a device) would
     * keep the previous test's: each test starts from fresh ones, set up as the Application does.
     */
    @Before
    public void forgetSingletons() throws Exception {
        Class<?>[] singletons = {UserDao.class, StoreDao.class, RunnerDao.class, ImageConfigDao.class,
                NotificationHelper.class, SessionManager.class, LocationHelper.class, AppSettings.class};
        for (Class<?> type : singletons) {
            forget(type, "instance");
        }
        forget(ShopCartManager.class, "dbHelper");
        forget(FoodHistoryManager.class, "dbHelper");
        LocationHelper.init(RuntimeEnvironment.getApplication());
        AppSettings.init(RuntimeEnvironment.getApplication());
    }

    private static void forget(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The last code the server sent to the phone. */
    public static String smsCode(String phone) {
        Matcher m = Pattern.compile("phone=" + phone + " code=(\\d+)")
                .matcher(new String(serverOut.toByteArray(), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Runs the main looper until the condition holds (answers arrive from the server on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pull down while the server cannot be reached (the endpoint setting points at a closed port); returns once the
     * list has ended its refresh. As the gesture does, the list shows it refreshing and its listener reloads.
     */
    protected static void pullDownWithoutServer(PullToRefreshListView list) {
        System.setProperty("bws.endpoint", "http://127.0.0.1:1");
        try {
            list.setRefreshing(false);
            ReflectionHelpers.<PullToRefreshBase.OnRefreshListener2<ListView>>getField(list, "mOnRefreshListener2").onPullDownToRefresh(list);
            waitFor(() -> !list.isRefreshing());
        } finally {
            System.setProperty("bws.endpoint", server.endpoint());
        }
    }
}
