/*
 * Builds MainUserActivity against the replacement server and checks the header and fragments
 * behind each of its five tabs, the cart badge, the back-twice exit, the update offer, and the
 * toast for a successful answer. Fragments are looked up by their tags ("BookFood", "Market",
 * "AddOrder", "ShopCar", "Mine"). Because server answers arrive asynchronously, each tab click is
 * followed by waitFor on that tab's fragment.
 */
package com.calnenix.bangwosong.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.bookfood.SearchStoreActivity;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job "main screen": five tabs swap their fragments and the header, the cart badge counts the cart, back twice
 * leaves, a newer version on the server is offered for download.
 */
public class MainUserActivityTest extends AppTest {

    private static String text(MainUserActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Counts as shown only if the fragment is found, added and not hidden, so a tab that was
     * hidden, removed or never opened all read as not shown.
     */
    private static boolean shown(MainUserActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void tabsSwapFragmentsAndHeaderAndTheBadgeCountsTheCart() {
        // The cart is seeded before the activity is built, so the badge is filled from it when the
        // screen is created.
        new ShopCartManager(RuntimeEnvironment.getApplication())
                .addItem(new ShopCartItem(1, "片儿川", 18, 18, 120, "", "", 1, "老杭州面馆"));
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        // The home tab is chosen at start-up, but the test waits until its fragment is actually
        // displayed.
        waitFor(() -> shown(main, "BookFood"));
        assertEquals("99+", text(main, R.id.car_badge));
        assertEquals(View.VISIBLE, main.findViewById(R.id.area).getVisibility());

        main.findViewById(R.id.market_tab).performClick();
        waitFor(() -> shown(main, "Market"));
        assertFalse(shown(main, "BookFood"));
        assertEquals("云超市", text(main, R.id.title));
        main.findViewById(R.id.add_order_tab).performClick();
        waitFor(() -> shown(main, "AddOrder"));
        assertEquals("拼单", text(main, R.id.title));
        main.findViewById(R.id.shop_car_tab).performClick();
        waitFor(() -> shown(main, "ShopCar"));
        assertEquals("购物车", text(main, R.id.title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.badge).getVisibility());
        main.findViewById(R.id.mine_tab).performClick();
        waitFor(() -> shown(main, "Mine"));
        assertEquals("我的", text(main, R.id.title));
        // The Mine tab makes the right header button INVISIBLE, which keeps its space but hides
        // it, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.right).getVisibility());

        main.findViewById(R.id.book_food_tab).performClick();
        waitFor(() -> shown(main, "BookFood"));
        // On the home tab the title view is GONE, while the area view takes its place as checked
        // above. The right button then opens the store search.
        assertEquals(View.GONE, main.findViewById(R.id.title).getVisibility());
        main.findViewById(R.id.right).performClick();
        assertEquals(SearchStoreActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedForDownload() {
        Robolectric.buildActivity(MainUserActivity.class).setup();
        // The first launch runs against the server's default version. The test waits for the
        // update check to log "no update" and then expects no dialog.
        waitFor(() -> ShadowLog.getLogsForTag("UmengUpdate").stream().anyMatch(log -> log.msg.startsWith("no update")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The server is shared by every test in the class, so the published version 2 is withdrawn
        // in finally to keep the other tests on "no update".
        assertTrue(server.publishVersion(2, "1.1", "新增拼单提醒"));
        try {
            MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the work the button click posted, after which the activity has started a view
            // intent for the download URL.
            ShadowLooper.idleMainLooper();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(server.endpoint() + "/download/bangwosong-update.apk", view.getDataString());
        } finally {
            server.withdrawVersion(2);
        }
    }

    @Test
    public void theMessageOfASuccessfulAnswerIsShownOnce() {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        // The condition holds at once, so this only idles the main looper. Toasts posted during
        // start-up are then counted before the check.
        waitFor(() -> true);
        int shown = ShadowToast.shownToastCount();
        RequestResult<Object> ok = new RequestResult<>();
        ok.message = "已更新";
        // A result carrying a message makes checkResult return false and show exactly one toast,
        // hence shown + 1.
        assertFalse(main.checkResult(ok));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }
}
