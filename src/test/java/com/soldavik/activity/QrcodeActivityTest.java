package com.soldavik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.db.sp.LibConfigUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.zxing.google.activity.CaptureActivity;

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

    @Test
    public void theScanPageKeepsTheAllowedHostsAndOpensTheScannerWithTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QrcodeActivity> controller = Robolectric.buildActivity(QrcodeActivity.class).setup();
        QrcodeActivity screen = controller.get();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        MainLooperWaits.until(() -> LibConfigUtils.getInstance(app).getZxingScanResultHostArray() != null);
        assertEquals(List.of("m.shop.example", "pay.example"), LibConfigUtils.getInstance(app).getZxingScanResultHostArray());
        controller.destroy();
    }
}
