package com.soldavik.grab.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.grab.bean.GrabOrderBean;
import com.soldavik.grab.bean.GrabOrderContentBean;
import com.soldavik.grab.manager.GrabOrderManager;
import com.utils.TestLibraryDistribute;
import com.view.base.CommonHybridActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.merchant.GrabRoutes;
import standin.merchant.MerchantServer;

/**
 * The app's grab view for a pushed clue, buying it on the merchant backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
// The analytics library that reads the channel for every tracked page has no stack map frames for the
// JVM's verifier; instrumented, Robolectric writes them.
@Config(instrumentedPackages = "com.umeng")
public class GrabBottomOrderActivityTest {

    private final MerchantServer server = new MerchantServer();
    private final GrabOrderManager manager = GrabOrderManager.getInstance();
    private String base;

    @Before
    public void setUp() throws Exception {
        GrabRoutes.reset("100");
        GrabRoutes.install(server);
        base = server.start();
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
        // The queue is process-wide: start with no grab view shown.
        manager.disposeView(null);
        // As the Application does: pushed orders open the app's grab view.
        manager.init(RuntimeEnvironment.getApplication(), GrabBottomOrderActivity.class.getName());
    }

    @After
    public void tearDown() {
        manager.disposeView(null);
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Pushes clue clueId and opens the grab view that the push starts. */
    private GrabBottomOrderActivity push(String clueId) {
        GrabOrderBean bean = new GrabOrderBean();
        bean.setId(clueId);
        bean.setDate(System.currentTimeMillis());
        bean.setButtonUrl("https://api.example/hyclue/qd/button?clueId=" + clueId);
        bean.setSourceId("s9");
        bean.setPagefrom("push");
        bean.setTitle36("保洁商机");
        GrabOrderContentBean line = new GrabOrderContentBean();
        line.setTitle("服务类目");
        line.setDesc("日常保洁");
        line.setTitleColor("#999999");
        line.setDescColor("#333333");
        bean.setList36(Collections.singletonList(line));
        manager.addOrder(bean);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GrabBottomOrderActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GrabBottomOrderActivity.class, started).setup().get();
    }

    @Test
    public void grabbingAPushedClueBuysItAndOpensTheSuccessPage() throws Exception {
        GrabRoutes.addClue("c1", "30", true);
        GrabBottomOrderActivity activity = push("c1");

        activity.findViewById(R.id.rl_grab_order_button).performClick();
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull(page[0]);
        assertEquals(CommonHybridActicity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("https://hyapp.example/clue/detail?id=c1&sourceId=s9&pagefrom=push#/orderSuccess",
                page[0].getStringExtra(CommonHybridActicity.URL));
        assertNotNull(GrabRoutes.orderOf("c1"));
        assertEquals(new BigDecimal("70"), GrabRoutes.balance());
        // The bought clue leaves the queue, and with it the last card: the grab view closes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClueSoldToAnotherMerchantShowsTheServersMessageAndLeavesTheQueue() throws Exception {
        GrabRoutes.addClue("c2", "30", true);
        // Another merchant buys it first.
        try (InputStream in = new URL(base + "/api.example/hyclue/qd/buy?clueId=c2").openStream()) {
            in.readAllBytes();
        }
        GrabBottomOrderActivity activity = push("c2");

        activity.findViewById(R.id.rl_grab_order_button).performClick();
        waitFor(activity::isFinishing);

        assertEquals("手慢了，商机已被抢走", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertEquals(new BigDecimal("70"), GrabRoutes.balance());
    }
}
