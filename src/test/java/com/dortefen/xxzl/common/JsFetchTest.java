package com.dortefen.xxzl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dortefen.xxzl.common.utils.NetworkReinforce;
import com.dortefen.xxzl.security.XzNSPackResult;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JsFetchTest {
    private static final String FETCH = "com.dortefen.xxzl.common.kolkie.plugin.JsFetch";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String field(String multipart, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n\r\n(.*?)\r\n").matcher(multipart);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void aReinforcedFetchPostsThePageDataPackedAndAnswersThePageUnpacked() throws Exception {
        JSONObject answer = new JSONObject().put("orderState", "paid");
        server.enqueue(new MockResponse().setBody(
                new NetworkReinforce("biz-9", "u-9").packData(null, answer).data));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = Kolkie.newBuilder(host).webURL("https://page.example/index.html").build();
        KolkieActivity activity = Robolectric.buildActivity(KolkieActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.xa_web);
        Object bridge = ((ShadowWebView) shadowOf(webView)).getJavascriptInterface("AndBridge");
        Method handle = bridge.getClass().getDeclaredMethod("handle", String.class);
        handle.setAccessible(true);

        JSONObject args = new JSONObject()
                .put("http_url", server.url("/order/query").toString())
                .put("http_method", "post")
                .put("http_npt", "biz-9")
                .put("http_header", new JSONObject())
                .put("http_post", new JSONObject().put("userId", "u-9").put("orderId", "o-77"));
        JSONObject message = new JSONObject().put("handlerName", FETCH).put("action", "fetch")
                .put("data", args.toString()).put("callbackId", "cb_9");
        handle.invoke(bridge, message.toString());

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("1", request.getHeader("xxzl-npt"));
        String body = request.getBody().readUtf8();
        String packed = new JSONObject().put("body", field(body, "body")).put("sign", field(body, "sign")).toString();
        XzNSPackResult sent = new NetworkReinforce("biz-9", "u-9").unpackData(packed);
        assertEquals(0, sent.errCode);
        assertEquals("o-77", new JSONObject(sent.data).getString("orderId"));

        String js = null;
        long end = System.currentTimeMillis() + 10000;
        while ((js == null || !js.contains("cb_9")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            js = ((ShadowWebView) shadowOf(webView)).getLastEvaluatedJavascript();
        }
        assertNotNull(js);
        assertTrue(js, js.contains("cb_9") && js.contains("200") && js.contains("orderState") && js.contains("paid"));
    }

    @Test
    public void aPostWithoutHeaderOrBodyIsStillSentAndAnswered() throws Exception {
        server.enqueue(new MockResponse().setBody("done"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = Kolkie.newBuilder(host).webURL("https://page.example/index.html").build();
        WebView webView = Robolectric.buildActivity(KolkieActivity.class, intent).setup().get().findViewById(R.id.xa_web);
        Object bridge = ((ShadowWebView) shadowOf(webView)).getJavascriptInterface("AndBridge");
        Method handle = bridge.getClass().getDeclaredMethod("handle", String.class);
        handle.setAccessible(true);

        JSONObject args = new JSONObject().put("http_url", server.url("/order/list").toString()).put("http_method", "post");
        handle.invoke(bridge, new JSONObject().put("handlerName", FETCH).put("action", "fetch")
                .put("data", args.toString()).put("callbackId", "cb_3").toString());

        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        String js = null;
        long end = System.currentTimeMillis() + 10000;
        while ((js == null || !js.contains("cb_3")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            js = ((ShadowWebView) shadowOf(webView)).getLastEvaluatedJavascript();
        }
        assertTrue(js, js != null && js.contains("cb_3") && js.contains("200") && js.contains("done"));
    }
}
