package com.ixralia.activity;

import static com.ixralia.activity.GrabAndOrderActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixralia.R;
import com.ixralia.utils.KeyguardUtils;
import com.ixralia.utils.PushUtils;
import com.ixralia.utils.VoiceUtils;
import com.ixmetro.LibraryDistribute;
import com.okhttputils.OkHttpUtils;
import com.soldavik.activity.shop.FangXinServiceActivity;
import com.soldavik.application.AppDistribute;
import com.soldavik.hotfix.util.HyApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.MerchantServer;
import standin.merchant.PushRoutes;

/**
 * The pushed-order pop-up over the lock screen: its coupons, the grab, and the next order pushed while it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class DecorationLockActivityTest {

    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        PushRoutes.install(server);
        server.start();
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        // the app's distribute, as its start sets it: the grabbed order's page opens through it
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
        LibraryDistribute.setDistribute(AppDistribute.ins());
        PushUtils.pushList.clear();
        // the pop-up's voice, as the app's start sets it up: its asset plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
        VoiceUtils.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        PushUtils.pushList.clear();
        KeyguardUtils.onLock = false;
    }

    private static void push(String orderLogId, String title) {
        PushUtils.dealPushMessage(RuntimeEnvironment.getApplication(), "{\"type\":\"201\",\"id\":\"m" + orderLogId
                + "\",\"detail\":{\"displayType\":\"1\",\"orderlogid\":\"" + orderLogId + "\",\"cateId\":\"5\",\"title\":\""
                + title + "\",\"fee\":\"20\",\"originalFee\":\"30\"}}");
    }

    private static String text(DecorationLockActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void grabbingWithACouponOpensTheOrderAndUsesTheCoupon() throws Exception {
        PushRoutes.addOrder("77", "5");
        PushRoutes.addCoupon("c1", "1", "满100减20", "5");
        push("77", "厨房翻新");
        DecorationLockActivity activity = Robolectric.buildActivity(DecorationLockActivity.class).setup().get();
        assertTrue(KeyguardUtils.onLock);
        assertEquals("厨房翻新", text(activity, R.id.tv_decoration_type));
        RecyclerView coupons = activity.findViewById(R.id.lv_decoration_coupon);
        waitFor(() -> coupons.getAdapter().getItemCount() == 1);
        coupons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        coupons.layout(0, 0, 1080, 1920);
        coupons.getChildAt(0).performClick();

        activity.findViewById(R.id.tv_decoration_grab).performClick();
        waitFor(activity::isFinishing);

        assertTrue(PushRoutes.isGrabbed("77"));
        assertTrue(PushRoutes.isUsed("c1"));
        assertTrue(PushUtils.pushList.isEmpty());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FangXinServiceActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(String.valueOf(detail.getExtras()).contains("app/fangxin/detail?orderLogId=77"));
    }

    @Test
    public void anOrderPushedWhileShownIsReachedByNextAndARefusedGrabIsTold() throws Exception {
        PushRoutes.addOrder("80", "5");
        push("80", "厨房翻新");
        ActivityController<DecorationLockActivity> controller = Robolectric.buildActivity(DecorationLockActivity.class).setup();
        DecorationLockActivity activity = controller.get();
        push("81", "卫生间改造");
        controller.newIntent(new Intent(activity, DecorationLockActivity.class));

        activity.findViewById(R.id.tv_decoration_next).performClick();
        assertEquals("卫生间改造", text(activity, R.id.tv_decoration_type));
        activity.findViewById(R.id.tv_decoration_last).performClick();
        assertEquals("厨房翻新", text(activity, R.id.tv_decoration_type));

        // the second order is gone from the backend: the grab is refused with its reason, the pop-up stays
        activity.findViewById(R.id.tv_decoration_next).performClick();
        activity.findViewById(R.id.tv_decoration_grab).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(PushRoutes.isGrabbed("80"));
    }
}
