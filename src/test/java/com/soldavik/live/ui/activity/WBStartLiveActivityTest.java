package com.soldavik.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.soldavik.application.HyApplication;
import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import standin.merchant.LiveRoutes;
import standin.merchant.MerchantServer;
import standin.merchant.UploadRoutes;

/**
 * The start-live screen: a title and a cover enable the start button; after the count-down the
 * cover is uploaded (to the picture host's stand-in) before the live is asked for with the cover's
 * address, which puts it on air: the push screen opens with the channel's push address; a cover that
 * can't be uploaded stops there.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WBStartLiveActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<WBStartLiveActivity> controller;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the application does when it starts (HyApplication is not the test's Application).
        Field application = HyApplication.class.getDeclaredField("sApplication");
        application.setAccessible(true);
        application.set(null, app);
        TestLibraryDistribute.install();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the screen, titles the live, picks a cover and starts the count-down. */
    private WBStartLiveActivity start() throws Exception {
        controller = Robolectric.buildActivity(WBStartLiveActivity.class).setup();
        WBStartLiveActivity activity = controller.get();
        activity.mTitleEdittext.setText("新品试吃");
        assertFalse(activity.mbutton.isClickable());

        File cover = folder.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        assertTrue(activity.mbutton.isClickable());

        activity.mbutton.performClick();
        return activity;
    }

    @Test
    public void theCoverIsUploadedBeforeTheLiveIsAskedForWithItsAddressAndGoesOnAir() throws Exception {
        MerchantServer server = new MerchantServer();
        UploadRoutes uploads = UploadRoutes.install(server);
        LiveRoutes.install(server);
        server.start();
        TestARouter.init();
        try {
            start();
            await(() -> server.received().stream().anyMatch(c -> c.path.endsWith("/wlive/startlive")));
            MerchantServer.Call asked = server.received().stream().filter(c -> c.path.endsWith("/wlive/startlive")).findFirst().get();
            String address = asked.param("coverUrl");
            assertTrue(address, address.startsWith("http://images.example/p1/big/"));
            // the cover the screen saved is the file kept at that address
            File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "zenvelor_app_live_cover")
                    .listFiles()[0];
            assertArrayEquals(Files.readAllBytes(saved.toPath()),
                    uploads.file(UploadRoutes.PICTURES + address.substring("http://images.example".length())));

            Application app = RuntimeEnvironment.getApplication();
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent pusher = shadowOf(app).getNextStartedActivity();
            assertEquals(WBLivePusherActivity.class.getName(), pusher.getComponent().getClassName());
            assertEquals("新品试吃", pusher.getStringExtra(WBLivePusherActivity.TITLE));
            assertTrue(pusher.getStringExtra(WBLivePusherActivity.PUSH_URL).startsWith("rtmp://localhost/live/"));
        } finally {
            LiveRoutes.reset();
            server.stop();
        }
    }

    @Test
    public void aCoverThatCannotBeUploadedStopsTheStart() throws Exception {
        WBStartLiveActivity activity = start();
        await(() -> "图片上传失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片上传失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheCountDownAsksForNoLive() throws Exception {
        MerchantServer server = new MerchantServer();
        UploadRoutes.install(server);
        LiveRoutes.install(server);
        server.start();
        try {
            start();
            controller.pause().stop().destroy();
            await(() -> server.received().stream().anyMatch(c -> c.path.endsWith("/wlive/startlive")));
            assertFalse(server.received().stream().anyMatch(c -> c.path.endsWith("/wlive/startlive")));
        } finally {
            LiveRoutes.reset();
            server.stop();
        }
    }

    @Test
    public void theTitleStopsAtThirtyCharacters() {
        WBStartLiveActivity activity = Robolectric.buildActivity(WBStartLiveActivity.class).setup().get();
        activity.mTitleEdittext.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多余的字");
        assertEquals(30, activity.mTitleEdittext.getText().length());
        assertEquals("标题最多30字", ShadowToast.getTextOfLatestToast());
    }
}
