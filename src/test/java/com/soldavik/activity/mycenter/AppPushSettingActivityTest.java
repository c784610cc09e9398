package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.utils.MainLooperWaits;
import org.robolectric.RuntimeEnvironment;

import com.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class AppPushSettingActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = CoreRoutes.install(server).forUser(1001);
        routes.addSwitch(0, 11, "order", "订单通知", "", 1)
                .addSwitch(0, 12, "chat", "消息通知", "有新消息时提醒", 0)
                .addSwitch(1, 13, "wx", "微信通知", "", 1);
        server.start();
        UserUtils.setUserId(RuntimeEnvironment.getApplication(), "1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The switch in the row whose title is the given text, or null while no such row is shown. */
    static ToggleButton switchOf(View view, String title) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && !(child instanceof ToggleButton) && title.equals(((TextView) child).getText().toString())) {
                    return group.findViewById(com.soldavik.R.id.tb_check);
                }
                ToggleButton found = switchOf(child, title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AppPushSettingActivity open() {
        return Robolectric.buildActivity(AppPushSettingActivity.class).setup().get();
    }

    @Test
    public void switchTurnedOnIsKeptAndShownOnAgain() throws Exception {
        AppPushSettingActivity screen = open();
        View root = screen.getWindow().getDecorView();
        MainLooperWaits.until(() -> switchOf(root, "消息通知") != null);
        // list type 0 only, with the device's own voice row added at the end
        assertEquals(null, switchOf(root, "微信通知"));
        assertNotNull(switchOf(root, "抢单语音播报"));
        assertTrue(switchOf(root, "订单通知").isChecked());
        assertFalse(switchOf(root, "消息通知").isChecked());

        switchOf(root, "消息通知").performClick();
        MainLooperWaits.until(() -> Integer.valueOf(1).equals(routes.switchState("chat")));
        MainLooperWaits.until(() -> switchOf(root, "消息通知").isChecked());

        AppPushSettingActivity again = open();
        View root2 = again.getWindow().getDecorView();
        MainLooperWaits.until(() -> switchOf(root2, "消息通知") != null);
        assertTrue(switchOf(root2, "消息通知").isChecked());
        assertEquals(Integer.valueOf(1), routes.switchState("order"));
    }

    @Test
    public void theVoiceSwitchTurnedOffAndOnAgainIsKeptOn() throws Exception {
        View root = open().getWindow().getDecorView();
        MainLooperWaits.until(() -> switchOf(root, "抢单语音播报") != null);

        switchOf(root, "抢单语音播报").performClick();
        switchOf(root, "抢单语音播报").performClick();
        assertEquals(1, UserUtils.getGrabOrderVoiceState(RuntimeEnvironment.getApplication()));
    }
}
