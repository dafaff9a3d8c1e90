/*
 * Drives the settings screen under Robolectric in two tests. The first logs in through the
 * inherited helper and confirms the log-out dialog. It then checks that the user DAO and the
 * session manager both report logged out, and that a newly built settings screen hides the log-out
 * button. The second follows the feedback and about rows, then the about screen's agreement link.
 * Each click is checked by reading the next started activity off the shadow before the next click,
 * so every intent is matched to the tap that produced it.
 */
package com.calnenix.bangwosong.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.HtmlActivity;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.umeng.fb.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings: log out, feedback, about. */
public class SettingTest extends AccountAppTest {

    @Test
    public void logOutReturnsToTheMainScreen() {
        // The log-out button is shown only with a logged-in user, which the later fresh screen,
        // built after logging out, confirms by contrast.
        logIn();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = activity.findViewById(R.id.logout_button);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        // The test takes the latest AlertDialog Robolectric recorded, so the click must show the
        // confirmation synchronously.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否退出登录?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity finishes only after the positive button's work completes, so the test polls
        // instead of asserting at once.
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainUserActivity.class.getName(), next.getComponent().getClassName());
        // Login state is checked in both the DAO and SessionManager, since each keeps its own flag
        // and both must be cleared.
        assertFalse(UserDao.getInstance(activity).isLoggedIn());
        assertFalse(SessionManager.getInstance(activity).isLoggedIn());
        // logged out, the settings screen offers no log out
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.logout_button).getVisibility());
    }

    @Test
    public void feedbackAndAboutWithTheAgreement() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.feedback_item).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.about_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());

        // Building AboutUsActivity from the captured intent hands it exactly the extras the
        // settings screen sent.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        about.findViewById(R.id.agreement_txt).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // The agreement URL is built on the test server's endpoint, so the page opens against this
        // run's server.
        assertEquals(server.endpoint() + "/Other/agreement", page.getStringExtra("EXTRA_KEY_HTML_URL"));
    }
}
