/*
 * Tests the message centre screen's paging, its row navigation and its handling of an unreachable
 * server. The first test seeds extra notices, logs in, loads the first page, pulls up for the
 * second, opens a row's detail page and finally pulls down while the server cannot be reached. The
 * second test points the bws.endpoint system property at an unreachable address before building
 * the activity and restores it in finally, so later tests reach the server again.
 */
package com.calnenix.bangwosong.user.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Push;
import com.calnenix.bangwosong.server.ServerDataForTests;
import com.calnenix.bangwosong.user.PullGestures;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.HtmlActivity;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;
import com.calnenix.bangwosong.user.component.PushItemView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The message centre (Mine tab's message icon) against the replacement server. */
public class NotifiCenterTest extends AccountAppTest {

    @Test
    public void messagesFromTheServerOverTwoPagesAndARowOpensItsPage() throws Exception {
        // 3 notices in the data file and 9 more: two pages.
        ServerDataForTests.addNotices(server, 9);
        // The notices are seeded before logging in, so the first load already sees all 12.
        logIn();
        NotifiCenterActivity centre = Robolectric.buildActivity(NotifiCenterActivity.class).setup().get();
        // The first page holds 10 of the 12 notices, newest first, so the ninth added notice heads
        // the list.
        waitFor(() -> centre.adapter.getCount() == 10);
        assertEquals("消息中心", ((TextView) centre.findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals("通知9", ((Push) centre.adapter.getItem(0)).title);
        // Both pull directions are enabled while more pages may remain.
        assertEquals(PullToRefreshBase.Mode.BOTH, centre.listView.getMode());

        PullGestures.pullUp(centre.listView);
        // Pulling up appends the remaining 2 notices after the first 10 without reordering them,
        // so the oldest notice comes last.
        waitFor(() -> centre.adapter.getCount() == 12);
        assertEquals("通知9", ((Push) centre.adapter.getItem(0)).title);
        assertEquals("欢迎使用帮我送", ((Push) centre.adapter.getItem(11)).title);
        assertEquals(2, centre.pageNumber);
        // After the second page only pull-from-start remains enabled.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, centre.listView.getMode());

        PullGestures.scrollToTop(centre.listView);
        ListView list = centre.listView.getRefreshableView();
        PushItemView row = null;
        // Walks the ListView's children after scrolling to the top and skips any child that is not
        // a PushItemView until a row is found.
        for (int i = 0; row == null; i++) {
            if (list.getChildAt(i) instanceof PushItemView) {
                row = (PushItemView) list.getChildAt(i);
            }
        }
        row.performClick();
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("通知详情", page.getStringExtra("EXTRA_KEY_HTML_TITLE"));
        // The detail URL is built from the server endpoint and the id of the first notice.
        assertEquals(server.endpoint() + "/PushApi/detail?id=" + ((Push) centre.adapter.getItem(0)).id,
                page.getStringExtra("EXTRA_KEY_HTML_URL"));

        // a pull down while the server cannot be reached ends
        pullDownWithoutServer(centre.listView);
        // A failed refresh with data already loaded reports the failure but keeps the empty view
        // hidden, unlike the failed first load below.
        assertEquals("请求数据失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, centre.findViewById(R.id.rlNoDataLayout).getVisibility());
    }

    @Test
    public void aFirstLoadWithoutTheServerReportsItAndShowsTheEmptyView() {
        // Set before the activity is built so its first request goes to an unreachable loopback
        // address.
        System.setProperty("bws.endpoint", "http://127.0.0.1:1");
        try {
            NotifiCenterActivity centre = Robolectric.buildActivity(NotifiCenterActivity.class).setup().get();
            waitFor(() -> "请求数据失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // With no data loaded at all, the failure shows the empty view.
            assertEquals(View.VISIBLE, centre.findViewById(R.id.rlNoDataLayout).getVisibility());
        } finally {
            // Restored even when an assertion fails, since the property would otherwise point
            // later tests away from the server.
            System.setProperty("bws.endpoint", server.endpoint());
        }
    }
}
