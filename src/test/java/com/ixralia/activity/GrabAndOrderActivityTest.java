package com.ixralia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixralia.R;
import com.ixralia.model.GrabAndOrderModel;
import com.ixralia.utils.StateUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.TestLibraryDistribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.merchant.GrabRoutes;
import standin.merchant.MerchantServer;

/**
 * The grab and order screen over the merchant backend's stand-in: the grab list and its grab button, and
 * the order tab with its filter.
 */
@RunWith(RobolectricTestRunner.class)
// The analytics library read by tracked pages has no stack map frames; instrumented, Robolectric writes them.
@Config(instrumentedPackages = "com.umeng")
public class GrabAndOrderActivityTest {

    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        startBackend(server);
    }

    /** The grab routes on a started backend stand-in (balance 100), as the app's requests reach it; returns its base URL. */
    static String startBackend(MerchantServer server) throws Exception {
        GrabRoutes.reset("100");
        GrabRoutes.install(server);
        String base = server.start();
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
        // At work ("0"), the state every grab sends.
        StateUtils.saveState(RuntimeEnvironment.getApplication(), "0");
        return base;
    }

    @After
    public void tearDown() {
        server.stop();
        GrabAndOrderModel.orderType = "1";
        GrabAndOrderModel.orderState = "0";
        GrabAndOrderModel.CategoryCheckedId.clear();
        GrabAndOrderModel.stateCheckedId.clear();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The rows a list shows, laid out. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ll_grab) != null || list.getChildAt(i).findViewById(R.id.tv_order_title) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String actionText(GrabAndOrderActivity activity) {
        ViewGroup bar = activity.findViewById(R.id.tb_grab_and_order);
        List<String> texts = new ArrayList<>();
        collect(bar, texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void theGrabListShowsTheBidsAndGrabbingOneOpensTheSuccessPage() throws Exception {
        GrabRoutes.addBid("b1", "厨房翻新", "20.00", "30.00", false);
        GrabRoutes.addBid("b2", "卫生间防水", "15.00", "15.00", true);
        GrabAndOrderActivity activity = Robolectric.buildActivity(GrabAndOrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.xrv_grab_List);
        waitFor(() -> rows(list).size() == 2);

        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        // Newest first: the bid another merchant won has no grab button and a grey price.
        assertEquals("卫生间防水", text(rows.get(0), R.id.grab_key1));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.btn_grab).getVisibility());
        View open = rows.get(1);
        assertEquals("厨房翻新", text(open, R.id.grab_key1));
        assertEquals("￥20.00", text(open, R.id.grab_key7));
        assertEquals("30.00", text(open, R.id.grab_key8));

        open.findViewById(R.id.btn_grab).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull(started[0]);
        assertEquals(GrabSuccessActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(GrabRoutes.orderOf("b1"), started[0].getStringExtra("orderId"));
        assertEquals(new BigDecimal("80.00"), GrabRoutes.balance());
    }

    @Test
    public void theOrderTabListsTheOrdersWonAndItsFilterSetsTheState() throws Exception {
        GrabRoutes.addBid("b1", "厨房翻新", "20", "20", false);
        GrabAndOrderActivity activity = Robolectric.buildActivity(GrabAndOrderActivity.class).setup().get();
        RecyclerView grabList = activity.findViewById(R.id.xrv_grab_List);
        waitFor(() -> rows(grabList).size() == 1);
        rows(grabList).get(0).findViewById(R.id.btn_grab).performClick();
        waitFor(() -> GrabRoutes.orderOf("b1") != null);
        assertEquals("抢单|设置", actionText(activity));

        activity.findViewById(R.id.ll_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's one action is replaced, not added to.
        assertEquals("订单|筛选", actionText(activity));
        RecyclerView orderList = activity.findViewById(R.id.xrv_order_list);
        waitFor(() -> rows(orderList).size() == 1);
        assertEquals("厨房翻新", text(rows(orderList).get(0), R.id.tv_order_title));
        assertEquals("待服务", text(rows(orderList).get(0), R.id.tv_order_state_content));

        // The filter: pick 服务中 and confirm.
        ViewGroup bar = activity.findViewById(R.id.tb_grab_and_order);
        findText(bar, "筛选").performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(popup, "服务中").performClick();
        popup.findViewById(R.id.tv_orderState_confirm).performClick();
        assertEquals("2", GrabAndOrderModel.orderState);
        waitFor(() -> rows(orderList).isEmpty());
        assertEquals(0, rows(orderList).size());

        // The tab (the grab list's rows use the id ll_grab too).
        ((View) activity.findViewById(R.id.iv_grab_icon).getParent()).performClick();
        assertEquals("抢单|设置", actionText(activity));
    }

    @Test
    public void anOrderWonOnTheGrabTabIsListedWhenTheOrderTabShowsAgain() throws Exception {
        GrabRoutes.addBid("b1", "厨房翻新", "20", "20", false);
        GrabRoutes.addBid("b2", "卫生间防水", "15", "15", false);
        GrabAndOrderActivity activity = Robolectric.buildActivity(GrabAndOrderActivity.class).setup().get();
        RecyclerView grabList = activity.findViewById(R.id.xrv_grab_List);
        waitFor(() -> rows(grabList).size() == 2);
        rows(grabList).get(1).findViewById(R.id.btn_grab).performClick();
        waitFor(() -> GrabRoutes.orderOf("b1") != null);
        activity.findViewById(R.id.ll_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView orderList = activity.findViewById(R.id.xrv_order_list);
        waitFor(() -> rows(orderList).size() == 1);

        // Back to the grab tab, another grab, and the order tab again.
        ((View) activity.findViewById(R.id.iv_grab_icon).getParent()).performClick();
        rows(grabList).get(0).findViewById(R.id.btn_grab).performClick();
        waitFor(() -> GrabRoutes.orderOf("b2") != null);
        activity.findViewById(R.id.ll_order).performClick();
        waitFor(() -> rows(orderList).size() == 2);

        assertEquals(2, rows(orderList).size());
        assertEquals("卫生间防水", text(rows(orderList).get(0), R.id.tv_order_title));
        assertEquals("厨房翻新", text(rows(orderList).get(1), R.id.tv_order_title));
    }

    @Test
    public void aRecreatedScreenShowsTheGrabList() throws Exception {
        ActivityController<GrabAndOrderActivity> controller = Robolectric.buildActivity(GrabAndOrderActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag("GrabListFragment").isHidden());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
