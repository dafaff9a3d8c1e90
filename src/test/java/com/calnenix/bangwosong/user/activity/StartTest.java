/*
 * Checks where the launcher splash leads. The first-launch flag in AppSettings is set before each
 * run. afterSplash builds the splash, asserts that nothing has started yet, advances the looper by
 * the 1500 ms delay and returns the intent it started. On a first launch that intent leads to the
 * Guide, whose go button starts the main screen and clears the flag; otherwise it leads straight
 * to the main screen.
 */
package com.calnenix.bangwosong.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calnenix.bangwosong.manager.AppSettings;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Job "start": the launcher splash waits 1500 ms, then first launch → Guide → main screen; later launches → main screen. */
public class StartTest extends AppTest {

    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek does not consume the intent, so none may exist before the delay runs.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() {
        AppSettings.getInstance().setFirstLaunch(true);
        Intent guideIntent = afterSplash();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.fvIntroduce);
        // Three pages, so index 2 is the last one; the go view must be visible there.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tvGo).getVisibility());
        guide.findViewById(R.id.tvGo).performClick();

        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainUserActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The go tap clears the flag, which is what sends later launches straight to the main
        // screen.
        assertFalse(AppSettings.getInstance().isFirstLaunch());
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class, mainIntent).setup().get();
        // The main screen is ready once the home fragment exists and the area text has been
        // filled.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BookFood") != null
                && ((TextView) main.findViewById(R.id.area)).length() > 0);
    }

    @Test
    public void laterLaunchesGoStraightToTheMainScreen() {
        AppSettings.getInstance().setFirstLaunch(false);
        assertEquals(MainUserActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
