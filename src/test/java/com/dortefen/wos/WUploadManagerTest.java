package com.dortefen.wos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dortefen.wos.api.DeviceInfo;
import com.utils.MainLooperWaits;

import java.io.File;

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
        // the address set is kept a process: later tests reach the storage of their own setting
        DeviceInfo.apiHost = null;
    }

    @Test
    public void uploadOfAMissingFileIsReportedAsFailed() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.mp4").getPath();
        final WError[] failure = new WError[1];

        String taskId = WUploadManager.get().uploadAsync(new WFilePathInfo(path, "token", "file-1", 0),
                new WUploadManager.OnUploadListener() {
                    @Override
                    public void onUploadSuccess(String taskId, WUploadManager.WosUrl wosUrl) {
                    }

                    @Override
                    public void onUploadFailed(String taskId, WError error) {
                        failure[0] = error;
                    }
                }, null);

        assertNotNull(taskId);
        // the result reaches the listener on the main thread
        MainLooperWaits.until(() -> failure[0] != null);
        assertEquals(-2000, failure[0].getErrorCode());
    }

    @Test
    public void pathInfoWithoutTokenIsNotUploaded() {
        assertNull(WUploadManager.get().uploadAsync(new WFilePathInfo("/sdcard/a.mp4", "", "file-1", 0), null, null));
    }
}
