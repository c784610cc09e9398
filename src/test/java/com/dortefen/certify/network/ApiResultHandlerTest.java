package com.dortefen.certify.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class ApiResultHandlerTest {

    private HttpServer server;
    private volatile String query;
    private volatile String bbid;
    private volatile int httpStatus;
    private volatile String reply;

    private CertifyBean<?> success;
    private Integer errorCode;
    private String errorMsg;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/authcenter/", exchange -> {
            query = exchange.getRequestURI().getQuery();
            bbid = exchange.getRequestHeaders().getFirst("xxzlbbid");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(httpStatus, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("certify.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("certify.server");
        server.stop(0);
    }

    private void request(Activity activity) throws InterruptedException {
        success = null;
        errorCode = null;
        new ParseFull.ParseBuilder(activity)
                .url(HttpUrl.parse("https://authcenter.example/authcenter/bank/index"))
                .addParams("orderId", "o-1")
                .get()
                .header("xxzlbbid", "bb-1")
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<Map<String, Object>>>() {
                }))
                .resultHandler(new ApiResultHandler(activity) {
                    @Override
                    protected void onSuccess(CertifyBean<?> bean) {
                        success = bean;
                    }

                    @Override
                    protected void onError(int status, String msg) {
                        errorCode = status;
                        errorMsg = msg;
                    }
                })
                .build()
                .execute(new OkHttpClient());
        for (int i = 0; i < 500 && success == null && errorCode == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aStatusZeroReplyReachesOnSuccessWithItsData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        httpStatus = 200;
        reply = "{\"status\":0,\"msg\":\"\",\"data\":[{\"name\":\"张三\"}]}";

        request(activity);

        assertNotNull(success);
        assertEquals("张三", ((Map<?, ?>) success.getData(0)).get("name"));
        assertEquals("orderId=o-1", query);
        assertEquals("bb-1", bbid);
    }

    @Test
    public void aServerErrorStatusAnHttpFailureAndNoServerEachReachOnError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        httpStatus = 200;
        reply = "{\"status\":700010,\"msg\":\"验证码错误\",\"data\":[]}";
        request(activity);
        assertEquals(Integer.valueOf(700010), errorCode);
        assertEquals("验证码错误", errorMsg);

        httpStatus = 500;
        reply = "oops";
        request(activity);
        assertEquals(Integer.valueOf(1000), errorCode);

        server.stop(0);
        request(activity);
        assertEquals(Integer.valueOf(1000), errorCode);
        assertEquals("请求失败，请稍后重试 ", errorMsg);
    }
}
