/*
 * SearchFoodActivity keeps typed keywords, and its action button reads 取消 while the input is empty
 * and 搜索 otherwise; a search starts SearchFoodDetailActivity with the keyword in the foodDetail
 * extra. The tests check that history lists each keyword once, reopens a search on a tap and can
 * be cleared, that an empty keyword only finishes the screen, and that the results screen pages
 * twelve server foods as ten then two and sends one to the cart.
 */
package com.calnenix.bangwosong.user.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.server.ServerDataForTests;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.PullGestures;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.component.FoodItemView;
import com.calnenix.bangwosong.user.dao.shopcart.FoodHistoryManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Food search from the Market tab: keyword history, paged results, adding to the cart. */
public class SearchFoodTest extends AppTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads through the window's decor view so any view on the screen is found.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Types the keyword, taps the action button and returns the results screen's keyword. */
    static String search(SearchFoodActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.food_input)).setText(keyword);
        // A non-empty input switches the label to 搜索, so the tap below searches instead of
        // closing.
        assertEquals("搜索", text(screen, R.id.food_action));
        screen.findViewById(R.id.food_action).performClick();
        // The keyword is taken from the started intent, so callers compare what was sent, not what
        // was typed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchFoodDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("foodDetail");
    }

    @Test
    public void keywordsAreSavedOnceListedAndCleared() {
        ActivityController<SearchFoodActivity> controller = Robolectric.buildActivity(SearchFoodActivity.class).setup();
        SearchFoodActivity screen = controller.get();
        assertEquals("取消", text(screen, R.id.food_action));
        // The history view stays hidden while no keyword is stored.
        assertEquals(View.GONE, screen.findViewById(R.id.result_list_empty).getVisibility());

        assertEquals("牛肉", search(screen, "牛肉"));
        search(screen, "小笼包");
        // Searching 牛肉 a second time must not add a second history entry.
        search(screen, "牛肉");
        // History is checked after a pause and resume cycle plus 500 ms of main-looper time, so
        // the list read is the one shown on coming back to the screen.
        controller.pause().resume();
        ListView history = screen.findViewById(R.id.result_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_list_empty).getVisibility());
        // Two entries from three searches, 牛肉 first and 小笼包 second, each shown in the cart_price
        // text view of its row.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("牛肉", text(history.getChildAt(0), R.id.cart_price));
        assertEquals("小笼包", text(history.getChildAt(1), R.id.cart_price));

        // Tapping the second history row searches its keyword again.
        history.performItemClick(history.getChildAt(1), 1, 1);
        assertEquals("小笼包", shadowOf(screen).getNextStartedActivity().getStringExtra("foodDetail"));

        // The clear button empties the shown list and the stored history and hides the history
        // view.
        screen.findViewById(R.id.clear_cart).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.result_list_empty).getVisibility());
        assertEquals(0, new FoodHistoryManager(screen).loadAllFoodHistory().size());
    }

    @Test
    public void anEmptyKeywordClosesTheScreenWithoutSearching() {
        SearchFoodActivity screen = Robolectric.buildActivity(SearchFoodActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.food_input);
        input.setText("牛肉");
        // Typing and then deleting checks that the label returns to 取消.
        input.setText("");
        assertEquals("取消", text(screen, R.id.food_action));
        screen.findViewById(R.id.food_action).performClick();
        // With an empty keyword the button finishes the screen, starts nothing and saves nothing.
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, new FoodHistoryManager(screen).loadAllFoodHistory().size());
    }

    @Test
    public void resultsRunOverTwoPagesAndOneGoesToTheCart() {
        // Puts twelve foods matching 便当 on the server, so the results need two pages.
        ServerDataForTests.addFoods(server, 7, 7, "便当", 12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFoodDetailActivity.class)
                .putExtra("foodDetail", "便当");
        SearchFoodDetailActivity results = Robolectric.buildActivity(SearchFoodDetailActivity.class, intent).setup().get();
        // The first page brings ten; Mode.BOTH still allows pulling up for more.
        waitFor(() -> results.adapter.getCount() == 10);
        assertEquals("便当", text(results, R.id.tvHeaderTitle));
        assertEquals(PullToRefreshBase.Mode.BOTH, results.listView.getMode());

        PullGestures.pullUp(results.listView);
        // Pulling up loads the other two, ordered 便当1 to 便当12; with nothing left to load, only
        // pull-from-start refresh stays allowed.
        waitFor(() -> results.adapter.getCount() == 12);
        assertEquals("便当1", ((Food) results.adapter.getItem(0)).foodName);
        assertEquals("便当12", ((Food) results.adapter.getItem(11)).foodName);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, results.listView.getMode());

        // The cart button reads 待选餐 while nothing is added and 购物车 afterwards.
        assertEquals("待选餐", text(results, R.id.cart_button));
        PullGestures.scrollToTop(results.listView);
        ListView list = results.listView.getRefreshableView();
        FoodItemView row = null;
        // Takes the first visible child that is a food row; the loop has no bound and relies on
        // one being laid out after scrolling to the top.
        for (int i = 0; row == null; i++) {
            if (list.getChildAt(i) instanceof FoodItemView) {
                row = (FoodItemView) list.getChildAt(i);
            }
        }
        row.findViewById(R.id.item_button_plus).performClick();
        // One second of main-looper time lets the cart bar refresh to count 1 and total 11.0 for
        // the one added food.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("购物车", text(results, R.id.cart_button));
        assertEquals("1", text(results, R.id.count_view));
        assertEquals("11.0", text(results, R.id.total_price_view));

        results.findViewById(R.id.cart_button).performClick();
        Intent cart = shadowOf(results).getNextStartedActivity();
        assertEquals(MainUserActivity.class.getName(), cart.getComponent().getClassName());
        // The cart button opens the main screen on its cart tab.
        assertEquals(MainUserActivity.TabPosition.ShopCar, cart.getSerializableExtra("TabPositionShopCart"));
    }
}
