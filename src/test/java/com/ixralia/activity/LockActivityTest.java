package com.ixralia.activity;

import static com.ixralia.activity.GrabAndOrderActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixralia.R;
import com.ixralia.utils.KeyguardUtils;
import com.ixralia.utils.PushUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.merchant.GrabRoutes;
import standin.merchant.MerchantServer;

/**
 * The lock-screen grab page over a pushed order, and the lock flags that it and the success page keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class LockActivityTest {

    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        GrabAndOrderActivityTest.startBackend(server);
        PushUtils.pushList.clear();
        KeyguardUtils.notLock = false;
        KeyguardUtils.need_lock = false;
        KeyguardUtils.SCREEN_ON = true;
    }

    @After
    public void tearDown() {
        server.stop();
        PushUtils.pushList.clear();
    }

    /** A pushed order, with no voice line: the voice asset (tts.wav) is not in the tree, so nothing is played. */
    private static void push(String bidId, String fee, String originalFee) {
        PushUtils.dealPushMessage(RuntimeEnvironment.getApplication(), "{\"type\":\"201\",\"id\":\"" + bidId
                + "\",\"pushTime\":\"1700\",\"detail\":{\"displayType\":\"1\",\"title\":\"厨房翻新\",\"fee\":\"" + fee
                + "\",\"originalFee\":\"" + originalFee + "\"}}");
    }

    @Test
    public void grabbingOnTheLockScreenOpensTheSuccessPageAndStopsFurtherLockPages() throws Exception {
        GrabRoutes.addBid("b1", "厨房翻新", "20", "30", false);
        push("b1", "20", "30");
        ActivityController<LockActivity> controller = Robolectric.buildActivity(LockActivity.class).setup();
        LockActivity activity = controller.get();
        assertTrue(KeyguardUtils.onLock);
        assertEquals("￥20", ((TextView) activity.findViewById(R.id.pop_lock_fee)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.pop_lock_discount_fee)).getText().toString());

        activity.findViewById(R.id.pop_lock_knock).performClick();
        waitFor(activity::isFinishing);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabSuccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(GrabRoutes.orderOf("b1"), started.getStringExtra("orderId"));
        assertTrue(KeyguardUtils.notLock);
        assertTrue(PushUtils.pushList.isEmpty());

        controller.destroy();
        assertFalse(KeyguardUtils.onLock);
    }

    @Test
    public void theCountdownShowsTheNextQueuedOrder() throws Exception {
        push("b1", "20", "20");
        push("b2", "35", "40");
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        TextView next = activity.findViewById(R.id.pop_lock_next);
        assertTrue(next.isClickable());

        // 15 s to choose, then the next order.
        for (int second = 0; second < 16; second++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals("￥35", ((TextView) activity.findViewById(R.id.pop_lock_fee)).getText().toString());
        assertEquals(1, PushUtils.pushList.size());
        assertFalse(next.isClickable());
    }

    @Test
    public void withThreeOrdersQueuedNextShowsTheSecondWithItsOriginalPrice() throws Exception {
        push("b1", "20", "20");
        push("b2", "35", "40");
        push("b3", "50", "60");
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        TextView next = activity.findViewById(R.id.pop_lock_next);
        assertTrue(next.isClickable());

        next.performClick();
        assertEquals("￥35", ((TextView) activity.findViewById(R.id.pop_lock_fee)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pop_lock_discount_fee).getVisibility());
    }

    @Test
    public void theSuccessPageMarksTheScreenLockAsTheScreenGoesOffAndOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabSuccessActivity.class).putExtra("orderId", "1000");
        GrabSuccessActivity activity = Robolectric.buildActivity(GrabSuccessActivity.class, intent).setup().get();
        KeyguardUtils.notLock = true;

        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(KeyguardUtils.need_lock);
        assertFalse(KeyguardUtils.SCREEN_ON);
        assertFalse(KeyguardUtils.notLock);

        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(KeyguardUtils.need_lock);
        assertTrue(KeyguardUtils.SCREEN_ON);
    }
}
