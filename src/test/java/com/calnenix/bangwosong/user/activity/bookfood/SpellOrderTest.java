/*
 * Exercises group orders against the test server. The flows covered are publishing one from a
 * store screen, the order in which the publish form checks its fields, joining a nearby group from
 * the main screen's tab, and the ongoing and finished tabs of "my group orders" with paging. The
 * publish helper creates groups straight through the REST service at the coordinates the @Before
 * saves, so the lists have rows before any screen opens. Every test logs in first. Wherever a
 * screen loads from the server, the test waits on a condition instead of asserting at once.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.SpellOrder;
import com.calnenix.bangwosong.model.SpellOrderShare;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.user.PullGestures;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.calnenix.bangwosong.user.activity.mine.MineSpellOrderActivity;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Group orders: start one in a store, join a nearby one, my group orders. */
public class SpellOrderTest extends AccountAppTest {

    /**
     * A fresh manager on the application context in each test. It reads and changes the same cart
     * that the screens use.
     */
    ShopCartManager cart;

    @Before
    public void atCentreWithEmptyCart() {
        // These are the same coordinates publish sends, so groups made by publish count as nearby.
        LocationHelper.getInstance().saveLocation(30.2741, 120.1551);
        cart = new ShopCartManager(RuntimeEnvironment.getApplication());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static ListAdapter rows(View root, int id) {
        // Unwraps the header adapter of the pull-to-refresh list, so positions and counts refer
        // only to data rows. The casts require that the view is a PullToRefreshListView whose
        // adapter is header-wrapped.
        return ((HeaderViewListAdapter) ((PullToRefreshListView) root.findViewById(id)).getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    /**
     * Publishes one group as the logged-in user and returns its id as the server's string. On
     * failure the callback rethrows the RetrofitError instead of setting the answer.
     */
    static String publish(String nickname) {
        AtomicReference<RequestResult<SpellOrderShare>> answer = new AtomicReference<>();
        ApiClient.getRestService(RuntimeEnvironment.getApplication()).publishSpellOrder(30.2741, 120.1551, nickname, 2, 1,
                new Callback<RequestResult<SpellOrderShare>>() {
                    public void success(RequestResult<SpellOrderShare> result, Response response) {
                        answer.set(result);
                    }
                    public void failure(RetrofitError error) {
                        throw error;
                    }
                });
        waitFor(() -> answer.get() != null);
        // The id stays a string because SpellOrder.id is compared as a string. Tests parse it when
        // checking the store's int spellOrderId.
        return answer.get().data.id;
    }

    static CreatSpellOrderActivity create(Intent intent) {
        CreatSpellOrderActivity create = Robolectric.buildActivity(CreatSpellOrderActivity.class, intent).setup().get();
        // spellTimes are the time-slot choices the publish screen loads. Picking a slot needs
        // them, so creation waits until at least one exists.
        waitFor(() -> create.spellTimes.size() > 0);
        return create;
    }

    @Test
    public void publishFromTheStoreWithTimeAndNickname() {
        logIn();
        // One item already in the cart makes the store's header button ask to clear the cart
        // before a group can be started.
        cart.addItem(new ShopCartItem(101, "片儿川", 18, 18, 1, "", "", 1, "老杭州面馆"));
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("store", StoresTest.store(1, "老杭州面馆"))).setup().get();
        store.findViewById(ViewIds.relHeaderRight).performClick();
        AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否清除购物车中的商品?", shadowOf(clear).getMessage().toString());
        clear.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog's button, so the cart is empty before sumCount is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, (long) cart.sumCount());
        // The store starts the publish screen for a result. The same intent is reused to build it
        // and to send its result back below.
        Intent start = shadowOf(store).getNextStartedActivityForResult().intent;

        CreatSpellOrderActivity create = create(start);
        create.findViewById(R.id.ll_delivery_time).performClick();
        // The slot at list position 1 shows as "1小时" in the hint text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("1小时", text(create.findViewById(R.id.hint_text)));
        ((EditText) create.findViewById(R.id.nick_name)).setText("小王");
        create.findViewById(R.id.tv_publish).performClick();
        // Publishing is asynchronous; the share dialog appears only once the server has answered.
        waitFor(() -> create.abandonDialog.isShowing());
        // The positive button, then the negative one, produce the two WeChat log lines in that
        // order: the friend share, then the timeline share.
        create.abandonDialog.findViewById(R.id.positive).performClick();
        create.abandonDialog.findViewById(R.id.negative).performClick();
        // The shared page is the server endpoint plus the share path and the id of the group just
        // created.
        String page = server.endpoint() + "/OrderApi/share?id=" + create.spellOrder.id;
        assertEquals(List.of("shared to friend: 帮我送用户端 " + page, "shared to timeline: 正发起拼单，赶紧参加啦！ " + page),
                ShadowLog.getLogsForTag("WeChat").stream().map(log -> log.msg).collect(Collectors.toList()));

        // Tapping the title closes the flow with result -1, which is Activity.RESULT_OK.
        create.abandonDialog.findViewById(R.id.title).performClick();
        assertEquals(-1, shadowOf(create).getResultCode());
        shadowOf(store).receiveResult(start, -1, shadowOf(create).getResultIntent());
        // Once the result arrives, the store adopts the new group's id and hides the header button
        // that clears the cart.
        assertEquals(Integer.parseInt(create.spellOrder.id), store.spellOrderId);
        assertEquals(View.GONE, store.findViewById(ViewIds.relHeaderRight).getVisibility());
    }

    @Test
    public void publishNeedsNicknameThenTime() {
        logIn();
        // Only a storeId is passed, and neither a nickname nor a time slot is set.
        CreatSpellOrderActivity create = create(new Intent().putExtra("storeId", 1));
        create.findViewById(R.id.tv_publish).performClick();
        assertEquals("请先输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.nick_name)).setText("小王");
        create.findViewById(R.id.tv_publish).performClick();
        // The nickname is checked before the time slot. With neither set the nickname toast shows;
        // with a nickname alone the time-slot toast shows.
        assertEquals("请选择拼单时间段", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearbyGroupIsJoinedInTheStore() {
        logIn();
        // One group is remembered by id, and ten more are added so that nearby groups exceed one
        // page.
        String id = publish("邻居老张");
        for (int i = 1; i <= 10; i++) {
            publish("邻居" + i);
        }
        logIn();
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        main.findViewById(R.id.add_order_tab).performClick();
        // Lets the tab switch finish creating its view before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter nearby = rows(main.getWindow().getDecorView(), R.id.gm_spell_order_list_view);
        waitFor(() -> nearby.getCount() > 0);
        // more than a page of nearby groups: pulling up appends the next page
        PullToRefreshListView list = main.findViewById(R.id.gm_spell_order_list_view);
        PullGestures.pullUp(list);
        waitFor(() -> !list.isRefreshing());
        // More than ten rows means the pull-up appended a second page.
        assertTrue(nearby.getCount() > 10);
        int row = 0;
        while (!id.equals(((SpellOrder) nearby.getItem(row)).id)) row++;
        View item = nearby.getView(row, null, null);
        assertEquals("邻居老张", text(item.findViewById(R.id.nickname)));
        // A group started by someone else offers to join it.
        assertEquals("参加拼单", text(item.findViewById(R.id.spell_action)));

        item.findViewById(R.id.spell_action).performClick();
        // Joining starts the store screen with the group's id, so it hides the cart-clearing
        // header button just as after publishing.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(Integer.parseInt(id), store.spellOrderId);
        assertEquals(View.GONE, store.findViewById(ViewIds.relHeaderRight).getVisibility());
    }

    @Test
    public void myGroupIsListedUnderOngoing() {
        logIn();
        String id = publish("小李");
        MineSpellOrderActivity mine = Robolectric.buildActivity(MineSpellOrderActivity.class).setup().get();
        // Fragment 0 is the ongoing tab's page.
        ListAdapter ongoing = rows(mine.getSupportFragmentManager().getFragments().get(0).getView(), R.id.list_spell_order);
        waitFor(() -> ongoing.getCount() > 0);
        assertEquals(id, ((SpellOrder) ongoing.getItem(0)).id);
        View item = ongoing.getView(0, null, null);
        assertEquals("拼单详情", text(item.findViewById(R.id.spell_action)));
        // A group just published shows its full time left, as hours and minutes.
        assertEquals("1小时0分钟", text(item.findViewById(R.id.time_left)));

        mine.findViewById(R.id.tab_finished).performClick();
        // Selecting the finished tab only marks the tab as selected here; its rows are not
        // checked.
        assertTrue(mine.findViewById(R.id.tab_finished).isSelected());

        // a pull down while the server cannot be reached ends
        pullDownWithoutServer((PullToRefreshListView) mine.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.list_spell_order));
    }

    @Test
    public void myGroupsPageOnPullUp() {
        logIn();
        // Eleven groups: the first load shows ten, and a pull-up brings in the eleventh.
        for (int i = 1; i <= 11; i++) {
            publish("小李" + i);
        }
        MineSpellOrderActivity mine = Robolectric.buildActivity(MineSpellOrderActivity.class).setup().get();
        View ongoingPage = mine.getSupportFragmentManager().getFragments().get(0).getView();
        ListAdapter ongoing = rows(ongoingPage, R.id.list_spell_order);
        // Waits for exactly ten, the size of the first page, before paging on.
        waitFor(() -> ongoing.getCount() == 10);
        PullToRefreshListView list = ongoingPage.findViewById(R.id.list_spell_order);
        PullGestures.pullUp(list);
        waitFor(() -> !list.isRefreshing());
        assertEquals(11, ongoing.getCount());
    }
}
