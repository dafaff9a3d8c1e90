/*
 * Builds HtmlActivity from an intent and checks what it shows. With title and URL extras, the
 * header shows the title and the WebView loads the URL from the replacement server. The back key
 * steps back in the WebView while it has history, and finishes the activity once it has none.
 * Without extras, the header shows a fixed fallback title.
 */
package com.calnenix.bangwosong.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Web pages (HtmlActivity): title and address from the intent, back walks the page history first. */
public class HtmlActivityTest extends AppTest {

    static String title(HtmlActivity page) {
        return ((TextView) page.findViewById(R.id.tvHeaderTitle)).getText().toString();
    }

    @Test
    public void showsTheGivenPageAndBackWalksItsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("EXTRA_KEY_HTML_TITLE", "用户协议")
                .putExtra("EXTRA_KEY_HTML_URL", server.endpoint() + "/Other/agreement");
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        assertEquals("用户协议", title(page));
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(server.endpoint() + "/Other/agreement", web.getLastLoadedUrl());

        // The shadow WebView keeps no real history, so the test declares one; back must then be
        // consumed (true), call goBack once and leave the activity running.
        web.setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // With no history left, the same key finishes the activity.
        web.setCanGoBack(false);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutExtrasTheFallbackTitle() {
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class).setup().get();
        assertEquals("帮我送H5页面", title(page));
    }
}
