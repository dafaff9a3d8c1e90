/*
 * Builds the client side of the server API. getRestService assembles a new Retrofit RestService on
 * every call. The endpoint comes from the bws.endpoint system property, HTTP work runs on a shared
 * cached thread pool, callbacks are posted to the main looper, Gson parses answers, and an
 * interceptor reads the session cookie from SessionManager at request time. getSignedImageUrl
 * reads the bws.oss.* properties and passes them to PresignedUrlBuilder to produce a time-limited
 * GET URL for an image.
 */
package com.calnenix.bangwosong.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.oss.urlsign.HttpMethod;
import com.aliyun.oss.urlsign.builder.PresignedUrlBuilder;
import com.calnenix.bangwosong.model.ImageSize;
import com.google.gson.Gson;

import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.GsonConverter;

/**
 * Entry to the server: the REST interface over the endpoint setting, the session cookie sent on
 * every call, page URLs and signed image URLs.
 */
public class ApiClient {

    /** How long a signed image URL stays valid. */
    private static final long IMAGE_URL_VALIDITY_MS = 60 * 60 * 1000L;

    /**
     * This one Gson instance is shared by every GsonConverter that getRestService builds.
     */
    public static Gson gson = new Gson();

    /**
     * One pool serves every RestService. A cached pool reuses idle threads and starts new ones as
     * calls pile up.
     */
    private static final ExecutorService httpExecutor = Executors.newCachedThreadPool();

    /** Callbacks run on the main thread. */
    private static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posting to a Handler on the main looper runs each callback on the UI thread, in the
            // order they were posted.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /** The server's base URL: the "bws.endpoint" setting, by default this machine. */
    public static String getEndpoint() {
        // The property is read on every call, so a change takes effect for the next service or URL
        // built.
        return System.getProperty("bws.endpoint", "http://127.0.0.1:8088");
    }

    public static String resolveUrl(String path) {
        return getEndpoint() + path;
    }

    public static RestService getRestService(Context context) {
        // The SessionManager is captured once, but getCookie runs inside intercept, so each
        // request sends the cookie current at that moment.
        final SessionManager session = SessionManager.getInstance(context);
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(getEndpoint())
                .setClient(new UrlConnectionClient())
                .setExecutors(httpExecutor, mainThreadExecutor)
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        String cookie = session.getCookie();
                        // A null or empty cookie sends no Cookie header at all.
                        if (!TextUtils.isEmpty(cookie)) {
                            request.addHeader("Cookie", "token=" + cookie);
                        }
                    }
                })
                .build();
        // Nothing is cached: each call builds a new adapter and proxy, though all of them share
        // the executors and Gson.
        return adapter.create(RestService.class);
    }

    /**
     * Returns the same kind of service as getRestService.
     */
    public static RestService getApi(Context context) {
        return getRestService(context);
    }

    /**
     * Signs a GET URL for the image stored under hash, scaled to size, with the "bws.oss.*" settings:
     * &lt;bws.oss.endpoint&gt;/&lt;bws.oss.bucket&gt;/&lt;hash&gt;?Expires=..&amp;OSSAccessKeyId=..&amp;Signature=..&amp;x-oss-process=..
     */
    public static String getSignedImageUrl(String hash, ImageSize size) {
        // Without bws.oss.endpoint, images are signed against the server endpoint plus "/oss".
        String ossEndpoint = System.getProperty("bws.oss.endpoint", getEndpoint() + "/oss");
        String bucket = System.getProperty("bws.oss.bucket", "bangwosong");
        String keyId = System.getProperty("bws.oss.keyId", "replacement-key");
        String secret = System.getProperty("bws.oss.secret", "replacement-secret");

        Map<String, String> parameters = new HashMap<String, String>();
        // A null size adds no processing parameter. A size of width 200, height 100 and quality 80
        // gives "image/resize,w_200,h_100/quality,q_80".
        if (size != null) {
            parameters.put("x-oss-process", "image/resize,w_" + size.width + ",h_" + size.height
                    + "/quality,q_" + size.quality);
        }
        // 60 * 60 * 1000 is 3,600,000 ms, so the URL expires one hour after it is made.
        Date expiration = new Date(System.currentTimeMillis() + IMAGE_URL_VALIDITY_MS);
        URI bucketHost = URI.create(ossEndpoint + "/" + bucket);
        return PresignedUrlBuilder.buildSignedUrl(keyId, secret, null, false, HttpMethod.GET, expiration, bucket,
                hash, bucketHost, null, null, new HashMap<String, String>(), parameters, null).toString();
    }
}
