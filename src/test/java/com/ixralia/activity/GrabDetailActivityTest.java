package com.ixralia.activity;

import static com.ixralia.activity.GrabAndOrderActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixralia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.GrabRoutes;
import standin.merchant.MerchantServer;

/**
 * A bid's detail page: its fee and grab button from the backend's stand-in, and grabbing from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class GrabDetailActivityTest {

    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        GrabAndOrderActivityTest.startBackend(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens bid bidId's detail page and waits for its grab button. */
    private static GrabDetailActivity open(String bidId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabDetailActivity.class).putExtra("bidId", bidId);
        GrabDetailActivity activity = Robolectric.buildActivity(GrabDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.bt_operate).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void theDetailShowsTheFeeAndGrabbingItOpensTheSuccessPage() throws Exception {
        GrabRoutes.addBid("b1", "厨房翻新", "20", "30", false);
        GrabDetailActivity activity = open("b1");
        Button grab = activity.findViewById(R.id.bt_operate);

        assertEquals("￥20", ((TextView) activity.findViewById(R.id.discountFee)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.fee)).getText().toString());
        assertEquals("立即抢单", grab.getText().toString());

        grab.performClick();
        waitFor(activity::isFinishing);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GrabSuccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(GrabRoutes.orderOf("b1"), started.getStringExtra("orderId"));
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBidAlreadyTakenCannotBeGrabbed() throws Exception {
        GrabRoutes.addBid("b2", "卫生间防水", "15", "15", true);
        GrabDetailActivity activity = open("b2");
        Button grab = activity.findViewById(R.id.bt_operate);

        assertEquals("已抢完", grab.getText().toString());
        assertFalse(grab.isEnabled());
        // Equal fees: only the price shows.
        assertEquals(View.GONE, activity.findViewById(R.id.fee).getVisibility());
        assertTrue(GrabRoutes.orderOf("b2") == null);
    }

    @Test
    public void aShortBalanceShowsItsMessageAndKeepsThePage() throws Exception {
        GrabRoutes.reset("5");
        GrabRoutes.addBid("b3", "厨房翻新", "20", "20", false);
        GrabDetailActivity activity = open("b3");
        Button grab = activity.findViewById(R.id.bt_operate);

        grab.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.not_enough_balance), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
