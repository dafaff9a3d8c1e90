/*
 * Fills the stored cart through ShopCartManager, opens ShopCarActivity and checks counts, totals,
 * the row plus and minus buttons, the clear dialog, the empty view and that checkout without a
 * login goes to LoginActivity. Every step that changes the cart is followed by settle(), since the
 * screen updates through main-looper work. food(), settle() and the text and row lookups are
 * package-visible, and OrderPayTest reuses them.
 */
package com.calnenix.bangwosong.user.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.login.LoginActivity;
import com.calnenix.bangwosong.user.component.ShopCartItemView;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The cart as ShopCarActivity shows it (the same fragment is the main screen's cart tab). */
public class ShopCarTest extends AppTest {

    ShopCartManager cart;

    @Before
    public void emptyCart() {
        // Each test gets its own manager; the tests assume the cart starts empty here.
        cart = new ShopCartManager(RuntimeEnvironment.getApplication());
    }

    static ShopCartItem food(int foodId, String name, double price, int count, int storeId, String storeName) {
        // Passes the same price for both price fields and empty strings for the two text fields,
        // which these tests never read.
        return new ShopCartItem(foodId, name, price, price, count, "", "", storeId, storeName);
    }

    static void settle() {
        // Advances the paused main looper by two seconds of clock time so posted and delayed
        // updates run before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the whole window, so views inside the cart fragment are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list row showing the named food, or null. */
    static ShopCartItemView row(ShopCarActivity activity, String name) {
        ViewGroup list = activity.findViewById(R.id.list_cart);
        // Scans only the list's direct children now laid out and returns the first whose name text
        // matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ShopCartItemView && name.equals(text(child, R.id.name))) {
                return (ShopCartItemView) child;
            }
        }
        return null;
    }

    @Test
    public void plusMinusAndClear() {
        cart.mergeItem(food(101, "片儿川", 18, 1, 1, "老杭州面馆"));
        cart.mergeItem(food(105, "豆浆", 3, 2, 1, "老杭州面馆"));
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        settle();
        // Three items in all, 1 × 18.0 + 2 × 3.0 = 24.0.
        assertEquals("3", text(activity, R.id.cart_count));
        assertEquals("24.0", text(activity, R.id.cart_total));

        ShopCartItemView noodles = row(activity, "片儿川");
        // One plus on the noodles: count 4, total 2 × 18.0 + 6.0 = 42.0.
        noodles.findViewById(R.id.increase).performClick();
        settle();
        assertEquals("2", text(noodles, R.id.count));
        assertEquals("4", text(activity, R.id.cart_count));
        assertEquals("42.0", text(activity, R.id.cart_total));

        // Two minus taps take the noodles from 2 to 0, removing that row and leaving the soy milk
        // at 2 × 3.0 = 6.0; the second tap goes to a fresh lookup of the row instead of the held
        // view.
        noodles.findViewById(R.id.decrease).performClick();
        settle();
        row(activity, "片儿川").findViewById(R.id.decrease).performClick();
        settle();
        assertEquals(null, row(activity, "片儿川"));
        assertEquals("2", text(activity, R.id.cart_count));
        assertEquals("6.0", text(activity, R.id.cart_total));

        // The header's right button asks to clear; confirming empties the stored cart and hides
        // the bottom bar.
        activity.findViewById(R.id.relHeaderRight).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要清空购物车吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0L, (long) cart.sumCount());
        assertEquals(null, row(activity, "豆浆"));
        assertEquals(View.GONE, activity.findViewById(R.id.bottombar).getVisibility());
    }

    @Test
    public void emptyCartShowsNoData() {
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.bottombar).getVisibility());
        // The no-data view is part of the cart fragment's own layout, not the activity's.
        View noData = activity.shopCarFragment.getView().findViewById(R.id.rlFragmentNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void checkoutNeedsLogin() {
        cart.mergeItem(food(105, "豆浆", 3, 1, 1, "老杭州面馆"));
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        settle();
        // clear_cart is the checkout button; with no logged-in user the next started activity is
        // the login screen.
        activity.findViewById(R.id.clear_cart).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
