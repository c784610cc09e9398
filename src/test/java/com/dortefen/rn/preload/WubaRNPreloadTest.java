package com.dortefen.rn.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dortefen.rn.RNTestHost;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.strategy.BundleFileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.rnbundle.RNBundleServer;

@RunWith(RobolectricTestRunner.class)
public class WubaRNPreloadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RNBundleServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        RNTestHost.start(context);
        server = new RNBundleServer(folder.getRoot());
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("rn.update.url");
    }

    @Test
    public void bundleIsFetchedOnceAndThenServedFromTheCache() throws Exception {
        publish("42", 3, "var page = 'v3';");

        assertEquals("ok", preload("42"));

        BundleInfo cached = WubaRNManager.getInstance().getBundleInfo("42");
        assertEquals("3", cached.getVersion());
        assertEquals("var page = 'v3';", read(new File(cached.getBundlePath())));
        assertEquals("3", BundleFileManager.getInstance().readbuzBundleInfoByBundleID("42").getVersion());
        assertEquals(1, server.downloads().size());

        assertEquals("ok", preload("42"));
        assertEquals(1, server.downloads().size());
    }

    @Test
    public void newerVersionOnTheServerReplacesTheCachedBundle() throws Exception {
        publish("77", 1, "var page = 'v1';");
        assertEquals("ok", preload("77"));
        publish("77", 2, "var page = 'v2';");

        assertEquals("ok", preload("77"));

        BundleInfo cached = BundleFileManager.getInstance().readbuzBundleInfoByBundleID("77");
        assertEquals("2", cached.getVersion());
        assertEquals("var page = 'v2';", read(new File(cached.getBundlePath())));
        File[] bundles = new File(BundleFileManager.getInstance().getbuzBundleParentPath("77"))
                .listFiles((dir, name) -> name.endsWith(".bundle"));
        assertNotNull(bundles);
        assertEquals(1, bundles.length);
        assertEquals(2, server.downloads().size());
    }

    @Test
    public void unreachableServerFailsThePreloadAndCachesNothing() throws Exception {
        publish("55", 1, "var page = 'v1';");
        String updateUrl = System.getProperty("rn.update.url");
        server.stop();
        System.setProperty("rn.update.url", updateUrl);

        String result = preload("55");

        assertTrue(result, result.startsWith("Request getResources fail"));
        assertTrue(BundleFileManager.getInstance().readbuzBundleInfoByBundleID("55").isEmpty());
    }

    private void publish(String bundleId, int ver, String js) throws Exception {
        RNTestHost.publishBundle(folder.getRoot(), bundleId, ver, js);
    }

    private String preload(String bundleId) throws InterruptedException {
        final String[] result = new String[1];
        WubaRNPreload.applyPreload(new BeiDouBean(bundleId, "wbmain://jump/rn?bundleid=" + bundleId), new IWubaPreloadCallback() {
            @Override
            public void onPreloadSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onPreloadFailed(String msg) {
                result[0] = msg;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result[0];
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
