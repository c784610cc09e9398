package com.soldavik.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.sp.AppPrefersUtil;
import com.utils.TestLibraryDistribute;
import com.view.base.CommonHybridActicity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * The floating windows: the help centre's button shows only on a page that has a guide address and opens it;
 * the order reminder opens the shop home and goes away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class FloatServiceTest {

    @Before
    public void setUp() {
        TestLibraryDistribute.install();
    }

    private static List<View> overlays(Context service) {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void thePageGuideButtonShowsOnlyWhereAGuideIsSetAndOpensIt() {
        AppPrefersUtil.getInstance().saveString("symbol_url_list",
                "[{\"symbol\":\"shophome\",\"jumpUrl\":\"https://help.example/shop\"}]");

        ServiceController<FloatService> other = Robolectric.buildService(FloatService.class,
                new Intent().putExtra("symbol", "grablist")).create().startCommand(0, 1);
        assertTrue(shadowOf(other.get()).isStoppedBySelf());
        assertEquals(0, overlays(other.get()).size());

        ServiceController<FloatService> home = Robolectric.buildService(FloatService.class,
                new Intent().putExtra("symbol", "shophome")).create().startCommand(0, 2);
        List<View> shown = overlays(home.get());
        assertEquals(1, shown.size());
        shown.get(0).findViewById(R.id.ib_float).performClick();
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(CommonHybridActicity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://help.example/shop", page.getStringExtra("url"));
        home.destroy();
        assertEquals(0, overlays(home.get()).size());
    }

    @Test
    public void theOrderReminderOpensTheShopHomeAndGoesAway() {
        ServiceController<OrderFloatService> reminder = Robolectric.buildService(OrderFloatService.class,
                new Intent().putExtra("orderType", 2)).create().startCommand(0, 1);
        List<View> shown = overlays(reminder.get());
        assertEquals(1, shown.size());

        shown.get(0).findViewById(R.id.gv_gif).performClick();
        Intent home = shadowOf(reminder.get()).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("jump"));
        assertEquals("shophome", home.getStringExtra("symbol"));
        assertTrue(shadowOf(reminder.get()).isStoppedBySelf());
        reminder.destroy();
        assertEquals(0, overlays(reminder.get()).size());
    }
}
