package com.dortefen.xxzl.common.kolkie.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.dortefen.xxzl.common.Kolkie;
import com.dortefen.xxzl.common.KolkieActivity;
import com.dortefen.xxzl.common.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

/** A kolkie page's update check: a newer bundle named by the work folder's manifest is offered, then downloaded into it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private static final byte[] NOTICE = "<html><body>认证须知</body></html>".getBytes(StandardCharsets.UTF_8);

    /** The bundle's update server: a newer index and the file it adds. */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/bundle/", exchange -> {
            String md5 = String.format("%032x", new BigInteger(1, md5(NOTICE)));
            byte[] body = exchange.getRequestURI().getPath().endsWith("/index")
                    ? ("{\"version\":\"1.0.1\",\"home\":\"index.html\",\"res\":{\"notice.html\":{\"md5\":\"" + md5
                    + "\",\"size\":" + NOTICE.length + "}}}").getBytes(StandardCharsets.UTF_8) : NOTICE;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Kolkie.webUrl = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aNewerBundleIsOfferedAndDownloadedIntoTheWorkFolder() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        KolkieActivity kolkie = Robolectric.buildActivity(KolkieActivity.class,
                Kolkie.newBuilder(caller).workspace("certify").build()).setup().get();
        WebView web = kolkie.findViewById(R.id.xa_web);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        File index = new File(kolkie.getEngine().getWorkDir(), "index");
        JSONObject local = new JSONObject(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
        local.put("manifest", "http://127.0.0.1:" + server.getAddress().getPort() + "/bundle");
        Files.write(index.toPath(), local.toString().getBytes(StandardCharsets.UTF_8));

        Object bridge = shadowOf(web).getJavascriptInterface("AndBridge");
        Method handle = bridge.getClass().getDeclaredMethod("handle", String.class);
        handle.setAccessible(true);
        String plugin = UpdateManager.class.getName();
        handle.invoke(bridge, "{\"handlerName\":\"" + plugin + "\",\"action\":\"checkUpdate\",\"callbackId\":\"JS_CB_1\"}");
        until(() -> answered(web).contains("hasNew"));
        assertTrue(answered(web), answered(web).contains("\"hasNew\":1,\"size\":" + NOTICE.length));

        handle.invoke(bridge, "{\"handlerName\":\"" + plugin + "\",\"action\":\"download\",\"callbackId\":\"JS_CB_2\"}");
        until(() -> answered(web).contains("finish"));
        assertTrue(answered(web), answered(web).contains("\"finish\":true"));
        File notice = new File(kolkie.getEngine().getWorkDir(), "notice.html");
        assertEquals(new String(NOTICE, StandardCharsets.UTF_8), new String(Files.readAllBytes(notice.toPath()), StandardCharsets.UTF_8));
        assertEquals("1.0.1", new JSONObject(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8)).getString("version"));
    }

    @Test
    public void aWorkFolderManifestWithoutAFileListIsOfferedTheNewerBundle() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        KolkieActivity kolkie = Robolectric.buildActivity(KolkieActivity.class,
                Kolkie.newBuilder(caller).workspace("certify").build()).setup().get();
        WebView web = kolkie.findViewById(R.id.xa_web);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        File index = new File(kolkie.getEngine().getWorkDir(), "index");
        JSONObject local = new JSONObject(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
        local.remove("res");
        local.put("manifest", "http://127.0.0.1:" + server.getAddress().getPort() + "/bundle");
        Files.write(index.toPath(), local.toString().getBytes(StandardCharsets.UTF_8));

        Object bridge = shadowOf(web).getJavascriptInterface("AndBridge");
        Method handle = bridge.getClass().getDeclaredMethod("handle", String.class);
        handle.setAccessible(true);
        handle.invoke(bridge, "{\"handlerName\":\"" + UpdateManager.class.getName() + "\",\"action\":\"checkUpdate\",\"callbackId\":\"JS_CB_1\"}");
        until(() -> answered(web).contains("hasNew"));
        assertTrue(answered(web), answered(web).contains("\"hasNew\":1,\"size\":" + NOTICE.length));
    }

    /** The last answer that the bridge gave the page, unescaped. */
    private static String answered(WebView web) {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js == null ? "" : js.replace("\\", "");
    }
}
