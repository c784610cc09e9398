package com.dortefen.xxzl.xznet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XZHttpClientTest {
    private HttpServer server;
    private String baseUrl;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the request's method, content type, cookie and body
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
            }
            String reply = exchange.getRequestMethod() + "|" + exchange.getRequestHeaders().getFirst("Content-Type")
                    + "|" + exchange.getRequestHeaders().getFirst("Cookie") + "|" + body.toString("UTF-8");
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.getResponseHeaders().add("xlasic", "1");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void enqueuedFormPostReachesServerAndResponseReachesCallback() throws Exception {
        XZRequest request = new XZRequest.Builder().url(baseUrl + "/echo")
                .header("Cookie", "PPU=abc")
                .post(new FormBody.Builder().add("appId", "a b").add("terminal", "5").build())
                .build();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> result = new AtomicReference<>();
        new XZHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.set("failure " + e);
                done.countDown();
            }

            @Override
            public void onResponse(Call call, XZResponse response) throws IOException {
                result.set(response.code() + " " + response.header("xlasic") + " " + response.body().string());
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("200 1 POST|application/x-www-form-urlencoded|PPU=abc|appId=a+b&terminal=5", result.get());
    }

    @Test
    public void multipartFieldsArriveBetweenBoundaries() throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("auth_type", "700").build();
        XZResponse response = new XZHttpClient().newCall(
                new XZRequest.Builder().url(baseUrl + "/echo").post(body).build()).execute();
        String[] echoed = response.body().string().split("\\|", 4);
        String boundary = echoed[1].substring(echoed[1].indexOf("boundary=") + 9);
        assertTrue(echoed[1].startsWith("multipart/form-data"));
        assertEquals("--" + boundary + "\r\nContent-Disposition: form-data; name=\"auth_type\"\r\n"
                + "\r\n700\r\n--" + boundary + "--\r\n", echoed[3]);
    }

    @Test
    public void unreachableServerReachesCallbackAsFailure() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<IOException> error = new AtomicReference<>();
        Call call = new XZHttpClient().newCall(new XZRequest.Builder().url("http://127.0.0.1:" + port + "/").build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error.set(e);
                done.countDown();
            }

            @Override
            public void onResponse(Call call, XZResponse response) {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(error.get());
        try {
            call.execute();
            fail("a call runs only once");
        } catch (IllegalStateException expected) {
        }
    }
}
