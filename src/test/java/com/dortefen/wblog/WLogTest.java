package com.dortefen.wblog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WLogTest {

    private HttpServer server;
    /** the user ids of each report the server received */
    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    /** the status the server answers the next report with */
    private volatile int status = 200;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wlog/checkmark", exchange -> answer(exchange, 200, "{\"downgrade\":\"1\"}"));
        server.createContext("/wlog/recordinfo", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                reports.add(body.getJSONArray("userids").toString());
            } catch (Exception e) {
                reports.add(e.toString());
            }
            answer(exchange, status, "{}");
        });
        server.start();
        System.setProperty("wblog.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("wblog.host");
    }

    @Test
    public void userIdsAreReportedOnceAndRetriedAfterAFailure() throws Exception {
        WLog.init(RuntimeEnvironment.getApplication());

        WLog.saveUserInfo("u1", "u2");
        assertEquals("[\"u1\",\"u2\"]", nextReport());
        awaitStored("u2");

        // u1 was reported already; the report of u3 fails and is kept for the next one
        status = 500;
        WLog.saveUserInfo("u1", "u3");
        assertEquals("[\"u3\"]", nextReport());
        awaitStored("[\"u3\"]");

        status = 200;
        WLog.saveUserInfo("u4");
        assertEquals("[\"u3\",\"u4\"]", nextReport());
    }

    /** waits until the SDK's shared data holds the text (the answer is handled on its worker thread) */
    private static void awaitStored(String text) throws InterruptedException {
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("wlog_shared_data", Context.MODE_PRIVATE);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!data.getAll().toString().contains(text) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    private String nextReport() throws InterruptedException {
        return reports.poll(10, TimeUnit.SECONDS);
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
