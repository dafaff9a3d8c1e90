/*
 * Robolectric tests of shared rules: checkResult shows the server's message as a toast for code 2
 * but not for an unset code, page counts round up, signed image URLs are accepted or refused by
 * the test server, and one-decimal formatting keeps a point in a comma locale.
 */
package com.calnenix.bangwosong.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aliyun.oss.urlsign.builder.PresignedUrlBuilder;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.activity.setting.SettingActivity;
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.PageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Date;
import java.util.Locale;

/** The rules every screen rests on: result codes, page counts, signed image URLs. */
public class CoreTest extends AppTest {

    @Test
    public void resultCodesZeroAndTwo() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The code field is left unset, so checkResult must answer false and show no toast.
        RequestResult<Object> ok = new RequestResult<>();
        ok.message = "";
        assertFalse(screen.checkResult(ok));
        assertNull(ShadowToast.getTextOfLatestToast());

        RequestResult<Object> refused = new RequestResult<>();
        refused.code = 2;
        refused.message = "库存不足";
        assertTrue(screen.checkResult(refused));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Traced through (total + size - 1) / size: 10 items give 19 / 10 = 1, 11 give 20 / 10 = 2;
     * zero items and a page size of 0 stop at the guard and give 0.
     */
    @Test
    public void pageCounts() {
        assertEquals(0, PageUtil.getPageCount(0, 10));
        assertEquals(1, PageUtil.getPageCount(10, 10));
        assertEquals(2, PageUtil.getPageCount(11, 10));
        assertEquals(0, PageUtil.getPageCount(5, 0));
    }

    @Test
    public void signedImageUrlIsAcceptedAndATamperedOneIsNot() throws Exception {
        ImageSize size = new ImageSize();
        size.width = 240;
        size.height = 240;
        size.quality = 80;
        String url = ApiClient.getSignedImageUrl("store-1", size);
        assertEquals(200, status(url));
        // Inserting x right after Signature= changes the signature value, which the server must
        // refuse with 403.
        assertEquals(403, status(url.replace("Signature=", "Signature=x")));
    }

    @Test
    public void aUrlSignedWithoutAKeyPointsAtTheBucket() {
        URL url = PresignedUrlBuilder.buildSignedGetUrl("id", "secret", new Date(System.currentTimeMillis() + 60000),
                "bucket-1", null, URI.create(server.endpoint() + "/oss/bucket-1"));
        assertEquals("/oss/bucket-1/", url.getPath());
    }

    @Test
    public void oneDecimalRoundingInACommaLocale() {
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma, so the expected "2.3" shows that the
        // format keeps a point; finally restores the default so later tests run in the usual
        // locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(2.3, NumberUtils.roundOneDecimalValue(2.34), 0);
            assertEquals("2.3", NumberUtils.formatOneDecimal(2.34));
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode returns a 4xx code rather than throwing, so the 403 case can be
            // compared.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
