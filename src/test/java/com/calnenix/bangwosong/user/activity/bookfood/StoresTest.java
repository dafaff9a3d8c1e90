/*
 * Covers the store and food screens against the test server: nearby stores with type and sort
 * choices, keyword search with paging, the store screen's menu, comments and details pages, the
 * cart bar, food detail with garnishes, count stepping and stock, collecting, and food lists by
 * type. The @Before saves a fixed position, opens the shared cart and waits for the image settings
 * that store rows need. Static helpers read view text, unwrap list adapters to their data rows,
 * build a bare Store for screen intents, and settle the main looper. Screens load asynchronously,
 * so tests wait on conditions; settle runs posted work before the UI is read.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.UserHomeData;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.server.ServerDataForTests;
import com.calnenix.bangwosong.user.PullGestures;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.calnenix.bangwosong.user.activity.order.ShopCarActivity;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Stores and food: nearby stores, store search, the store screen, food detail, collections. */
public class StoresTest extends AccountAppTest {

    /**
     * Opened on the application context in each test, so assertions see the same cart the screens
     * write to.
     */
    ShopCartManager cart;

    @Before
    public void atCentreWithEmptyCart() {
        // Tests that need another position save it again before opening a screen.
        LocationHelper.getInstance().saveLocation(30.2741, 120.1551);
        cart = new ShopCartManager(RuntimeEnvironment.getApplication());
        // The app fetches the image settings at start; the store rows sign their logos with them.
        AtomicReference<Object> config = new AtomicReference<>();
        // Success and failure both set the reference, so the wait ends either way; only the
        // arrival of an answer matters here.
        ImageConfigDao.getInstance(RuntimeEnvironment.getApplication()).fetchConfig(new Callback<RequestResult<ImageConfig>>() {
            public void success(RequestResult<ImageConfig> result, Response response) {
                config.set(result);
            }

            public void failure(RetrofitError error) {
                config.set(error);
            }
        });
        waitFor(() -> config.get() != null);
    }

