/*
 * Tests the order list, the order detail, commenting and refunds against the test server, with
 * orders created by posting form requests straight to the server instead of through the checkout
 * screens. placeOrder logs in through the app, takes its session cookie and adds an address, and
 * payOrder posts a payment and then a success notification, so each order is already paid when a
 * screen loads it. The server's advanceOrder moves an order to another status for the detail and
 * comment tests. Screen helpers find the order list of a tab's fragment, count rows without header
 * and footer views, and open the first row's detail from the intent it starts.
 */
package com.calnenix.bangwosong.user.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.server.ReplacementServer;
import com.calnenix.bangwosong.user.PullGestures;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.calnenix.bangwosong.user.activity.order.CommentActivity;
import com.calnenix.bangwosong.user.activity.order.RefundActivity;
import com.calnenix.bangwosong.user.activity.order.RefundDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** My orders, the order detail, comment, refund and refund records against the replacement server. */
public class OrderTest extends AccountAppTest {

    /**
     * Session cookie and address id set by placeOrder and reused by later payOrder and direct
     * posts within the same test.
     */
    String token, addressId;

    /**
     * Posts a form to the test server with the session cookie, when one is given, and returns the
     * parsed JSON answer.
     */
    static JsonObject post(String path, String token, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            // form holds name, value pairs; values are URL-encoded and joined with ampersands, and
            // an odd count fails with ArrayIndexOutOfBoundsException on the last name.
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.endpoint() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("Cookie", "token=" + token);
        }
        // The body is written and its stream closed before the answer is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Paths under /Alipay return null without parsing the answer; every other path must answer
        // with a JSON object.
        return path.startsWith("/Alipay") ? null : new JsonParser().parse(text).getAsJsonObject();
    }

    /** A new user logged in through the app (AccountAppTest's logIn), with one paid order (片儿川). */
    int placeOrder() throws Exception {
        String phone = logIn();
        // The cookie comes from the app's own login, so direct posts act as the same user the
        // screens show.
        token = SessionManager.getInstance(RuntimeEnvironment.getApplication()).getCookie();
        // The id of the new address is what payOrder sends as addressId.
        addressId = post("/AddressApi/addAddress", token, "username", "张三", "phone", phone,
                "detail", "文三路100号", "poi", "西湖区", "lat", "30.2745", "lng", "120.1560").getAsJsonObject("data")
                .get("id").getAsString();
        return payOrder("0");
    }

    /** One more paid order (片儿川) of the user placeOrder logged in, in the group order spellOrderId (0 none). */
    int payOrder(String spellOrderId) throws Exception {
        // The payList orders one dish at unit price 18 with a remark, and payType 1 is sent for
        // every order.
        JsonObject pay = post("/OrderApi/payOrder", token, "addressId", addressId, "payType", "1", "spellOrderId", spellOrderId,
                "payList", "{\"stores\":[{\"id\":1,\"remark\":\"不要辣\",\"foods\":[{\"id\":101,\"quantity\":1,\"unit_price\":18}]}]}")
                .getAsJsonObject("data");
        // The notification marks the payment as paid using the payNumber and totalPrice the server
        // just returned; it is sent without a cookie.
        post("/Alipay/notify", null, "out_trade_no", pay.get("payNumber").getAsString(), "trade_status", "TRADE_SUCCESS",
                "total_amount", pay.get("totalPrice").getAsString());
        // The order id is returned so tests can advance that order or match it on screen.
        return pay.get("id").getAsInt();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list of the MineOrderActivity page for the tab (0 all, 1 ongoing, 2 finished). */
    static ListView orderList(MineOrderActivity activity, int tab) {
        // tab is matched against each page fragment's arguments, not its position in the pager.
        return pullList(activity, tab).getRefreshableView();
    }

    static PullToRefreshListView pullList(MineOrderActivity activity, int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Null entries in the fragment list are skipped.
            if (f != null && f.getArguments().getInt("EXTRA_KEY_INT") == tab) {
                return (PullToRefreshListView) f.getView().findViewById(R.id.list);
            }
        }
        // Reached only if no fragment was created for that tab.
        throw new AssertionError("no page " + tab);
    }

    static int rows(ListView list) {
        // With no adapter yet the count is 0; header and footer views are subtracted, so 5 adapter
        // items around 1 header and 1 footer count as 3 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View firstRow(ListView list) {
        // Builds the first data row, which sits right after the header views.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    static MineOrderActivity myOrders(int tab) {
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra("EXTRA_KEY_INT", tab)).setup().get();
        // Returns once the tab's list shows at least one order.
        waitFor(() -> rows(orderList(activity, tab)) > 0);
        return activity;
    }

    /** Opens the first row of the tab's list and builds the detail screen it starts. */
    static UserOrderDetailActivity openDetail(MineOrderActivity activity, int tab) {
        ListView list = orderList(activity, tab);
        // Clicks at the adapter position after the headers and passes the adapter's item id, as
        // the ListView does for a real tap.
        int position = list.getHeaderViewsCount();
        list.performItemClick(firstRow(list), position, list.getAdapter().getItemId(position));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        UserOrderDetailActivity detail = Robolectric.buildActivity(UserOrderDetailActivity.class, next).setup().get();
        // The detail's list becomes visible once its data has loaded.
        waitFor(() -> detail.findViewById(R.id.list).getVisibility() == View.VISIBLE);
        return detail;
    }

    static View detailHeader(Activity detail) {
        ListView list = detail.findViewById(R.id.list);
        // Position 0 of the detail list is the header with the status, runner and order number.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void placedOrderShowsUnderAllAndOngoing() throws Exception {
        placeOrder();
        MineOrderActivity activity = myOrders(0);
        View row = firstRow(orderList(activity, 0));
        assertEquals("片儿川", text(row, R.id.itemFoodName));
        // A paid order that is still ongoing offers a refund from its row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvRefund).getVisibility());

        activity.findViewById(R.id.tab_ongoing).performClick();
        // A tab click moves the pager to that page and selects the tab.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_ongoing).isSelected());
        waitFor(() -> rows(orderList(activity, 1)) == 1);
        // The order is ongoing, so the finished page stays empty.
        assertEquals(0, rows(orderList(activity, 2)));

        activity.viewPager.setCurrentItem(2);
        // Moving the pager directly also updates which tab is selected.
        assertTrue(activity.findViewById(R.id.tab_finished).isSelected());

        // a pull down while the server cannot be reached ends
        pullDownWithoutServer(pullList(activity, 0));
    }

    @Test
    public void detailShowsOrderWithRunner() throws Exception {
        int id = placeOrder();
        // The server moves the order to delivering, which brings the runner part into the detail.
        server.advanceOrder(id, ReplacementServer.STATUS_DELIVERING);
        UserOrderDetailActivity detail = openDetail(myOrders(1), 1);
        View header = detailHeader(detail);
        assertEquals("配送中", text(header, R.id.tvTitle));
        assertEquals(View.VISIBLE, header.findViewById(R.id.viewRunnerDetail).getVisibility());
        assertTrue(text(header, R.id.tvRunnerName).endsWith("师傅"));
        assertTrue(text(header, R.id.tvOrderNumber).endsWith(String.valueOf(id)));
        ListView list = detail.findViewById(R.id.list);
        // Positions 1 and 2 hold the dish row and the store's remark row.
        assertEquals("片儿川", text(list.getAdapter().getView(1, null, list), R.id.tvName));
        assertEquals("不要辣", text(list.getAdapter().getView(2, null, list), R.id.tvRemark));
        // While delivering, the header's right button offers a refund.
        assertEquals("申请退款", text(detail, R.id.tvHeaderRight));

        // a group order being made while the group is open shows the runner part too
        String spell = post("/SpellApi/publishSpellOrder", token, "storeId", "1", "spellTimeId", "2", "nickname", "小王")
                .getAsJsonObject("data").get("id").getAsString();
        // The second order is paid inside the group order just published and is then set to
        // making.
        server.advanceOrder(payOrder(spell), ReplacementServer.STATUS_MAKING);
        View spellHeader = detailHeader(openDetail(myOrders(1), 1));
        // A group order being made shows the group title and still shows the runner part.
        assertEquals("正在拼单中", text(spellHeader, R.id.tvTitle));
        assertEquals(View.VISIBLE, spellHeader.findViewById(R.id.viewRunnerDetail).getVisibility());
    }

    @Test
    public void secondPageIsNotRepeatedAfterReturningFromDetail() throws Exception {
        placeOrder();
        // With the first order, 11 orders in all: a first page of 10 and a second page of 1.
        for (int i = 0; i < 10; i++) {
            payOrder("0");
        }
        ActivityController<MineOrderActivity> orders = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra("EXTRA_KEY_INT", 0)).setup();
        ListView list = orderList(orders.get(), 0);
        waitFor(() -> rows(list) == 10);
        PullGestures.pullUp(pullList(orders.get(), 0));
        // Pulling up loads the second page, giving 11 rows.
        waitFor(() -> rows(list) == 11);
        openDetail(orders.get(), 0);
        // Pausing and resuming after the detail must reload the list from the first page.
        orders.pause().resume();
        waitFor(() -> rows(list) != 11);
        // Waits for the count to leave 11, then requires exactly the first page's 10 rows, so the
        // second page is not appended again.
        assertEquals(10, rows(list));
    }

    @Test
    public void doneOrderIsCommentedOnce() throws Exception {
        int id = placeOrder();
        // Only a finished order appears on tab 2 and offers a comment.
        server.advanceOrder(id, ReplacementServer.STATUS_DONE);
        MineOrderActivity orders = myOrders(2);
        assertEquals("点评", text(firstRow(orderList(orders, 2)), R.id.tvComment));
        UserOrderDetailActivity detail = openDetail(orders, 2);
        assertEquals("已完成", text(detailHeader(detail), R.id.tvTitle));
        assertEquals("点评", text(detail, R.id.tvHeaderRight));

        detail.findViewById(R.id.relHeaderRight).performClick();
        // The comment screen is started for a result, so its intent is read from the for-result
        // record.
        Intent commentIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, commentIntent).setup().get();
        ((RatingBar) comment.findViewById(R.id.rating_score_2)).setRating(4);
        // Setting the rating updates its text label at once.
        assertEquals("4.0分", text(comment, R.id.rating_score_text_2));
        ((TextView) comment.findViewById(R.id.comment_description)).setText("面很筋道");
        comment.findViewById(R.id.comment_submit).performClick();
        waitFor(comment::isFinishing);
        assertEquals("提交评价成功", ShadowToast.getTextOfLatestToast());
        // A successful comment finishes with result code 10086, which the detail screen is handed
        // next.
        assertEquals(10086, shadowOf(comment).getResultCode());

        shadowOf(detail).receiveResult(commentIntent, 10086, new Intent());
        // After that result the detail hides its comment button.
        waitFor(() -> detail.findViewById(R.id.relHeaderRight).getVisibility() == View.GONE);
        TextView button = firstRow(orderList(myOrders(2), 2)).findViewById(R.id.tvComment);
        assertEquals("已点评", button.getText().toString());
        // A freshly loaded finished list shows the order as commented and its button no longer
        // takes clicks.
        assertFalse(button.isClickable());
    }

    @Test
    public void refundShowsInRecordsWithDetail() throws Exception {
        placeOrder();
        UserOrderDetailActivity detail = openDetail(myOrders(0), 0);
        detail.findViewById(R.id.relHeaderRight).performClick();
        Intent refundIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, refundIntent).setup().get();
        // Choosing reason 2 shows its check icon and hides the one for reason 1.
        refund.findViewById(R.id.refund_reason_item_2).performClick();
        assertEquals(View.VISIBLE, refund.findViewById(R.id.refund_icon_2).getVisibility());
        assertEquals(View.GONE, refund.findViewById(R.id.refund_icon_1).getVisibility());
        ((TextView) refund.findViewById(R.id.refund_reason)).setText("等太久了");
        ((TextView) refund.findViewById(R.id.refund_account_info)).setText("zhangsan@example.com");
        refund.findViewById(R.id.refund_submit).performClick();
        waitFor(refund::isFinishing);
        assertEquals("退款申请审核中", ShadowToast.getTextOfLatestToast());
        // Passing the refund result back makes the detail screen finish itself.
        shadowOf(detail).receiveResult(refundIntent, shadowOf(refund).getResultCode(), new Intent());
        assertTrue(detail.isFinishing());

        MineRefundActivity records = Robolectric.buildActivity(MineRefundActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.refundListView)).getRefreshableView();
        // The refund records list shows the single refund just requested.
        waitFor(() -> rows(list) == 1);
        assertEquals("处理中", text(firstRow(list), R.id.tvRefund));
        int position = list.getHeaderViewsCount();
        list.performItemClick(firstRow(list), position, list.getAdapter().getItemId(position));
        Intent next = shadowOf(records).getNextStartedActivity();
        RefundDetailActivity refundDetail = Robolectric.buildActivity(RefundDetailActivity.class, next).setup().get();
        waitFor(() -> refundDetail.findViewById(R.id.llData).getVisibility() == View.VISIBLE);
        assertEquals("退款处理中", text(refundDetail, R.id.tvTitle));
        // The detail shows the chosen reason and the typed explanation joined together.
        assertEquals("不想要了：等太久了", text(refundDetail, R.id.tvRemark));
        assertEquals("老杭州面馆", text(refundDetail, R.id.tvStoreName));
    }

    static RefundActivity refundForm() {
        // A refund form for order 1, used for the checks that refuse input before any request.
        return Robolectric.buildActivity(RefundActivity.class, new Intent().putExtra("EXTRA_KEY_INT", 1)).setup().get();
    }

    @Test
    public void refundNeedsExplanation() {
        RefundActivity refund = refundForm();
        ((TextView) refund.findViewById(R.id.refund_account_info)).setText("zhangsan@example.com");
        refund.findViewById(R.id.refund_submit).performClick();
        // With the explanation empty, the explanation toast is shown even though the account is
        // filled, and the form stays open.
        assertEquals("请输入退款说明", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
    }

    @Test
    public void refundNeedsAccount() {
        RefundActivity refund = refundForm();
        ((TextView) refund.findViewById(R.id.refund_reason)).setText("等太久了");
        refund.findViewById(R.id.refund_submit).performClick();
        // With the explanation given, the empty account is what gets refused.
        assertEquals("请输入退款账号", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
    }
}
