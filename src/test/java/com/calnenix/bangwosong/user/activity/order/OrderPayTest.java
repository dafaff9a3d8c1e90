/*
 * Drives checkout end to end: a new user is logged in (optionally with an address posted through
 * the REST client), one food is merged into the cart, checkout() goes through the cart screen to
 * OrderPayActivity, and each test then checks fee and total, pays or cancels by WeChat or Alipay,
 * and checks toast, cart and the server's order list. call() turns any callback-style request into
 * a blocking answer by waiting on an AtomicReference. Items merged through the cart field are what
 * the cart screen and checkout read, and cart.sumCount() later shows whether checkout emptied it.
 */
package com.calnenix.bangwosong.user.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayPaidForTests;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.UserApplication;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.calnenix.bangwosong.user.activity.mine.MineAddressActivity;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WeChatPaidForTests;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Checkout (OrderPayActivity) from the cart to the payment stand-ins, against the replacement server. */
public class OrderPayTest extends AccountAppTest {

    Application app;
    ShopCartManager cart;

    @Before
    public void emptyCart() {
        app = RuntimeEnvironment.getApplication();
        // A new manager on the application; it starts each test with the cart the tests expect to
        // be empty.
        cart = new ShopCartManager(app);
    }

    /** Makes one request through the app's REST interface and waits for its answer (a result or the error). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object call(java.util.function.Consumer<Callback> request) {
        // Holds either the success result or the RetrofitError; the callback may run off the test
        // thread, so an atomic reference makes the value visible.
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new Callback() {
            @Override
            public void success(Object result, Response response) {
                answer.set(result);
            }

            @Override
            public void failure(RetrofitError error) {
                answer.set(error);
            }
        });
        // Blocks until either callback has stored something; callers cast the answer to the type
        // they expect.
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** A new user logged in through the app (AccountAppTest's logIn), with an address near the stores if asked. */
    void logIn(boolean withAddress) {
        // The new account's phone number is reused as the address contact phone.
        String phone = logIn();
        if (withAddress) {
            // The street and district given here come back joined as 文三路100号西湖区 in the checkout
            // header.
            call(cb -> ApiClient.getRestService(app).addAddress("张三", phone, "文三路100号", "西湖区", 30.2741, 120.1551, cb));
        }
    }

