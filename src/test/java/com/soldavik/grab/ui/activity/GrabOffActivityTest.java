package com.soldavik.grab.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.grab.manager.GrabOffManager;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.view.base.CommonHybridActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import standin.merchant.GrabRoutes;
import standin.merchant.MerchantServer;

/**
 * The refund pop-up: GrabOffManager asks the backend's stand-in for the refunds and opens GrabOffActivity
 * with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class GrabOffActivityTest {

    private final MerchantServer server = new MerchantServer();
    private final GrabOffManager manager = GrabOffManager.getInstance();
    private Application app;
    private String base;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        GrabRoutes.reset("100");
        GrabRoutes.install(server);
        base = server.start();
        OkHttpUtils.init(app);
        TestLibraryDistribute.install();
        manager.disposeView();
        // As the Application does.
        manager.init(app, GrabOffActivity.class.getName());
    }

    @After
    public void tearDown() {
        manager.disposeView();
        server.stop();
    }

    private void get(String path) throws Exception {
        try (InputStream in = new URL(base + path).openStream()) {
            in.readAllBytes();
        }
    }

    private long popupAsks() {
        return server.received().stream().filter(c -> c.path.equals("/api.example/hyclue/refund/popup")).count();
    }

    /** Asks the pop-up's data; returns the screen started within two seconds of the reply, or null. */
    private Intent askPopup() throws Exception {
        long asked = popupAsks();
        manager.grabOffData();
        MainLooperWaits.until(() -> popupAsks() > asked);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void theRefundsAskedOpenThePopupWhoseButtonOpensTheirList() throws Exception {
        GrabRoutes.addBid("b1", "保洁 3小时", "30", "50", false);
        get("/api.example/app/order/bidding?bidId=b1");
        get("/api.example/app/submitCancelOrder?orderId=" + GrabRoutes.orderOf("b1") + "&cancelReasons=1&detailDesc=x");

        Intent intent = askPopup();
        assertEquals(GrabOffActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GrabOffActivity> controller = Robolectric.buildActivity(GrabOffActivity.class, intent).setup();
        GrabOffActivity popup = controller.get();
        assertEquals("1", ((TextView) popup.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("30", ((TextView) popup.findViewById(R.id.tv_money)).getText().toString());

        // Back does not close it; while it shows, no second one opens.
        popup.onBackPressed();
        assertFalse(popup.isFinishing());
        assertNull(askPopup());

        popup.findViewById(R.id.iv_happy_subordinate).performClick();
        Intent page = shadowOf(popup).getNextStartedActivity();
        assertEquals(CommonHybridActicity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://hyapp.example/app/bidorder/list", page.getStringExtra(CommonHybridActicity.URL));
        assertTrue(popup.isFinishing());

        // Once it is gone, the next refunds open it again.
        controller.pause().stop().destroy();
        assertEquals(GrabOffActivity.class.getName(), askPopup().getComponent().getClassName());
    }

    @Test
    public void noPopupWhileNoRefundIsAsked() throws Exception {
        GrabRoutes.addBid("b1", "保洁 3小时", "30", "50", false);
        get("/api.example/app/order/bidding?bidId=b1");

        assertNull(askPopup());
    }
}
