package com.dortefen.actionlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;


import com.dortefen.actionlog.builder.ActionLogBuilder;
import com.dortefen.actionlog.client.ActionLogConstant.LogFiles;
import com.dortefen.actionlog.client.ActionLogUtils;
import com.dortefen.actionlog.service.ActionLogService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ActionLogTest {

    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("actionlog.host", "http://localhost:" + server.getPort());
        app = RuntimeEnvironment.getApplication();
        ActionLogSDK.init(app, new ActionLogSDK.Config().setProductID("p-test"));
        // The log service runs in the app: its binder is what bindService hands to ActionLogClient.
        ActionLogService service = Robolectric.buildService(ActionLogService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), ActionLogService.class.getName()), service.onBind(null));
        new File(LogFiles.logFilePath).delete();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("actionlog.host");
    }

    /** Waits until the local log file holds a line naming pageType; returns its decoded text. */
    private static String awaitLogFile(String pageType) throws Exception {
        File file = new File(LogFiles.logFilePath);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (file.exists()) {
                String text = URLDecoder.decode(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), "utf-8");
                if (text.contains("\u0001" + pageType + "\u0001")) {
                    return text;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no log line for " + pageType);
    }

    /** The zipped log lines of an upload's "logfile" part. */
    private static String unzipLogPart(byte[] body) throws Exception {
        int start = -1;
        for (int i = 0; i + 3 < body.length; i++) {
            if (body[i] == 'P' && body[i + 1] == 'K' && body[i + 2] == 3 && body[i + 3] == 4) {
                start = i;
                break;
            }
        }
        assertTrue("zip in the upload", start >= 0);
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body, start, body.length - start));
        zip.getNextEntry();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = zip.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void eventIsWrittenToTheLocalLogFile() throws Exception {
        ActionLogUtils.writeActionLog(app, "homepage", "click", "-", "first", "second");

        String text = awaitLogFile("homepage");
        assertTrue(text, text.contains("\"actiontype\":\"click\""));
        assertTrue(text, text.contains("[\"first\",\"second\"]"));
    }

    @Test
    public void immediateEventIsUploadedWithTheCommonParamsOfItsTag() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":\"0\"}"));
        ActionLogBuilder.updateLogParams("shop", Arrays.asList("c1", "c2"));

        ActionLogBuilder.create().setPageType("shoppage").setActionType("show")
                .setCommonParamsTag("shop").postImmediately();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/log/api/log/realtimeaction", request.getPath());
        byte[] body = request.getBody().readByteArray();
        String form = new String(body, StandardCharsets.ISO_8859_1);
        assertTrue(form.contains("name=\"logfile\""));
        assertTrue(form.contains("p-test"));
        String lines = unzipLogPart(body);
        assertTrue(lines, lines.contains("\u0001shoppage\u0001"));
        assertTrue(lines, lines.contains("[\"c1\",\"c2\"]"));
    }

    @Test
    public void failedUploadFallsBackToTheLocalLogFile() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        ActionLogBuilder.create().setPageType("orderpage").setActionType("show").postImmediately();

        server.takeRequest(10, TimeUnit.SECONDS);
        String text = awaitLogFile("orderpage");
        assertTrue(text, text.contains("\"actiontype\":\"show\""));
    }
}
