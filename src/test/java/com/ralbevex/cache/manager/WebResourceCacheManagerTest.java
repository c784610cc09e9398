package com.ralbevex.cache.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.ralbevex.cache.util.FileUtil;
import com.ralbevex.cache.util.MD5Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WebResourceCacheManagerTest {

    private static final byte[] SCRIPT = "window.cached = true;".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private Context context;
    private WebResourceCacheManager manager;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/static/app.js", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, SCRIPT.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(SCRIPT);
            }
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        WebViewCacheManager.getInstance().init(context);
        manager = WebResourceCacheManager.getInstance();
        manager.clearWebCache();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadedResourceIsServedFromTheCache() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/static/app.js?v=1";
        assertTrue(manager.isMatchUrl(url));
        assertNull(manager.getWebResource(url));

        manager.downloadResourceToLocal(url, new File(FileUtil.getCachePath(context)));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!manager.isCached(url) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        WebResourceResponse response = manager.getWebResource(url);
        assertEquals("application/x-javascript", response.getMimeType());
        assertEquals(new String(SCRIPT, StandardCharsets.UTF_8),
                new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(1, hits.get());
    }

    @Test
    public void onlyStaticSuffixesOrTheWholeUrlRegexAreCached() {
        assertTrue(manager.isMatchUrl("https://m.example.com/img/a.png?x=1"));
        assertFalse(manager.isMatchUrl("https://m.example.com/img/A.PNG"));
        assertFalse(manager.isMatchUrl("https://m.example.com/page.html"));

        manager.setCacheUrlRegex(".*/page\\.html");
        try {
            assertTrue(manager.isMatchUrl("https://m.example.com/page.html"));
            assertFalse(manager.isMatchUrl("https://m.example.com/img/a.png"));
        } finally {
            manager.setCacheUrlRegex("");
        }
    }

    @Test
    public void initDropsExpiredFilesAndServesTheYoungOnes() throws Exception {
        File dir = new File(FileUtil.getCachePath(context));
        dir.mkdirs();
        String young = "https://m.example.com/young.css";
        String old = "https://m.example.com/old.css";
        File youngFile = write(dir, young);
        File oldFile = write(dir, old);
        oldFile.setLastModified(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);

        manager.init();

        assertTrue(manager.isCached(young));
        assertEquals("text/css", manager.getWebResource(young).getMimeType());
        assertFalse(oldFile.exists());
        assertFalse(manager.isCached(old));
        assertTrue(youngFile.exists());
    }

    private static File write(File dir, String url) throws Exception {
        File file = new File(dir, MD5Utils.encode(url));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("body{}".getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