    static void settle() {
        // Advances the main looper's clock by two seconds, so work the screens post with a delay
        // runs before the UI is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ListAdapter adapter(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Some screens use a plain ListView and others a PullToRefreshListView, whose inner
        // ListView holds the adapter.
        ListView list = view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        ListAdapter adapter = list.getAdapter();
        // Unwraps header and footer rows, so positions and counts refer only to data rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * A bare store with only id, name and open status set. The other fields keep their defaults,
     * and the screen loads the rest from the server.
     */
    static Store store(int id, String name) {
        Store store = new Store();
        store.id = String.valueOf(id);
        store.name = name;
        store.openStatus = 1;
        return store;
    }

    @Test
    public void nearbyStoresFilteredByTypeAndSortedBySales() {
        AtomicReference<UserHomeData> home = new AtomicReference<>();
        // Fetched here so it can be passed as the extra the nearby screen expects, and so the
        // first store type's name is known.
        ApiClient.getRestService(RuntimeEnvironment.getApplication()).getUserHomeData(30.2741, 120.1551,
                new Callback<RequestResult<UserHomeData>>() {
                    public void success(RequestResult<UserHomeData> result, Response response) {
                        home.set(result.data);
                    }

                    public void failure(RetrofitError error) {
                        throw error;
                    }
                });
        waitFor(() -> home.get() != null);
        StoreNearbyActivity nearby = Robolectric.buildActivity(StoreNearbyActivity.class,
                new Intent().putExtra("userHomeData", home.get())).setup().get();
        waitFor(() -> nearby.adapter.getCount() > 0);
        // The unfiltered count is remembered so the filtered load can be told apart from the first
        // one.
        int all = nearby.adapter.getCount();

        // The category tab opens the list of "全部餐厅" and the store types; position 1 is the first type.
        nearby.findViewById(R.id.select_area_layout).performClick();
        // One chooser popup serves both the category tab and the sort tab. This ListView is reused
        // after the sort tab is opened.
        ListView choices = (ListView) nearby.sortChooser.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, nearby.sortChooser.getVisibility());
        assertEquals("全部餐厅", choices.getAdapter().getItem(0));
        String type = home.get().storeTypeList.get(0).name;
        choices.performItemClick(null, 1, 1);
        // All three conditions are needed: typeId alone can change before the reload, and a
        // smaller count shows that the filtered rows have replaced the old ones.
        waitFor(() -> nearby.typeId == 1 && !nearby.isLoading() && nearby.adapter.getCount() < all);
        assertEquals(type, text(nearby, R.id.select_area_text));
        for (int i = 0; i < nearby.adapter.getCount(); i++) {
            assertEquals(type, ((Store) nearby.adapter.getItem(i)).storeTypeName);
        }

        nearby.findViewById(R.id.select_sort_layout).performClick();
        assertEquals("销量最高", choices.getAdapter().getItem(1));
        choices.performItemClick(null, 1, 1);
        // Settling lets the popup's hide finish; the wait then covers the reload itself.
        settle();
        waitFor(() -> !nearby.isLoading());
        assertEquals(View.GONE, nearby.sortChooser.getVisibility());
        assertEquals("销量最高", text(nearby, R.id.select_sort_text));
        // Starts at 1 to compare each store with the one before it: sales never rise down the
        // list, and every row keeps the type chosen earlier, so sorting keeps the filter.
        for (int i = 1; i < nearby.adapter.getCount(); i++) {
            assertTrue(((Store) nearby.adapter.getItem(i - 1)).monthSales >= ((Store) nearby.adapter.getItem(i)).monthSales);
            assertEquals(type, ((Store) nearby.adapter.getItem(i)).storeTypeName);
        }
        assertEquals(View.GONE, nearby.findViewById(R.id.hint_storeNearBy).getVisibility());

        nearby.findViewById(ViewIds.relHeaderRight).performClick();
        // The header's right button opens store search.
        assertEquals(SearchStoreActivity.class.getName(), shadowOf(nearby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noStoreNearbyShowsTheHint() {
        // A position far from the test stores, so the load returns no rows and the hint shows.
        LocationHelper.getInstance().saveLocation(39.9042, 116.4074);
        StoreNearbyActivity nearby = Robolectric.buildActivity(StoreNearbyActivity.class).setup().get();
        waitFor(() -> nearby.findViewById(R.id.hint_storeNearBy).getVisibility() == View.VISIBLE);
        assertEquals(0, nearby.adapter.getCount());
    }

    @Test
    public void searchShowsFirstPageThenAppendsTheNext() {
        // Adds twelve matching stores, more than one page of ten.
        ServerDataForTests.addStores(server, 2, "快乐面馆", 12);
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
        // With empty input the button reads cancel, and typing switches it to search.
        assertEquals("取消", text(search, R.id.tv_btn_search));
        ((EditText) search.findViewById(R.id.edit_text_search_input)).setText("快乐面馆");
        assertEquals("搜索", text(search, R.id.tv_btn_search));
        search.searchButton.performClick();
        waitFor(() -> search.adapter.getCount() == 10);
        // Both pull directions are on while more pages may follow.
        assertEquals(PullToRefreshBase.Mode.BOTH, search.listView.getMode());

        // The footer row is not selectable, so the list is first scrolled to its last store.
        ListView rows = search.listView.getRefreshableView();
        rows.setSelection(rows.getCount() - 2);
        PullGestures.pullUp(search.listView);
        waitFor(() -> search.adapter.getCount() == 12);
        assertEquals(2, search.page);
        // After the last page only pull-down stays on, so pulling up no longer asks for more.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, search.listView.getMode());
        for (int i = 0; i < 12; i++) {
            assertTrue(((Store) search.adapter.getItem(i)).name.startsWith("快乐面馆"));
        }

        // A new keyword searches from its first page, replacing the list.
        ((EditText) search.findViewById(R.id.edit_text_search_input)).setText("西湖小笼包");
        search.searchButton.performClick();
        waitFor(() -> !search.isLoading());
        // A new keyword resets the page to 1, and the one matching store replaces the earlier
        // twelve.
        assertEquals(1, search.page);
        assertEquals(1, search.adapter.getCount());
        assertEquals("西湖小笼包", ((Store) search.adapter.getItem(0)).name);
    }

    @Test
    public void emptyKeywordCancelsInsteadOfSearching() {
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
        EditText input = (EditText) search.findViewById(R.id.edit_text_search_input);
        input.setText("面");
        // Typing and then clearing checks that the label goes back to cancel as soon as the input
        // is empty again.
        input.setText("");
        assertEquals("取消", text(search, R.id.tv_btn_search));
        search.searchButton.performClick();
        // With empty input the button finishes the screen, and the list stays empty.
        assertTrue(search.isFinishing());
        assertEquals(0, search.adapter.getCount());
    }

    @Test
    public void searchWithoutLocationToasts() {
        // A saved position of 0, 0 counts as no position, so searching shows a toast and never
        // starts loading.
        LocationHelper.getInstance().saveLocation(0, 0);
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_text_search_input)).setText("面");
        search.searchButton.performClick();
        assertEquals("获取经纬度失败", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isLoading());
    }

    @Test
    public void storeScreenShowsMenuCommentsAndDetails() {
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("store", store(1, "老杭州面馆"))).setup().get();
        // In this screen list_food_list holds the type names and list_food_type holds the menu;
        // the names are used as they stand.
        waitFor(() -> adapter(screen, R.id.list_food_list).getCount() > 0);
        assertEquals("老杭州面馆", text(screen, ViewIds.tvHeaderTitle));
        // The menu has a header row for each type plus its foods, so it is longer than the list of
        // types.
        assertTrue(adapter(screen, R.id.list_food_type).getCount() > adapter(screen, R.id.list_food_list).getCount());
        assertEquals("菜单", text(screen, R.id.storeBtnMenu));

        assertEquals("评价", text(screen, R.id.storeBtnInfo));
        // The button labelled for comments moves the pager to page 1, where the comment list
        // loads.
        screen.findViewById(R.id.storeBtnInfo).performClick();
        assertEquals(1, screen.viewPager.getCurrentItem());
        waitFor(() -> adapter(screen, R.id.list_comment).getCount() > 0);

        assertEquals("商家", text(screen, R.id.storeBtnComment));
        // The next button, labelled for the store, moves to page 2 and loads the contact and
        // opening details.
        screen.findViewById(R.id.storeBtnComment).performClick();
        assertEquals(2, screen.viewPager.getCurrentItem());
        waitFor(() -> text(screen, R.id.phone).length() > 0);
        assertEquals("联系电话: 0571-87650101", text(screen, R.id.phone));
        assertTrue(text(screen, R.id.sales).startsWith("月销"));
        assertEquals("营业时间: 07:00-21:00", text(screen, R.id.openTime));

        screen.findViewById(R.id.callLayout).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87650101", dial.getDataString());
    }

