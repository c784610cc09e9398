package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.db.sp.SettingPushPreferUtil;
import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;

/**
 * The reminder check of the settings: the message notice row tells whether every app push switch is on (kept by the
 * backend) with sound and vibration; a switch turned on in the push settings shows there once the screen is back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderOptimizationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = CoreRoutes.install(server).forUser(1001);
        routes.addSwitch(0, 11, "order", "订单通知", "", 1)
                .addSwitch(0, 12, "chat", "消息通知", "有新消息时提醒", 0);
        server.start();
        UserUtils.setUserId(app, "1001");
        SettingPushPreferUtil.getInstance(app).savePushSoundAlertState(true);
        SettingPushPreferUtil.getInstance(app).savePushVibrateAlertState(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPushSwitchTurnedOnShowsTheMessageNoticeDone() throws Exception {
        ActivityController<ReminderOptimizationActivity> reminder = Robolectric.buildActivity(ReminderOptimizationActivity.class).setup();
        TextView notice = reminder.get().findViewById(R.id.tv_message_notification_settings);
        MainLooperWaits.until(() -> "未全部开启".equals(notice.getText().toString()));
        // no official account is bound
        assertEquals("待优化", ((TextView) reminder.get().findViewById(R.id.tv_bind_official_account)).getText().toString());

        reminder.pause();
        View root = Robolectric.buildActivity(AppPushSettingActivity.class).setup().get().getWindow().getDecorView();
        MainLooperWaits.until(() -> AppPushSettingActivityTest.switchOf(root, "消息通知") != null);
        AppPushSettingActivityTest.switchOf(root, "消息通知").performClick();
        MainLooperWaits.until(() -> Integer.valueOf(1).equals(routes.switchState("chat")));

        reminder.resume();
        MainLooperWaits.until(() -> "已优化".equals(notice.getText().toString()));
    }
}
