package com.dortefen.wos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class WUploadManagerTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The slice-size query that init sends goes to this machine.
        WUploadManager.setGlobalApiHost(server.url("/").toString());
        WUploadManager.get().init(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void uploadOfAMissingFileIsReportedAsFailed() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.mp4").getPath();
        final WError[] failure = new WError[1];
        final CountDownLatch done = new CountDownLatch(1);

        String taskId = WUploadManager.get().uploadAsync(new WFilePathInfo(path, "token", "file-1", 0),
                new WUploadManager.OnUploadListener() {
                    @Override
                    public void onUploadSuccess(String taskId, WUploadManager.WosUrl wosUrl) {
                        done.countDown();
                    }

                    @Override
                    public void onUploadFailed(String taskId, WError error) {
                        failure[0] = error;
                        done.countDown();
                    }
                }, null);

        assertNotNull(taskId);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(-2000, failure[0].getErrorCode());
    }

    @Test
    public void pathInfoWithoutTokenIsNotUploaded() {
        assertNull(WUploadManager.get().uploadAsync(new WFilePathInfo("/sdcard/a.mp4", "", "file-1", 0), null, null));
    }
}
