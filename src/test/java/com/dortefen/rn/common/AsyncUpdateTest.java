package com.dortefen.rn.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dortefen.rn.RNTestHost;
import com.dortefen.rn.strategy.cache.ReactNative;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.preload.IWubaPreloadCallback;
import com.dortefen.rn.preload.WubaRNPreload;
import com.dortefen.rn.support.module.WBAsyncUpdateModule;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ShadowNativeMap;
import com.facebook.react.bridge.ShadowReadableNativeMap;
import com.facebook.react.bridge.ShadowWritableNativeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.rnbundle.RNBundleServer;

/**
 * A page opened in async update mode (asyncUpdate in its protocol) runs on its cached bundle while
 * the newer version is fetched from the bundle server stand-in; the newer bundle replaces the
 * cached one and the page's JS listeners (WBAsyncUpdateModule) hear of the check and the ready
 * update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeMap.class, ShadowReadableNativeMap.class, ShadowWritableNativeMap.class})
public class AsyncUpdateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RNBundleServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // React Native's SoLoader wants the app's native library folder, which Robolectric leaves unset
        context.getApplicationInfo().nativeLibraryDir = folder.newFolder("lib").getPath();
        RNTestHost.start(context);
        server = new RNBundleServer(folder.newFolder("server"));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("rn.update.url");
    }

    @Test
    public void aNewerBundleReplacesTheCachedOneThroughTheAsyncUpdate() throws Exception {
        File served = new File(folder.getRoot(), "server");
        RNTestHost.publishBundle(served, "61", 1, "var page = 'v1';");
        preload("61");
        RNTestHost.publishBundle(served, "61", 2, "var page = 'v2';");

        RNCommonPresenter presenter = new RNCommonPresenter(rootView -> { });
        presenter.initRN(context, "{\"bundleid\":\"61\",\"asyncUpdate\":true}");
        // the page's JS listens through its module, under the page's id
        ReactApplicationContextWrapper js = new ReactApplicationContextWrapper(new ReactApplicationContext(context));
        js.setFragmentid(pageId(presenter));
        WBAsyncUpdateModule module = new WBAsyncUpdateModule(js);
        List<Map<String, Object>> checks = new ArrayList<>();
        List<Map<String, Object>> ready = new ArrayList<>();
        module.onCheckForUpdate(args -> checks.add(ShadowWritableNativeMap.of(args[0])));
        module.onUpdateReady(args -> ready.add(ShadowWritableNativeMap.of(args[0])));

        presenter.doHotUpdate(new ReactRootView(context));
        waitFor(() -> ready.size() == 1);

        assertEquals(1, checks.size());
        assertEquals(true, checks.get(0).get("hasUpdate"));
        assertEquals("1", checks.get(0).get("cacheVersion"));
        assertEquals("2", checks.get(0).get("newVersion"));
        assertEquals("2", ready.get(0).get("cacheVersion"));
        assertEquals("2", ready.get(0).get("newVersion"));
        BundleInfo cached = WubaRNManager.getInstance().getBundleInfo("61");
        assertEquals("2", cached.getVersion());
        assertEquals("var page = 'v2';", new String(Files.readAllBytes(new File(cached.getBundlePath()).toPath()), StandardCharsets.UTF_8));
        assertEquals(2, server.downloads().size());
    }

    /** The id the page's RN instance carries (its JS modules get the same one from their package). */
    private static int pageId(RNCommonPresenter presenter) throws Exception {
        Field field = RNCommonPresenter.class.getDeclaredField("mReactNative");
        field.setAccessible(true);
        return ((ReactNative) field.get(presenter)).getWubaRN().getFragmentID();
    }

    private static void preload(String bundleId) throws InterruptedException {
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
        waitFor(() -> result[0] != null);
        assertEquals("ok", result[0]);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