    @Test
    public void storeCartBarNeedsAFoodThenOpensTheCart() {
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("store", store(1, "老杭州面馆"))).setup().get();
        waitFor(() -> adapter(screen, R.id.list_food_type).getCount() > 0);
        screen.findViewById(R.id.button).performClick();
        assertEquals("购物车没有任何东西，请先选餐", ShadowToast.getTextOfLatestToast());
        // With an empty cart the bar shows a toast and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Row 1 is the first food under the first type's header: its plus puts it in the cart.
        ListView menu = (ListView) screen.findViewById(R.id.list_food_type);
        // Builds the row from the adapter rather than taking it from the screen. Its buttons still
        // act on the shared cart.
        View row = menu.getAdapter().getView(1, null, menu);
        row.findViewById(R.id.item_button_plus).performClick();
        // Settling lets the cart bar catch up with the new count.
        settle();
        assertEquals(1L, (long) cart.sumCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_card).getVisibility());
        assertEquals("1", text(screen, R.id.count));

        screen.findViewById(R.id.button).performClick();
        assertEquals(ShopCarActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        row.performClick();
        // Clicking the same row opens the food detail for food 101.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FoodInformationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("foodId", 0));
    }

    @Test
    public void backDuringGroupOrderAsksFirst() {
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("store", store(1, "老杭州面馆")).putExtra("spellOrderId", 5)).setup().get();
        // Sends the back key straight to onKeyDown, with a spellOrderId extra present.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // During a group order, back does not close the store; a confirmation dialog shows
        // instead.
        assertFalse(screen.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否放弃拼单?", shadowOf(dialog).getMessage().toString());
    }

    /**
     * Waits until the food has arrived and loading has ended, so every detail view is filled
     * before a test reads it.
     */
    FoodInformationActivity openFood(int foodId, int hasOptional) {
        FoodInformationActivity food = Robolectric.buildActivity(FoodInformationActivity.class,
                new Intent().putExtra("foodId", foodId).putExtra("hasOptional", hasOptional)).setup().get();
        waitFor(() -> food.food != null && !food.isLoading());
        return food;
    }

    @Test
    public void foodWithPaidGarnishGoesToTheCart() {
        FoodInformationActivity food = openFood(101, 1);
        assertEquals("片儿川", text(food, R.id.food_name));
        ViewGroup paid = (ViewGroup) food.findViewById(R.id.paid_garnish_flow);
        assertEquals(View.VISIBLE, food.findViewById(R.id.paid_garnish_layout).getVisibility());
        // The first child of the paid-garnish flow is its first option, shown with its price.
        CheckBox extraNoodles = (CheckBox) paid.getChildAt(0);
        assertEquals("加面 ￥3.0", extraNoodles.getText().toString());
        extraNoodles.setChecked(true);

        assertEquals("加入购物车", text(food, R.id.btn_add_cart));
        food.addToCartButton.performClick();

        List<ShopCartItem> items = cart.loadAllItems();
        assertEquals(1, items.size());
        // 21.0 is the food's price plus the checked 3.0 garnish, so the base price is 18.0.
        assertEquals(21.0, items.get(0).getPrice(), 0.001);
        assertEquals("加面 ￥3.0", items.get(0).getChargeGarnish());
        assertEquals(View.VISIBLE, food.findViewById(R.id.cart_bar).getVisibility());
        assertEquals("1", text(food, R.id.cart_count));
        assertEquals("21.0", text(food, R.id.cart_price));
    }

    @Test
    public void foodWithoutGarnishStepsItsCountThenOpensTheCart() {
        // hasOptional 0 shows the count stepper instead of the garnish choices.
        FoodInformationActivity food = openFood(103, 0);
        assertEquals(View.VISIBLE, food.findViewById(R.id.food_no_optional_layout).getVisibility());
        food.findViewById(R.id.cart_add).performClick();
        food.findViewById(R.id.cart_add).performClick();
        settle();
        assertEquals("2", text(food, R.id.item_count));
        assertEquals("2", text(food, R.id.cart_count));
        food.findViewById(R.id.cart_sub).performClick();
        settle();
        assertEquals("1", text(food, R.id.item_count));
        // After two adds and one subtract the count is 1 and the bar shows 12.0, so one unit costs
        // 12.0 and two showed 24.0.
        assertEquals("12.0", text(food, R.id.cart_price));

        food.addToCartButton.performClick();
        // With the food already counted, the button opens the cart instead of adding more.
        assertEquals(ShopCarActivity.class.getName(), shadowOf(food).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outOfStockFoodIsNotAdded() {
        FoodInformationActivity food = openFood(202, 0);
        food.findViewById(R.id.cart_add).performClick();
        // Food 202 is refused with the out-of-stock toast, and the cart stays empty.
        assertEquals("抱歉，该商品暂时缺货", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, (long) cart.sumCount());
    }

    @Test
    public void collectThenUncollect() {
        // Collecting needs a logged-in account.
        logIn();
        FoodInformationActivity food = openFood(103, 0);
        assertEquals("收藏", text(food, ViewIds.tvHeaderRight));
        food.findViewById(ViewIds.relHeaderRight).performClick();
        // Collecting is asynchronous, so the test waits for the success toast before checking that
        // the header text has flipped.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消收藏", text(food, ViewIds.tvHeaderRight));

        food.findViewById(ViewIds.relHeaderRight).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(food, ViewIds.tvHeaderRight));
    }

    @Test
    public void foodsByTypeMostOrderedFirst() {
        StoreTypeActivity list = Robolectric.buildActivity(StoreTypeActivity.class,
                new Intent().putExtra("SP_KEY_USER_FOOD_TYPE", 7)).setup().get();
        // The wait needs both rows and an ended load, so the count checked below is final.
        waitFor(() -> list.adapter.getCount() > 0 && !list.isLoading());
        assertEquals("点餐最多", text(list, ViewIds.tvHeaderTitle));
        // Type 7 loads one page of ten foods, sorted so that sellCount never rises from one row to
        // the next.
        assertEquals(10, list.adapter.getCount());
        for (int i = 1; i < 10; i++) {
            assertTrue(((Food) list.adapter.getItem(i - 1)).sellCount >= ((Food) list.adapter.getItem(i)).sellCount);
        }
    }

    @Test
    public void comingBackAfterTheSecondPageShowsNoFoodTwice() {
        // Type 0 (早餐): more than a page of foods, with these.
        ServerDataForTests.addFoods(server, 5, 4, "桂花糕", 6);
        ActivityController<StoreTypeActivity> controller = Robolectric.buildActivity(StoreTypeActivity.class,
                new Intent().putExtra("SP_KEY_USER_FOOD_TYPE", 0)).setup();
        StoreTypeActivity list = controller.get();
        waitFor(() -> list.adapter.getCount() == 10);
        ListView rows = list.listView.getRefreshableView();
        rows.setSelection(rows.getCount() - 2);
        PullGestures.pullUp(list.listView);
        waitFor(() -> list.adapter.getCount() > 10);
        // The count after the second page is remembered, so the reload on resume can be seen as a
        // change.
        int shown = list.adapter.getCount();

        // Leaving the screen and coming back reloads it.
        controller.pause().resume();
        // The reload replaces the list; a Set catches any food that shows twice after it.
        waitFor(() -> list.adapter.getCount() != shown);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            String name = ((Food) list.adapter.getItem(i)).foodName;
            // add returns false for a name already seen, and the assertion message names that
            // food.
            assertTrue(name + " shown twice", names.add(name));
        }
    }

    @Test
    public void scrollingTheMenuIntoTheNextTypeMovesTheHighlight() {
        // Store 6's menu: type 6's header and 2 foods (rows 0-2), then type 8's header (row 3) and 9 foods.
        ServerDataForTests.addFoods(server, 6, 8, "烤生蚝", 8);
        // A finger scrolls in touch mode (else each layout pass brings the list back to its selected row).
        ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("store", store(6, "深夜烧烤"))).setup().get();
        // Two type rows, one for each of the store's types.
        waitFor(() -> adapter(screen, R.id.list_food_list).getCount() == 2);
        settle();
        ListView menu = (ListView) screen.findViewById(R.id.list_food_type);
        ListView types = (ListView) screen.findViewById(R.id.list_food_list);
        // Before any scroll, the first type is the highlighted one.
        assertTrue(highlighted(types, 0));

        // The user scrolls the first header out of sight, then on until type 8's header is at the top
        // (as many rows show before that scroll as after it).
        menu.scrollListBy(menu.getChildAt(0).getHeight() + 1);
        settle();
        // Scrolling by the top of child 2 brings that row to the top; the assertion below shows it
        // is row 3, type 8's header.
        menu.scrollListBy(menu.getChildAt(2).getTop());
        settle();
        assertEquals(3, menu.getFirstVisiblePosition());
        assertTrue("type 8 highlighted", highlighted(types, 1));
        assertFalse(highlighted(types, 0));
    }

    static boolean highlighted(ListView types, int position) {
        // Builds a fresh row from the adapter, so the result reflects which type the adapter
        // marks, not an old view on screen.
        TextView name = (TextView) types.getAdapter().getView(position, null, types).findViewById(R.id.type_name_text);
        // A type counts as highlighted only when its text colour equals text_orange.
        return name.getCurrentTextColor() == types.getResources().getColor(R.color.text_orange);
    }

    @Test
    public void myCollectionListsCollectedFoods() {
        logIn();
        // Food 501 is collected first, so the collection list has one entry.
        FoodInformationActivity food = openFood(501, 1);
        food.findViewById(ViewIds.relHeaderRight).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        StoreTypeActivity mine = Robolectric.buildActivity(StoreTypeActivity.class,
                new Intent().putExtra("SP_KEY_USER_FOOD_TYPE", 9)).setup().get();
        waitFor(() -> mine.adapter.getCount() > 0 && !mine.isLoading());
        assertEquals("我的收藏", text(mine, ViewIds.tvHeaderTitle));
        // The list holds just the food collected above.
        assertEquals(1, mine.adapter.getCount());
        assertEquals("珍珠奶茶", ((Food) mine.adapter.getItem(0)).foodName);
        // The checkout text reads "待选餐" while the cart is empty and changes to "购物车" once a food
        // is added.
        assertEquals("待选餐", text(mine, R.id.activity_list_by_category_food_listView_check_out_tv));

        ListView list = mine.listView.getRefreshableView();
        mine.adapter.getView(0, null, list).findViewById(R.id.item_button_plus).performClick();
        settle();
        assertEquals(1L, (long) cart.sumCount());
        assertEquals("购物车", text(mine, R.id.activity_list_by_category_food_listView_check_out_tv));
        mine.findViewById(R.id.activity_list_by_category_food_listView_check_out_tv).performClick();
        // Clicking the checkout text opens the main screen.
        Intent main = shadowOf(mine).getNextStartedActivity();
        assertEquals(MainUserActivity.class.getName(), main.getComponent().getClassName());
    }
}
