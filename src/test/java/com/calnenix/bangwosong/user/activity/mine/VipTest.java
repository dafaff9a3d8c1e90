/*
 * Opens VipActivity, waits until its adapter holds the three plans fetched from the server, then
 * checks the header and plan texts on rows built straight from the adapter. The purchase test logs
 * in, picks a plan and pays by WeChat and then by Alipay, each attempt ending in the
 * failed-payment toast.
 */
package com.calnenix.bangwosong.user.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.calnenix.bangwosong.user.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The VIP screen (started by its intent) against the replacement server and the payment stand-ins. */
public class VipTest extends AccountAppTest {

    /**
     * Set anew in open before each test.
     */
    VipActivity vip;

    @Before
    public void open() {
        vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Tests read rows straight from the adapter, so they must wait until all three plans are
        // in and loading has ended; reading earlier would find fewer rows.
        waitFor(() -> vip.adapter.getCount() == 3 && !vip.isLoading());
    }

    View row(int position) {
        // Builds a fresh row view with no convert view, apart from the list, so each call shows
        // the adapter's current item at that position.
        return vip.adapter.getView(position, null, vip.listView.getRefreshableView());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void plansFromTheServer() {
        assertEquals("会员中心", text(vip.getWindow().getDecorView(), R.id.tvHeaderTitle));
        assertEquals("月度会员", text(row(0), R.id.vip_name));
        assertEquals("￥15.0/30天", text(row(0), R.id.vip_price));
        assertEquals("365天内每单配送费减2元", text(row(2), R.id.vip_des));
    }

    @Test
    public void purchaseByWechatAndByAlipayEndsUnpaid() {
        // Purchasing needs a logged-in account; clicking a plan row then opens the payment-method
        // dialog checked below.
        logIn();
        row(0).performClick();
        assertTrue(vip.dialog.isShowing());
        vip.wechatPayView.performClick();
        // A one-slot array lets the lambda store the intent, since captured locals must be
        // effectively final.
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = shadowOf(vip.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), result[0].getComponent().getClassName());
        // Running the WeChat result activity with the started intent does what the system would do
        // when WeChat replies.
        Robolectric.buildActivity(WXPayEntryActivity.class, result[0]).setup();
        waitFor(() -> "支付已取消或失败".equals(ShadowToast.getTextOfLatestToast()));

        // Clears the last toast so the next wait cannot pass on the WeChat attempt's identical
        // message.
        ShadowToast.reset();
        row(1).performClick();
        vip.alipayView.performClick();
        waitFor(() -> "支付已取消或失败".equals(ShadowToast.getTextOfLatestToast()));
    }

}
