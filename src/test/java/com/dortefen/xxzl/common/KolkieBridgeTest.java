package com.dortefen.xxzl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class KolkieBridgeTest {
    private static final String CORE = "com.dortefen.xxzl.common.kolkie.plugin.KolkieCore";

    /** Sends a message as the page's script does, through the "AndBridge" interface. */
    private static String fromPage(WebView webView, String message) throws Exception {
        Object bridge = ((ShadowWebView) shadowOf(webView)).getJavascriptInterface("AndBridge");
        Method handle = bridge.getClass().getDeclaredMethod("handle", String.class);
        handle.setAccessible(true);
        return (String) handle.invoke(bridge, message);
    }

    @Test
    public void pageLoadsAndItsPluginCallsReachTheCoreAndAnswerBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle ext = new Bundle();
        ext.putString("orderId", "o1");
        Intent intent = Kolkie.newBuilder(host).webURL("https://page.example/index.html").bundle(ext).build();
        KolkieActivity activity = Robolectric.buildActivity(KolkieActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.xa_web);
        long end = System.currentTimeMillis() + 10000;
        while (!"https://page.example/index.html".equals(shadowOf(webView).getLastLoadedUrl())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("https://page.example/index.html", shadowOf(webView).getLastLoadedUrl());

        // A call with a callback id is answered back into the page under that id
        assertEquals("success", fromPage(webView, "{\"handlerName\":\"" + CORE + "\",\"action\":\"checkPermission\","
                + "\"data\":\"{\\\"permission\\\":\\\"android.permission.CAMERA\\\"}\",\"callbackId\":\"cb_1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        String js = ((ShadowWebView) shadowOf(webView)).getLastEvaluatedJavascript();
        assertNotNull(js);
        assertTrue(js, js.startsWith("javascript:bridge._handleMessageFromNative(") && js.contains("cb_1"));
        // an answer that is JSON reaches the page as JSON, not as a string of it
        fromPage(webView, "{\"handlerName\":\"com.dortefen.xxzl.common.kolkie.plugin.JsOsInfo\",\"callbackId\":\"cb_2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        js = ((ShadowWebView) shadowOf(webView)).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("responseData\\\":{"));

        // finish hands the page's result back to the caller, with the caller's extras
        fromPage(webView, "{\"handlerName\":\"" + CORE + "\",\"action\":\"finish\","
                + "\"data\":\"{\\\"code\\\":7,\\\"msg\\\":\\\"done\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(7, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("done", result.getStringExtra("msg"));
        assertEquals("o1", result.getStringExtra("orderId"));
    }

    @Test
    public void linkToAnotherSiteOpensOutsideTheBridgedPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = Kolkie.newBuilder(host).webURL("https://page.example/index.html").build();
        KolkieActivity activity = Robolectric.buildActivity(KolkieActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.xa_web);
        long end = System.currentTimeMillis() + 10000;
        while (!"https://page.example/index.html".equals(shadowOf(webView).getLastLoadedUrl())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // a link of the page's own site still loads in the page
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://page.example/next.html");
        assertEquals("https://page.example/next.html", shadowOf(webView).getLastLoadedUrl());

        // a link to another site goes to the browser and stays away from the bridge
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://other.example/");
        assertEquals("https://page.example/next.html", shadowOf(webView).getLastLoadedUrl());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://other.example/", opened.getDataString());
    }
}
