package com.braretec.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.braretec.bean.TempResponse;
import com.okhttputils.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    private MockWebServer server;

    /** What a callback was handed. */
    private static class Outcome<T> {
        boolean done;
        T value;
        boolean fromCache;
        Exception error;
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void await(Outcome<?> outcome) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!outcome.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("callback not called", outcome.done);
    }

    @Test
    public void getRequestSendsItsParamsAndHandsTheJsonReplyToTheCallbackAsABean() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"0\",\"msg\":\"ok\"}"));
        final Outcome<TempResponse> outcome = new Outcome<>();

        OkHttpUtils.get(server.url("/app/global/fronttoback").toString())
                .params("cityId", "1")
                .params("name", "shop a")
                .execute(new JsonCallback<TempResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                        outcome.value = tempResponse;
                        outcome.fromCache = isFromCache;
                        outcome.done = true;
                    }
                });
        await(outcome);

        RecordedRequest recorded = server.takeRequest();
        assertEquals("GET", recorded.getMethod());
        assertEquals("/app/global/fronttoback?cityId=1&name=shop%20a", recorded.getPath());
        assertEquals("0", outcome.value.getStatus());
        assertEquals("ok", outcome.value.getMsg());
        assertFalse(outcome.fromCache);
    }

    /** Sends a GET to the server and waits for the TempResponse callback's outcome. */
    private Outcome<TempResponse> getTempResponse(String path) throws InterruptedException {
        final Outcome<TempResponse> outcome = new Outcome<>();
        OkHttpUtils.get(server.url(path).toString())
                .execute(new JsonCallback<TempResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                        outcome.value = tempResponse;
                        outcome.done = true;
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        outcome.error = e;
                        outcome.done = true;
                    }
                });
        await(outcome);
        return outcome;
    }

    @Test
    public void aServerErrorReachesOnErrorAndNotOnResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"status\":\"0\"}"));

        Outcome<TempResponse> outcome = getTempResponse("/app/my/home");

        assertNull(outcome.value);
        assertNotNull(outcome.error);
    }

    @Test
    public void aReplyThatIsNotJsonOfTheBeanReachesOnError() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));

        Outcome<TempResponse> outcome = getTempResponse("/app/my/home");

        assertNull(outcome.value);
        assertNotNull(outcome.error);
    }

    @Test
    public void dialogCallbackPostsTheFormShowsTheLoadingDialogAndClosesItWithTheRawReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"msg\":\"saved\",\"status\":\"0\"}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Outcome<String> outcome = new Outcome<>();

        OkHttpUtils.post(server.url("/app/phone/newcallup").toString())
                .params("needLink", "1")
                .execute(new DialogCallback<String>(activity) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                        outcome.value = s;
                        outcome.done = true;
                    }
                });
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(outcome);

        assertEquals("needLink=1", server.takeRequest().getBody().readUtf8());
        assertEquals("{\"msg\":\"saved\",\"status\":\"0\"}", outcome.value);
        assertFalse(loading.isShowing());
    }
}
