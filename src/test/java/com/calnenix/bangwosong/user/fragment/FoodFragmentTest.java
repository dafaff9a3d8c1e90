/*
 * Opens the market tab of MainUserActivity and walks its food list against the test server. It
 * checks the first page of the default type and loads a second page with a pull-up. It then
 * switches to another type, taps plus to fill the cart badge, and taps a row to open the food
 * detail. Foods are added to the server data before the activity starts, so the first type has
 * enough to page.
 */
package com.calnenix.bangwosong.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.server.ServerDataForTests;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.PullGestures;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.bookfood.FoodInformationActivity;
import com.calnenix.bangwosong.user.component.FoodItemView;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The Market tab (FoodFragment) against the replacement server. */
public class FoodFragmentTest extends AppTest {

    /**
     * Returns the first laid-out child that is a FoodItemView, skipping other children of the
     * list; it fails the test when no food row is on screen.
     */
    static FoodItemView firstRow(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof FoodItemView) {
                return (FoodItemView) list.getChildAt(i);
            }
        }
        throw new AssertionError("no food row");
    }

    @Test
    public void typesAndFoodsPagedFromTheServerAndPlusFillsTheCartBadge() {
        // 招牌推荐 (type 1) has 6 foods in the data file: 18 make two pages.
        ServerDataForTests.addFoods(server, 7, 1, "招牌便当", 12);
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        main.findViewById(R.id.market_tab).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Market") != null);
        FoodFragment market = (FoodFragment) main.getSupportFragmentManager().findFragmentByTag("Market");
        waitFor(() -> market.foodAdapter.getCount() == 10);
        assertEquals(8, market.typeAdapter.getCount());
        assertEquals("招牌推荐", ((FoodType) market.typeAdapter.getItem(0)).name);
        assertEquals(1, market.currentTypeId);
        // The list allows both pulls while more pages remain; once the last page loads, the mode
        // drops to PULL_FROM_START and pulling up is turned off.
        assertEquals(PullToRefreshBase.Mode.BOTH, market.foodList.getMode());
        assertEquals(View.GONE, market.emptyView.getVisibility());

        PullGestures.pullUp(market.foodList);
        waitFor(() -> market.foodAdapter.getCount() == 18);
        assertEquals(2, market.currentPage);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, market.foodList.getMode());

        // 饮品 (type 4): its six foods replace the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView types = main.findViewById(R.id.food_type_list);
        // Position 3 is the fourth type in the list, whose id in the server data is 4.
        types.performItemClick(types.getChildAt(3), 3, 3);
        waitFor(() -> market.foodAdapter.getCount() == 6);
        assertEquals(4, market.currentTypeId);

        // Scrolling to the top makes the first food a laid-out child, which firstRow needs.
        PullGestures.scrollToTop(market.foodList);
        ListView foods = market.foodList.getRefreshableView();
        FoodItemView row = firstRow(foods);
        row.findViewById(R.id.item_button_plus).performClick();
        // A new ShopCartManager on the application reads the same cart, which shows the plus tap
        // was recorded and not just drawn.
        assertEquals(1L, (long) new ShopCartManager(RuntimeEnvironment.getApplication()).sumCount());
        assertEquals("1", ((TextView) main.findViewById(R.id.car_badge)).getText().toString());

        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FoodInformationActivity.class.getName(), detail.getComponent().getClassName());
        // 105 is the id of the first food of type 4 in the server data.
        assertEquals(105, detail.getIntExtra("foodId", 0));
    }
}
