package com.zenvelor.pusher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.pusher.report.OpportunityReportManager;
import com.zenvelor.pusherwrapper.IPusherView;
import com.zenvelor.pusherwrapper.PusherPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The push engine sets up the pusher's reports and feeds them: a push started and stopped sends the
 * opportunity, real-time and quality reports to the report server on loopback ("pusher.report.server").
 */
@RunWith(RobolectricTestRunner.class)
// The reports' clock (System.nanoTime) follows the test's clock.
@Config(instrumentedPackages = "com.zenvelor.pusher.report")
public class PusherReportTest {

    private static final String URL = "rtmp://localhost/live/stream";

    private final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
    private final List<String> calls = new ArrayList<>();
    private HttpServer server;
    private IPusherView view;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                posts.add(exchange.getRequestURI().getPath() + "?" + URLDecoder.decode(form, "UTF-8"));
            }
            byte[] reply = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("pusher.report.server", "http://localhost:" + server.getAddress().getPort());
        // Nothing in the app picks the report environment; the opportunity report has no URL without it.
        OpportunityReportManager.setUrlStr(OpportunityReportManager.FORMAL_ENVIRONMENT);

        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CustomGLSurfaceView preview = new CustomGLSurfaceView(activity);
        final PusherParameters parameters = new PusherParameters.Builder().build();
        view = (IPusherView) Proxy.newProxyInstance(IPusherView.class.getClassLoader(),
                new Class<?>[]{IPusherView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getActivity":
                            return activity;
                        case "getPreview":
                            return preview;
                        case "getPusherParameters":
                            return parameters;
                        default:
                            calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                            return null;
                    }
                });
    }

    @After
    public void tearDown() {
        System.clearProperty("pusher.report.server");
        server.stop(0);
    }

    private PusherPresenter<IPusherView> create(String url) {
        PusherPresenter<IPusherView> presenter = new PusherPresenter<>(url, false);
        presenter.attachView(view);
        presenter.onCreate(null);
        return presenter;
    }

    /** The next post to the path whose form holds every one of the parts, waiting up to five seconds. */
    private String awaitPost(String path, String... parts) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (String post; (post = posts.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            boolean all = post.startsWith(path + "?");
            for (String part : parts) {
                all &= post.contains(part);
            }
            if (all) {
                return post;
            }
        }
        return null;
    }

    @Test
    public void aPushStartedAndStoppedSendsItsReports() throws Exception {
        PusherPresenter<IPusherView> presenter = create(URL);
        assertTrue(calls.contains("onPushStarted"));

        // The session report carries the push settings and the encode type the encoder wrapper chose
        // (software: no device H.264 encoder here).
        String session = awaitPost("/live/push_report_event", "event_type=6");
        assertNotNull(posts.toString(), session);
        assertTrue(session, session.contains("\"fps\":15") && session.contains("\"kbps\":800")
                && session.contains("\"resolution\":\"360*640\"") && session.contains("\"video_codeing_type\":\"soft\""));

        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        String realTime = awaitPost("/live/push_report_realtime", "avg_collect_fps=");
        assertNotNull(posts.toString(), realTime);

        presenter.onDestroy();
        String quality = awaitPost("/live/push_report", "url=" + URL, "push_time=25", "video_frame_lose_count=0");
        assertNotNull(posts.toString(), quality);
        assertTrue(quality, quality.contains("video_fps_avg_dot=0.00"));
        assertTrue(calls.contains("onPushStopped"));
    }

    @Test
    public void aPushThatCannotConnectIsReportedAndStaysStopped() throws Exception {
        PusherPresenter<IPusherView> presenter = create(null);
        presenter.startLivePush("rtmp://localhost");

        assertFalse(calls.contains("onPushStarted"));
        assertTrue(calls.contains("onError:" + Pusher.ERROR_CODE_START_MUXER));
        assertNotNull(posts.toString(), awaitPost("/live/push_report_event", "event_type=11", "start FLV muxer failed"));

        presenter.onDestroy();
        assertNull("no quality report without a push", awaitPost("/live/push_report", "url="));
    }

    @Test
    public void aReportTellsTheFailedUrlAsItWasGiven() throws Exception {
        PusherPresenter<IPusherView> presenter = create(null);
        presenter.startLivePush("rtmp://localhost/live?token=a+b");

        // the form's fields are encoded, so the server reads the plus sign back, not a space
        assertNotNull(posts.toString(), awaitPost("/live/push_report_event", "event_type=11", "token=a+b"));
        presenter.onDestroy();
    }
}
