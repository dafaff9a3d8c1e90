/*
 * Drives the delivery-point chooser through Robolectric. openFromHeader starts the main screen,
 * clicks its area header, checks the started-for-result request, pauses the main screen and builds
 * the chooser from that same intent. Each test then picks a point by keyword search or "locate
 * me". returnToMain hands the chooser's result code and intent back to the main screen and resumes
 * it, so mainText can read the area and address. The fields carry the main controller, activity
 * and request between these helpers, so openFromHeader has to run before returnToMain or mainText.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.calnenix.bangwosong.constant.BroadcastActions;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job "choose the delivery point": from the header, by keyword search or by "locate me"; the main screen shows the point. */
public class ChoiceAddressTest extends AppTest {

    /**
     * Set by openFromHeader and read by returnToMain and mainText. They stay null in the test that
     * builds the chooser on its own.
     */
    private ActivityController<MainUserActivity> mainController;
    private MainUserActivity main;
    private ShadowActivity.IntentForResult request;

    private ChoiceAddressActivity openFromHeader() {
        mainController = Robolectric.buildActivity(MainUserActivity.class).setup();
        main = mainController.get();
        waitFor(() -> true); // the first fix reaches the home tab
        main.findViewById(R.id.area).performClick();
        // The captured request is reused twice: its intent launches the chooser, and returnToMain
        // passes it back so the main screen matches the result to its request.
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoiceAddressActivity.class.getName(), request.intent.getComponent().getClassName());
        // Request code 1 is the one the header click uses. The main screen's result handling is
        // keyed to it.
        assertEquals(1, request.requestCode);
        // The main screen is paused while the chooser is in front, as in a real launch;
        // returnToMain resumes it afterwards.
        mainController.pause();
        ChoiceAddressActivity choice = Robolectric.buildActivity(ChoiceAddressActivity.class, request.intent).setup().get();
        // The second condition stops the wait at once when the location-error property is set, the
        // case in which the chooser's latitude is not waited for.
        waitFor(() -> choice.latitude != 0.0 || System.getProperty("bws.location.error") != null);
        return choice;
    }

    private void returnToMain(ShadowActivity choice) {
        // Result code and data come from the chooser's shadow, so the main screen sees exactly
        // what the chooser set before finishing.
        shadowOf(main).receiveResult(request.intent, choice.getResultCode(), choice.getResultIntent());
        mainController.resume();
    }

    private String mainText(int id) {
        waitFor(() -> true);
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @After
    public void clearLocationSetting() {
        // Only the manual-choice test sets this property. Clearing it after every test keeps the
        // error from reaching the tests that follow.
        System.clearProperty("bws.location.error");
    }

    @Test
    public void aPlaceFoundByKeywordBecomesThePoint() {
        ChoiceAddressActivity choice = openFromHeader();
        ((EditText) choice.findViewById(R.id.edit_near_shops_search)).setText("没有这个地方");
        // An unknown keyword ends in a toast rather than rows. The second keyword then checks that
        // a real match fills the adapter.
        waitFor(() -> "找不到相关位置信息".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) choice.findViewById(R.id.edit_near_shops_search)).setText("延安路");
        waitFor(() -> choice.adapter.getCount() > 0);
        ListView list = (ListView) choice.findViewById(R.id.nearLocation);
        PoiItem place = (PoiItem) choice.adapter.getItem(0);
        // Clicks row 0, the same place captured just above, so its title and snippet can be
        // compared on the main screen.
        list.performItemClick(null, 0, 0);

        ShadowActivity shadow = shadowOf(choice);
        assertTrue(choice.isFinishing());
        // Result code 2 marks a point picked from the search list, unlike the 1 that "locate me"
        // returns below.
        assertEquals(2, shadow.getResultCode());
        // The chooser stores the picked point in the shared LocationHelper singleton before
        // finishing. The 1e-9 tolerance allows for double rounding.
        assertEquals(place.getLatLonPoint().getLatitude(), LocationHelper.getInstance().getLatitude(), 1e-9);
        returnToMain(shadow);
        assertEquals(place.getTitle(), mainText(R.id.area));
        assertTrue(mainText(R.id.address).contains(place.getSnippet()));
    }

    @Test
    public void locateMeReverseGeocodesTheCurrentPoint() {
        ChoiceAddressActivity choice = openFromHeader();
        choice.findViewById(R.id.locate_layout).performClick();
        // "Locate me" finishes only after the reverse geocode answers, so the test waits instead
        // of asserting right after the click.
        waitFor(choice::isFinishing);

        ShadowActivity shadow = shadowOf(choice);
        assertEquals(1, shadow.getResultCode());
        returnToMain(shadow);
        assertEquals("北山街道", mainText(R.id.area));
        // Only the ending is checked: the address is the geocoded text with "附近" appended.
        assertTrue(mainText(R.id.address).endsWith("附近"));
    }

    @Test
    public void locateMeWithoutAFixAsksForAManualChoice() {
        // Any non-null value makes openFromHeader skip the wait for a latitude.
        System.setProperty("bws.location.error", "12");
        ChoiceAddressActivity choice = openFromHeader();
        choice.findViewById(R.id.locate_layout).performClick();
        assertEquals("未定位到地址，请手动选址", ShadowToast.getTextOfLatestToast());
        // Without a position the chooser stays open after the toast, so the user can still pick a
        // point by hand.
        assertFalse(choice.isFinishing());
    }

    @Test
    public void aScreenLeftAfterADialogNoLongerFollowsTheMapCentre() {
        // Built without an intent and without the main screen, since only the chooser's location
        // receiver is under test.
        ActivityController<ChoiceAddressActivity> controller = Robolectric.buildActivity(ChoiceAddressActivity.class).setup();
        ChoiceAddressActivity choice = controller.get();
        // The stop is what counts here; the pause and resume before it are what a dialog on top
        // causes.
        controller.pause().resume().pause().stop(); // a dialog on top, then the screen is left
        // Zeroing the latitude means any update from the broadcast below would show up as a
        // non-zero value.
        choice.latitude = 0;
        LocalBroadcastManager.getInstance(choice).sendBroadcast(
                new Intent(BroadcastActions.LOCATION_CHANGED).putExtra("LatLng", new LatLng(30.28, 120.16)));
        waitFor(() -> true);
        // The latitude is still zero after the broadcast is delivered, so the stopped chooser no
        // longer applies location updates.
        assertEquals(0.0, choice.latitude, 0);
    }
}
