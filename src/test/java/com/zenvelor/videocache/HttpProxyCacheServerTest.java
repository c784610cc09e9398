package com.zenvelor.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenvelor.encryptscheme.Mp4EncryptionData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class HttpProxyCacheServerTest {

    private static final Pattern RANGE = Pattern.compile("Range: bytes=(\\d+)-");

    private final byte[] body = new byte[200 * 1024 + 17];
    private final List<String> originRequests = new CopyOnWriteArrayList<>();
    private ServerSocket origin;
    private HttpProxyCacheServer proxy;
    private String url;

    @Before
    public void setUp() throws IOException {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31 + 7);
        }
        origin = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serveOrigin);
        thread.setDaemon(true);
        thread.start();
        url = "http://127.0.0.1:" + origin.getLocalPort() + "/v/clip.mp4";
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "proxy-test");
        proxy = new HttpProxyCacheServer.Builder(context).cacheDirectory(dir).build();
    }

    @After
    public void tearDown() throws IOException {
        proxy.shutdown();
        origin.close();
    }

    @Test
    public void cachedFileIsFoundOnSecondPlay() throws Exception {
        String firstUrl = proxy.getProxyUrl(url);
        assertTrue(firstUrl.startsWith("http://127.0.0.1:"));
        assertArrayEquals(body, play(firstUrl));
        int fetches = originRequests.size();

        // The second play is answered from the cached ranges and completes the cache file.
        assertArrayEquals(body, play(proxy.getProxyUrl(url)));
        assertEquals(fetches, originRequests.size());
        waitUntilCached();

        String fileUri = proxy.getProxyUrl(url);
        assertTrue(fileUri.startsWith("file:"));
        assertArrayEquals(body, Files.readAllBytes(new File(Uri.parse(fileUri).getPath()).toPath()));
    }

    @Test
    public void rangeRequestIsAnsweredFromOffset() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(proxy.getProxyUrl(url)).openConnection();
        connection.setRequestProperty("Range", "bytes=1000-");
        assertEquals(206, connection.getResponseCode());
        assertEquals("bytes 1000-" + (body.length - 1) + "/" + body.length, connection.getHeaderField("Content-Range"));
        byte[] tail = readAll(connection.getInputStream());
        assertEquals(body.length - 1000, tail.length);
        assertEquals(body[1000], tail[0]);
        assertFalse(proxy.isCached(url));
    }

    @Test
    public void encryptedUrlCarriesTokenAndIsNotCached() throws Exception {
        Mp4EncryptionData data = new Mp4EncryptionData();
        data.setEncryptType("0");
        data.setToken("t1");
        data.setCount(-1);
        String proxyUrl = proxy.getProxyUrl(url, data, new HttpProxyCacheServer.EncrytionCallback<Mp4EncryptionData>() {
            @Override
            public Mp4EncryptionData obtionEncrytionData(String u) {
                return data;
            }
        });
        assertArrayEquals(body, play(proxyUrl));
        assertTrue(originRequests.get(originRequests.size() - 1).startsWith("GET /v/clip.mp4?token=t1 "));
        assertFalse(proxy.isCached(url));
        assertTrue(proxy.getProxyUrl(url).startsWith("http://127.0.0.1:"));
    }

    @Test
    public void anUnknownEncryptionTypeStillPlays() throws Exception {
        Mp4EncryptionData data = new Mp4EncryptionData();
        data.setEncryptType("9");
        data.setId("v1");
        data.setEncryptKey("k1");
        data.setToken("t1");
        data.setCount(-1);
        String proxyUrl = proxy.getProxyUrl(url, data, new HttpProxyCacheServer.EncrytionCallback<Mp4EncryptionData>() {
            @Override
            public Mp4EncryptionData obtionEncrytionData(String u) {
                return data;
            }
        });
        HttpURLConnection connection = (HttpURLConnection) new URL(proxyUrl).openConnection();
        // an unknown type fails every open of the origin: the proxy retries and the player waits for ever
        connection.setReadTimeout(10000);
        assertArrayEquals(body, readAll(connection.getInputStream()));
    }

    @Test
    public void cacheOverSizeLimitDropsLeastRecentFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpProxyCacheServer small = new HttpProxyCacheServer.Builder(context)
                .cacheDirectory(new File(context.getCacheDir(), "proxy-small")).maxCacheSize(body.length + 1).build();
        try {
            String other = url.replace("clip.mp4", "other.mp4");
            for (String u : new String[]{url, other}) {
                play(small.getProxyUrl(u));
                play(small.getProxyUrl(u));
                long deadline = System.currentTimeMillis() + 5000;
                while (!small.isCached(u) && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20);
                }
                assertTrue(small.isCached(u));
            }
            long deadline = System.currentTimeMillis() + 5000;
            while (small.isCached(url) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertFalse(small.isCached(url));
            assertTrue(small.isCached(other));
        } finally {
            small.shutdown();
        }
    }

    @Test
    public void nonHttpUrlsAndPreloadsWithoutCacheAreNotProxied() {
        assertEquals("rtmp://127.0.0.1/live/1", proxy.getProxyUrl("rtmp://127.0.0.1/live/1"));

        Context context = RuntimeEnvironment.getApplication();
        HttpProxyCacheServer noCache = new HttpProxyCacheServer.Builder(context).needCache(false).build();
        List<Integer> infos = new CopyOnWriteArrayList<>();
        noCache.registerOnPreLoadInfoListener((infoId, u, info) -> infos.add(infoId));
        noCache.addPreloadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        noCache.shutdown();
        assertEquals(Collections.singletonList(400), infos);
    }

    @Test
    public void aPathTheOriginAnswers404EndsThePlayersRequestAtOnce() throws Exception {
        URL proxyUrl = new URL(proxy.getProxyUrl(url.replace("clip.mp4", "missing.mp4")));
        try (Socket player = new Socket(proxyUrl.getHost(), proxyUrl.getPort())) {
            player.setSoTimeout(10000);
            player.getOutputStream().write(("GET " + proxyUrl.getFile() + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n").getBytes("UTF-8"));
            // no answer and no wait: the connection ends, which the player reports as an error
            assertEquals(-1, player.getInputStream().read());
        }
        assertEquals(1, originRequests.stream().filter(line -> line.contains("missing.mp4")).count());
    }

    @Test
    public void aListenerUnregisteredOnceHearsNeitherUrlItWasRegisteredFor() throws Exception {
        List<Integer> heard = new CopyOnWriteArrayList<>();
        CacheListener listener = (file, u, percents) -> heard.add(percents);
        String other = url.replace("clip.mp4", "other.mp4");
        proxy.registerCacheListener(listener, url);
        proxy.registerCacheListener(listener, other);
        proxy.unregisterCacheListener(listener);

        play(proxy.getProxyUrl(url));
        play(proxy.getProxyUrl(other));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), heard);
    }

    @Test
    public void removingAWaitingPreloadLeavesTheRunningOneAlone() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 8, InetAddress.getLoopbackAddress())) {
            // an origin that never answers keeps the first preload running
            String running = url.replace(":" + origin.getLocalPort() + "/", ":" + silent.getLocalPort() + "/");
            String waiting = url.replace("clip.mp4", "next.mp4");
            List<String> infos = new CopyOnWriteArrayList<>();
            proxy.registerOnPreLoadInfoListener((infoId, u, info) -> infos.add(infoId + " " + u));
            proxy.addPreloadUrl(running);
            proxy.addPreloadUrl(waiting);
            proxy.removePreloadUrl(waiting);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("0 " + running, "4 " + waiting), infos);
        }
    }

    @Test
    public void aPreloadWhoseDownloadBreaksOffIsReportedAsFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpProxyCacheServer quick = new HttpProxyCacheServer.Builder(context)
                .cacheDirectory(new File(context.getCacheDir(), "proxy-quick")).requestTimeout(500).build();
        try (ServerSocket broken = new ServerSocket(0, 8, InetAddress.getLoopbackAddress())) {
            Thread thread = new Thread(() -> serveBrokenOff(broken));
            thread.setDaemon(true);
            thread.start();
            String brokenUrl = url.replace(":" + origin.getLocalPort() + "/", ":" + broken.getLocalPort() + "/");
            List<Integer> infos = new CopyOnWriteArrayList<>();
            quick.registerOnPreLoadInfoListener((infoId, u, info) -> infos.add(infoId));
            quick.addPreloadUrl(brokenUrl);
            long deadline = System.currentTimeMillis() + 5000;
            while (!infos.contains(400) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(Arrays.asList(0, 400), infos);
        } finally {
            quick.shutdown();
        }
    }

    private void waitUntilCached() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!proxy.isCached(url) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(proxy.isCached(url));
    }

    private static byte[] play(String proxyUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(proxyUrl).openConnection();
        try {
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }

    /** The first request gets 1000 bytes of its range and then nothing more; later ones get 404. */
    private static void serveBrokenOff(ServerSocket server) {
        Socket first = null;
        try {
            while (!server.isClosed()) {
                Socket socket = server.accept();
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                String line;
                do {
                    line = reader.readLine();
                } while (line != null && !line.isEmpty());
                OutputStream out = socket.getOutputStream();
                if (first == null) {
                    first = socket;
                    out.write(("HTTP/1.1 206 Partial Content\r\nContent-Type: video/mp4\r\nContent-Length: 102400\r\n"
                            + "Content-Range: bytes 0-102399/300000\r\n\r\n").getBytes("UTF-8"));
                    out.write(new byte[1000]);
                    out.flush();
                } else {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                    socket.close();
                }
            }
        } catch (IOException e) {
            // closed at the end of the test
        }
    }

    /** The video origin: serves body with Range support and records each request line. */
    private void serveOrigin() {
        while (!origin.isClosed()) {
            try (Socket socket = origin.accept()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                String requestLine = reader.readLine();
                long start = 0;
                boolean partial = false;
                String line;
                while ((line = reader.readLine()) != null && !line.isEmpty()) {
                    Matcher matcher = RANGE.matcher(line);
                    if (matcher.find()) {
                        start = Long.parseLong(matcher.group(1));
                        partial = true;
                    }
                }
                originRequests.add(requestLine);
                OutputStream out = socket.getOutputStream();
                if (requestLine.contains("missing")) {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                    continue;
                }
                String headers = (partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n")
                        + "Content-Type: video/mp4\r\n"
                        + "Content-Length: " + (body.length - start) + "\r\n"
                        + (partial ? "Content-Range: bytes " + start + "-" + (body.length - 1) + "/" + body.length + "\r\n" : "")
                        + "Connection: close\r\n\r\n";
                out.write(headers.getBytes("UTF-8"));
                out.write(body, (int) start, (int) (body.length - start));
                out.flush();
            } catch (IOException e) {
                // closed by tearDown or by the proxy
            }
        }
    }
}
