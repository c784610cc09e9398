package com.soldavik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.db.sp.LibConfigUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.view.base.CommonHybridActicity;
import com.zxing.google.activity.CaptureActivity;
import com.zxing.google.activity.CaptureActivityTest;
import com.zxing.google.camera.CameraManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.merchant.MerchantServer;
import standin.merchant.ScanRoutes;

@RunWith(RobolectricTestRunner.class)
public class QrcodeActivityTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        ScanRoutes.install(server).allow("m.shop.example").allow("pay.example");
        server.start();
        TestLibraryDistribute.install();
        Application app = RuntimeEnvironment.getApplication();
        // the app's Flutter start follows the activities; the scan page asks for the camera on the current one
        FlutterBoost.instance().init(new FlutterBoost.ConfigBuilder(app, (context, url, params, code, exts) -> { }).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the scan page with the camera granted; the scanner is started for its result. */
    private ActivityController<QrcodeActivity> open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QrcodeActivity> controller = Robolectric.buildActivity(QrcodeActivity.class).setup();
        MainLooperWaits.until(() -> LibConfigUtils.getInstance(app).getZxingScanResultHostArray() != null);
        return controller;
    }

    /** The scanner reads a frame showing the code of text; its result goes back to the scan page. */
    private static Intent scan(QrcodeActivity screen, String text) throws Exception {
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
        CameraManager.get().offerFrame(CaptureActivityTest.frameWithQrCode(text), 240, 240);
        shadowOf(screen).receiveResult(capture, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aScannedAddressOnTheAllowedHostsOpensInTheWebPage() throws Exception {
        ActivityController<QrcodeActivity> controller = open();
        QrcodeActivity screen = controller.get();
        assertFalse(screen.isFinishing());
        assertEquals(List.of("m.shop.example", "pay.example"),
                LibConfigUtils.getInstance(RuntimeEnvironment.getApplication()).getZxingScanResultHostArray());

        Intent page = scan(screen, "https://m.shop.example/shop?id=42");
        assertEquals(CommonHybridActicity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.shop.example/shop?id=42", page.getStringExtra(CommonHybridActicity.URL));
        assertTrue(screen.isFinishing());
        controller.destroy();
    }

    @Test
    public void aScannedAddressOnAnotherHostIsRefused() throws Exception {
        ActivityController<QrcodeActivity> controller = open();
        QrcodeActivity screen = controller.get();

        assertNull(scan(screen, "https://phish.example/login"));
        assertTrue(screen.isFinishing());
        controller.destroy();
    }
}
