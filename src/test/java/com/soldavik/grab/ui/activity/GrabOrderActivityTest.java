package com.soldavik.grab.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dortefen.huangye.hrouter.HRouter;
import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.soldavik.grab.bean.GrabOrderBean;
import com.soldavik.grab.bean.GrabOrderContentBean;
import com.soldavik.grab.manager.GrabOrderManager;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.util.UIKitEnvi;
import com.soldavik.router.RouterUtil;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Collections;

import standin.merchant.GrabRoutes;
import standin.merchant.MerchantServer;

/**
 * The one-order-at-a-time grab pop-up: orders pushed for bids open on the backend's stand-in, each grabbed
 * through the router's grabOrder function.
 */
@RunWith(RobolectricTestRunner.class)
// The analytics library that the screen reports to has no stack map frames for the JVM's verifier;
// instrumented, Robolectric writes them.
@Config(instrumentedPackages = "com.umeng")
public class GrabOrderActivityTest {

    private final MerchantServer server = new MerchantServer();
    private final GrabOrderManager manager = GrabOrderManager.getInstance();
    private ActivityController<GrabOrderActivity> controller;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GrabRoutes.reset("100");
        GrabRoutes.install(server);
        server.start();
        OkHttpUtils.init(app);
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(app);
        UIKitEnvi.initialize(app);
        // As the Application does: the router's handlers, the app's functions among them.
        HRouter.Companion.getINSTANCE().init(RouterUtil.Companion.register());
        manager.disposeView(null);
        manager.init(app, GrabOrderActivity.class.getName());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        manager.disposeView(null);
        server.stop();
    }

    /** An order pushed for bid bidId, grabbed by posting the bid to the backend. */
    private static GrabOrderBean order(String bidId, String title) throws Exception {
        GrabOrderBean bean = new GrabOrderBean();
        bean.setId(bidId);
        bean.setDate(System.currentTimeMillis() + 60000);
        bean.setTitle36(title);
        GrabOrderContentBean line = new GrabOrderContentBean();
        line.setTitle("服务类目");
        line.setDesc("日常保洁");
        line.setTitleColor("#999999");
        line.setDescColor("#333333");
        bean.setList36(Collections.singletonList(line));
        String grab = new JSONObject()
                .put("url", "https://api.example/app/order/bidding")
                .put("type", "POST")
                .put("params", new JSONObject().put("bidId", bidId).toString())
                .toString();
        bean.setAction("hysjt://native/func/core/grabOrder?params=" + URLEncoder.encode(grab, "utf-8"));
        return bean;
    }

    private String title() {
        return ((TextView) controller.get().findViewById(R.id.tv_grab_title)).getText().toString();
    }

    @Test
    public void grabbingAPushedOrderTakesItsBidAndMovesOnToTheNext() throws Exception {
        GrabRoutes.addBid("b1", "保洁 3小时", "30", "50", false);
        GrabRoutes.addBid("b2", "搬家 小面包车", "20", "40", true);
        manager.addOrder(order("b1", "保洁 3小时"));
        manager.addOrder(order("b2", "搬家 小面包车"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GrabOrderActivity.class.getName(), started.getComponent().getClassName());
        // The second push goes to the pop-up already opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        controller = Robolectric.buildActivity(GrabOrderActivity.class, started).setup();
        GrabOrderActivity activity = controller.get();
        assertEquals("保洁 3小时", title());
        assertTrue(activity.findViewById(R.id.iv_grab_next_button).isEnabled());
        assertFalse(activity.findViewById(R.id.iv_grab_pre_button).isEnabled());
        // The countdown's first tick enables grabbing and shows the seconds left.
        TextView countDown = activity.findViewById(R.id.tv_grab_count_down);
        MainLooperWaits.until(() -> countDown.getText().toString().endsWith("s"));
        assertTrue(activity.findViewById(R.id.iv_grab_button).isEnabled());

        activity.findViewById(R.id.iv_grab_button).performClick();
        MainLooperWaits.until(() -> "搬家 小面包车".equals(title()));

        assertEquals("抢单成功！快去商机列表跟进吧！", ShadowToast.getTextOfLatestToast());
        assertNotNull(GrabRoutes.orderOf("b1"));
        assertEquals(new BigDecimal("70"), GrabRoutes.balance());
        // The grabbed order left the queue: the one shown is the only one.
        assertFalse(activity.findViewById(R.id.iv_grab_pre_button).isEnabled());
        assertFalse(activity.findViewById(R.id.iv_grab_next_button).isEnabled());

        // Another merchant has b2: the server's state 0 is told, and with no order left the pop-up closes.
        activity.findViewById(R.id.iv_grab_button).performClick();
        MainLooperWaits.until(activity::isFinishing);

        assertEquals("手慢一步，已有其他人抢单", ShadowToast.getTextOfLatestToast());
        assertNull(GrabRoutes.orderOf("b2"));
        assertEquals(new BigDecimal("70"), GrabRoutes.balance());
    }
}