    /** From the cart screen's checkout button to the started OrderPayActivity, with its address answer in. */
    OrderPayActivity checkout() {
        ShopCarActivity shop = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        // Lets the cart screen's pending main-looper work run before the checkout button is
        // tapped.
        ShopCarTest.settle();
        // clear_cart is the checkout button on this screen; with a logged-in user it starts
        // OrderPayActivity, not the login screen.
        shop.findViewById(R.id.clear_cart).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        // A plain cart checkout carries spellOrderId 0; -1 would mean the extra was absent.
        assertEquals(0, next.getIntExtra("spellOrderId", -1));
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, next).setup().get();
        // Waits for the address and fee requests so the fields the tests read are filled in.
        waitFor(() -> !pay.isLoading());
        return pay;
    }

    static String text(OrderPayActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** Runs the WeChat result activity the WeChat stand-in started, as the system would. */
    void deliverWechatResult() {
        Intent[] started = new Intent[1];
        // Polls because WeChat is started only after asynchronous work following the pay tap.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), started[0].getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, started[0]).setup();
    }

    int paidOrders() {
        // Counts the entries in the data list the server returns for this user; the tests expect 0
        // after a cancelled payment and 1 after a completed one.
        RequestListResult<?> orders = (RequestListResult<?>) call(cb -> ApiClient.getRestService(app).listUserOrder(1, 1, cb));
        return orders.data.size();
    }

    void assertUnpaid(OrderPayActivity pay) {
        // Unpaid means the failure toast, the pay button back to its submit label, the single item
        // still in the cart and no order listed for the user.
        waitFor(() -> "订单已取消或支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交订单", text(pay, R.id.order_bill_pay));
        assertEquals(1L, (long) cart.sumCount());
        assertEquals(0, paidOrders());
    }

    @Test
    public void checkoutComputesFeeAndTotalAndWechatLeavesItUnpaid() {
        logIn(true);
        cart.mergeItem(ShopCarTest.food(101, "片儿川", 18, 1, 1, "老杭州面馆"));
        OrderPayActivity pay = checkout();
        assertEquals("文三路100号西湖区", text(pay, R.id.order_pay_address_name));
        // The total-price field shows the delivery fee, 3.0 for a normal order.
        assertEquals("￥3.0", text(pay, R.id.order_pay_total_price));
        assertEquals("￥16.0 (含配送费)", text(pay, R.id.order_bill_pay_price)); // 18 + 3 − 5 first order

        // Marking the order urgent raises the fee from 3.0 to 8.0, so the bill becomes 18 + 8 − 5
        // = 21.
        pay.findViewById(R.id.order_pay_urgent_icon).performClick();
        assertEquals("￥8.0", text(pay, R.id.order_pay_total_price));
        assertEquals("￥21.0 (含配送费)", text(pay, R.id.order_bill_pay_price));

        // WeChat is the method in effect without choosing, so this tap leads to the WeChat result
        // activity.
        pay.findViewById(R.id.order_bill_pay).performClick();
        deliverWechatResult();
        assertUnpaid(pay);
    }

    @Test
    public void alipayCancelKeepsTheCheckoutAndTheCart() {
        logIn(true);
        cart.mergeItem(ShopCarTest.food(101, "片儿川", 18, 1, 1, "老杭州面馆"));
        OrderPayActivity pay = checkout();
        pay.findViewById(R.id.order_pay_mode_alipay_icon).performClick();
        // payType 1 is the Alipay choice.
        assertEquals(1, pay.payType);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) UserApplication.threadPool;
        // Read before the tap so the wait below needs a task finished after it, not an earlier
        // one.
        long before = pool.getCompletedTaskCount();
        pay.findViewById(R.id.order_bill_pay).performClick();
        waitFor(() -> pool.getCompletedTaskCount() > before); // the Alipay stand-in answered cancelled
        // A cancelled Alipay payment must not close the checkout screen.
        assertFalse(pay.isFinishing());
        assertUnpaid(pay); // and the order can be submitted again
    }

    @Test
    public void totalOfZeroCompletes() {
        logIn(true);
        // A 2.0 item plus the 3.0 fee minus the 5.0 first-order discount brings the bill to
        // exactly 0.
        cart.mergeItem(ShopCarTest.food(701, "矿泉水550ml", 2, 1, 7, "邻里便利超市"));
        OrderPayActivity pay = checkout();
        assertEquals("￥0.0 (含配送费)", text(pay, R.id.order_bill_pay_price)); // 2 + 3 − 5

        // With nothing to pay, submitting completes without either payment app: success toast,
        // empty cart, isFirstOrder cleared, main screen started and one order on the server.
        pay.findViewById(R.id.order_bill_pay).performClick();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, (long) cart.sumCount());
        assertEquals(0, UserDao.getInstance(app).getUser().isFirstOrder);
        assertEquals(MainUserActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, paidOrders());
    }

    @Test
    public void paidWechatClearsTheCart() {
        logIn(true);
        cart.mergeItem(ShopCarTest.food(101, "片儿川", 18, 1, 1, "老杭州面馆"));
        OrderPayActivity pay = checkout();
        // Makes the next WeChat payment succeed instead of the cancel the other tests see.
        WeChatPaidForTests.payNextOrder();
        pay.findViewById(R.id.order_bill_pay).performClick();
        deliverWechatResult();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, (long) cart.sumCount());
        assertEquals(MainUserActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidAlipayClearsTheCart() {
        logIn(true);
        cart.mergeItem(ShopCarTest.food(101, "片儿川", 18, 1, 1, "老杭州面馆"));
        OrderPayActivity pay = checkout();
        pay.findViewById(R.id.order_pay_mode_alipay_icon).performClick();
        // Makes the next Alipay payment succeed; Alipay was chosen first, so the tap goes there.
        AlipayPaidForTests.payNextOrder();
        pay.findViewById(R.id.order_bill_pay).performClick();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, (long) cart.sumCount());
    }

    @Test
    public void emptyCartIsRefused() {
        // Built with no intent, no login and an empty cart, so setup has no store to price
        // delivery for and says so in a toast.
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class).setup().get();
        assertEquals("丢失商店信息，无法获得配送费", ShadowToast.getTextOfLatestToast());
        // Loading is already over, so the tap below reaches the cart-empty check.
        assertEquals(false, pay.isLoading());
        pay.findViewById(R.id.order_bill_pay).performClick();
        assertEquals("购物车为空,请前往选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAddressLeadsToThePicker() {
        logIn(false);
        cart.mergeItem(ShopCarTest.food(101, "片儿川", 18, 1, 1, "老杭州面馆"));
        OrderPayActivity pay = checkout();
        assertEquals("请选择收货地址", text(pay, R.id.order_pay_address_name));
        pay.findViewById(R.id.order_bill_pay).performClick();
        // Without an address, paying first asks through an alert instead of submitting.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您还没有选择收货地址", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog button so the start of the address picker is
        // recorded.
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(pay).getNextStartedActivity();
        assertEquals(MineAddressActivity.class.getName(), picker.getComponent().getClassName());
        // The picker gets the store id as the string "1", the same as the cart item's store id 1.
        assertEquals("1", picker.getStringExtra("stores"));
    }
}
