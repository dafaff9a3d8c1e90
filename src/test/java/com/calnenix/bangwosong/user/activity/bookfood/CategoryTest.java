/*
 * Checks the home screen's category grid and the screens it leads to. tapEveryCategory builds the
 * main screen, finds the grid among the rows of the home list, waits for the server's categories,
 * taps each cell and records each started intent by the cell's name. It also fills the caller's
 * map with each category, keyed by its name. The tests match each category's type to the screen
 * and extras its intent carries, load a store category's list, and drive the agency page's
 * JavaScript bridge by hand. A final test builds the all-types grid from home data passed in the
 * intent.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.BookFoodType;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.StoreType;
import com.calnenix.bangwosong.model.UserHomeData;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job "categories": each category of the home grid opens its screen by type; the store list and the agency page work. */
public class CategoryTest extends AppTest {

    /** Taps every category of the home grid and returns what each tap started, by category name. */
    private static Map<String, Intent> tapEveryCategory(Map<String, BookFoodType> types) {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        View home = main.getSupportFragmentManager().findFragmentByTag("BookFood").getView();
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.store_type_list)).getRefreshableView();
        GridView grid = null;
        // Each getView call with a null convertView inflates a fresh row; rows are tried in order
        // until one holds the grid.
        for (int i = 0; grid == null; i++) { // the pull-to-refresh list has its own header first
            grid = (GridView) list.getAdapter().getView(i, null, list).findViewById(R.id.bookFoodHeaderFoodTypeGridView);
        }
        GridView categories = grid;
        // The grid is filled from the server's answer, so it is empty until that arrives.
        waitFor(() -> categories.getAdapter().getCount() > 0);
        Map<String, Intent> started = new HashMap<String, Intent>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The types map is keyed by the item's name, while the started map is keyed by the
            // cell's shown name; the later lookup relies on the two matching.
            types.put(((BookFoodType) grid.getAdapter().getItem(i)).name, (BookFoodType) grid.getAdapter().getItem(i));
            View cell = grid.getAdapter().getView(i, null, grid);
            cell.findViewById(R.id.bookFoodTypeItemLayout).performClick();
            // getNextStartedActivity consumes the intent, so each tap reads only the activity it
            // started itself.
            started.put(((TextView) cell.findViewById(R.id.bookFoodTypeName)).getText().toString(),
                    shadowOf(main).getNextStartedActivity());
        }
        return started;
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachCategoryTypeOpensItsScreen() {
        Map<String, BookFoodType> types = new HashMap<String, BookFoodType>();
        Map<String, Intent> started = tapEveryCategory(types);
        for (Map.Entry<String, Intent> tap : started.entrySet()) {
            BookFoodType type = types.get(tap.getKey());
            Intent intent = tap.getValue();
            assertEquals(tap.getKey(), intent.getStringExtra("EXTRA_KEY_TITLE"));
            // Type 0 opens the store list with the id as a string extra. Type 1 opens the agency
            // page at the resolved content URL. Every other type opens StoreTypeActivity, with 7
            // for type 2 and 8 otherwise.
            if (type.type == 0) {
                assertEquals(CategoryStoreActivity.class.getName(), target(intent));
                assertEquals(type.id, intent.getStringExtra("EXTRA_KEY_STRING"));
            } else if (type.type == 1) {
                assertEquals(AgencyHtmlActivity.class.getName(), target(intent));
                assertEquals(ApiClient.resolveUrl("/UserApi/getCategoryContent?id=" + type.id),
                        intent.getStringExtra("EXTRA_KEY_HTML_URL"));
            } else {
                assertEquals(StoreTypeActivity.class.getName(), target(intent));
                assertEquals(type.type == 2 ? 7 : 8, intent.getIntExtra("SP_KEY_USER_FOOD_TYPE", 0));
            }
        }
        // Four distinct type values are required, so all four outcomes above (0, 1, 2 and the
        // rest) are exercised by the server's data.
        assertEquals(4, types.values().stream().map(t -> t.type).distinct().count());
    }

    @Test
    public void aStoreCategoryListsItsStoresFromTheServer() {
        Intent intent = tapEveryCategory(new HashMap<String, BookFoodType>()).get("美食");
        CategoryStoreActivity category = Robolectric.buildActivity(CategoryStoreActivity.class, intent).setup().get();
        waitFor(() -> category.adapter.getCount() > 0);
        assertTrue(((Store) category.adapter.getItem(0)).name.length() > 0);
        // After the first page has loaded, the page counter has moved on to page 2, the next one
        // to request.
        assertEquals(2, category.pageNum);
    }

    @Test
    public void theAgencyPageGivesItsPhoneThroughTheBridgeAndATapDialsIt() throws Exception {
        Intent intent = tapEveryCategory(new HashMap<String, BookFoodType>()).get("跑腿代购");
        AgencyHtmlActivity agency = Robolectric.buildActivity(AgencyHtmlActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(agency.webView);
        assertEquals(intent.getStringExtra("EXTRA_KEY_HTML_URL"), web.getLastLoadedUrl());
        // The call layout stays hidden until the page has supplied a phone number.
        assertEquals(View.GONE, agency.clickLayout.getVisibility());

        // the page finished: the app asks it for the phone; the page answers with android.phone("…")
        web.getWebViewClient().onPageFinished(agency.webView, agency.url);
        // After onPageFinished the activity loads a javascript: URL that asks the page for its
        // phone.
        assertEquals("javascript:getAPhone()", web.getLastLoadedUrl());
        String page;
        // The shadow WebView runs no scripts, so the test fetches the page itself and takes the
        // argument of its android.phone call with the regular expression.
        try (InputStream in = new URL(agency.url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher answer = Pattern.compile("android\\.phone\\(['\"]([^'\"]+)['\"]\\)").matcher(page);
        assertTrue(answer.find());
        ((WebViewDataGetter) web.getJavascriptInterface("android")).phone(answer.group(1));
        // The bridge call's effect on the layout is awaited on the main looper before the shown
        // number is compared.
        waitFor(() -> agency.clickLayout.getVisibility() == View.VISIBLE);
        assertEquals(answer.group(1), agency.messageView.getText().toString());

        agency.clickLayout.performClick();
        // Tapping the layout starts a dial intent with a tel: URI built from the same number.
        Intent dial = shadowOf(agency).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + answer.group(1), dial.getDataString());
    }

    @Test
    public void allTypesGridShowsEveryStoreTypeOfTheHomeData() {
        // The home data travels as an intent extra, so this test needs no server. One store type
        // should give exactly one cell, showing its name.
        UserHomeData homeData = new UserHomeData();
        homeData.storeTypeList = new ArrayList<StoreType>();
        StoreType type = new StoreType();
        type.name = "小吃";
        homeData.storeTypeList.add(type);
        AllTypeGridActivity all = Robolectric.buildActivity(AllTypeGridActivity.class,
                new Intent().putExtra("userHomeData", homeData)).setup().get();
        GridView grid = (GridView) all.findViewById(R.id.all_type_grid);
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("小吃", ((TextView) cell.findViewById(R.id.typeGridName)).getText().toString());
    }
}
