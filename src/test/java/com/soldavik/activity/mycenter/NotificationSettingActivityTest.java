package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ToggleButton;

import com.utils.MainLooperWaits;
import com.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.merchant.MerchantServer;
import standin.merchant.MineRoutes;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MerchantServer server = new MerchantServer();
    private MineRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = MineRoutes.install(server);
        server.start();
        UserUtils.setTraceRestState(app, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ToggleButton toggle(NotificationSettingActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void doNotDisturbTurnedOnIsKeptAndShownOnAgain() throws Exception {
        NotificationSettingActivity screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertFalse(toggle(screen, com.soldavik.R.id.tb_setting_night).isChecked());

        toggle(screen, com.soldavik.R.id.tb_setting_night).performClick();
        toggle(screen, com.soldavik.R.id.tb_in_app_notification).performClick();
        boolean inApp = toggle(screen, com.soldavik.R.id.tb_in_app_notification).isChecked();
        MainLooperWaits.until(() -> routes.restOn() && UserUtils.getTraceRestState(app) == 1);

        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertTrue(toggle(again, com.soldavik.R.id.tb_setting_night).isChecked());
        assertTrue(inApp == toggle(again, com.soldavik.R.id.tb_in_app_notification).isChecked());
    }

    @Test
    public void doNotDisturbStaysOnWhenTurningItOffFails() throws Exception {
        UserUtils.setTraceRestState(app, 1);
        NotificationSettingActivity screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertTrue(toggle(screen, com.soldavik.R.id.tb_setting_night).isChecked());
        server.stop();
        UserUtils.setTraceRestState(app, 0);

        toggle(screen, com.soldavik.R.id.tb_setting_night).performClick();

        MainLooperWaits.until(() -> UserUtils.getTraceRestState(app) == 1);
    }
}
