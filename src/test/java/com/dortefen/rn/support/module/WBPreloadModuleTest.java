package com.dortefen.rn.support.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dortefen.rn.RNTestHost;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

import standin.rnbundle.RNBundleServer;

/**
 * A page calls WBPreload.applyPreload(bundleid, callback); RN's native maps (libreactnativejni) don't load under
 * Robolectric, so the maps that the module answers with are RN's Java-only ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WBPreloadModuleTest.JavaOnlyArguments.class)
public class WBPreloadModuleTest {

    @Implements(Arguments.class)
    public static class JavaOnlyArguments {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RNBundleServer server;
    private WBPreloadModule module;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RNTestHost.start(context);
        server = new RNBundleServer(folder.getRoot());
        server.start();
        module = new WBPreloadModule(new ReactApplicationContextWrapper(new ReactApplicationContext(context)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageCallReachesThePreloadAndTheCallbackAnswers() throws Exception {
        RNTestHost.publishBundle(folder.getRoot(), "90", 5, "var shop = 1;");
        final ReadableMap[] answer = new ReadableMap[1];

        module.applyPreload("90", new Callback() {
            @Override
            public void invoke(Object... args) {
                answer[0] = (ReadableMap) args[0];
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(answer[0]);
        assertEquals("0", answer[0].getString("state"));
        assertEquals("90", answer[0].getString("bundleId"));
        assertFalse(answer[0].hasKey("msg"));
        assertEquals("5", WubaRNManager.getInstance().getBundleInfo("90").getVersion());
        assertTrue(new File(WubaRNManager.getInstance().getBundleInfo("90").getBundlePath()).isFile());
    }

    @Test
    public void callWithoutBundleIdIsDropped() throws Exception {
        final boolean[] answered = new boolean[1];

        module.applyPreload("", new Callback() {
            @Override
            public void invoke(Object... args) {
                answered[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(answered[0]);
        assertTrue(server.downloads().isEmpty());
    }
}
