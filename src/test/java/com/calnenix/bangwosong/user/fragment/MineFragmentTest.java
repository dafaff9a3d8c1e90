/*
 * Tests the mine tab of MainUserActivity. One test checks that its login row opens LoginActivity,
 * and that after logging in and a pause and resume the header shows the phone and hides the arrow.
 * The other checks that each row opens its screen, and that two rows pass fixed int extras. The
 * helpers switch to the tab and drain the started-activity queue, so each assertion sees only the
 * intents produced by the last click.
 */
package com.calnenix.bangwosong.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.bookfood.StoreTypeActivity;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.calnenix.bangwosong.user.activity.login.LoginActivity;
import com.calnenix.bangwosong.user.activity.mine.MineAddressActivity;
import com.calnenix.bangwosong.user.activity.mine.MineOrderActivity;
import com.calnenix.bangwosong.user.activity.mine.MineRefundActivity;
import com.calnenix.bangwosong.user.activity.mine.MineSpellOrderActivity;
import com.calnenix.bangwosong.user.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab: log in from it and its rows. */
public class MineFragmentTest extends AccountAppTest {

    /**
     * The tag lookup is null until the tab's fragment is added, and a hidden fragment would still
     * be found, so all three conditions are waited on.
     */
    static MainUserActivity mineTab(ActivityController<MainUserActivity> controller) {
        MainUserActivity main = controller.setup().get();
        main.findViewById(R.id.mine_tab).performClick();
        waitFor(() -> {
            Fragment mine = main.getSupportFragmentManager().findFragmentByTag("Mine");
            return mine != null && mine.isAdded() && !mine.isHidden();
        });
        return main;
    }

    static String phoneText(MainUserActivity main) {
        return ((TextView) main.findViewById(R.id.fm_mine_phone_txt)).getText().toString();
    }

    /** Classes of the activities the main screen started since the last call. */
    static java.util.List<String> started(MainUserActivity main) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Each call pops one intent and returns null once the queue is empty, so the loop collects
        // and clears everything started so far.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void newUserLogsInFromTheMineTab() {
        ActivityController<MainUserActivity> controller = Robolectric.buildActivity(MainUserActivity.class);
        MainUserActivity main = mineTab(controller);
        assertEquals("登录/注册", phoneText(main));
        // Discards intents started during setup, so the next list holds only the login row's
        // intent.
        started(main);
        main.findViewById(R.id.fm_mine_login_layout).performClick();
        assertEquals(java.util.List.of(LoginActivity.class.getName()), started(main));

        // logIn returns the phone it logged in with, which the header is expected to show.
        String phone = logIn();
        // The test relies on a pause and resume of the activity to make the tab show the logged-in
        // phone.
        controller.pause().resume();
        waitFor(() -> phone.equals(phoneText(main)));
        assertEquals(View.GONE, main.findViewById(R.id.fm_mine_arrow_img).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainUserActivity main = mineTab(Robolectric.buildActivity(MainUserActivity.class));
        started(main);
        int[] rows = {R.id.fm_mine_spell_order_layout, R.id.fm_mine_wait_to_pay_layout,
                R.id.fm_mine_food_order_layout, R.id.fm_mine_refund_layout,
                R.id.fm_mine_setting_layout, R.id.fm_mine_address_layout};
        // Paired with the row ids by index: each row click must start exactly the screen at the
        // same position and nothing else.
        Class<?>[] screens = {MineSpellOrderActivity.class, MineOrderActivity.class, StoreTypeActivity.class,
                MineRefundActivity.class, SettingActivity.class, MineAddressActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(java.util.List.of(screens[i].getName()), started(main));
        }
        main.findViewById(R.id.fm_mine_wait_to_receive_layout).performClick();
        // The wait-to-receive row opens its screen with 2 under EXTRA_KEY_INT; -1 is the default,
        // so a missing extra fails the check.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("EXTRA_KEY_INT", -1));
        main.findViewById(R.id.fm_mine_food_order_layout).performClick();
        // The food order row passes 9 under SP_KEY_USER_FOOD_TYPE.
        assertEquals(9, shadowOf(main).getNextStartedActivity().getIntExtra("SP_KEY_USER_FOOD_TYPE", -1));
    }
}
