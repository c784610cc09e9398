package com.soldavik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.soldavik.R;
import com.soldavik.activity.mycenter.UpdateUserInfoActivity;
import com.soldavik.hychat.util.UIKitEnvi;
import com.soldavik.sp.AppPrefersUtil;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.UserUtils;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.merchant.MerchantServer;
import standin.merchant.ReportRoutes;

/**
 * The debug screen (started by nothing in the app): its marquee and switches, the performance report
 * that its report row builds from the device and sends, and the notification that its row posts.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MerchantServer server = new MerchantServer();
    private ReportRoutes reports;

    @Rule
    public StartedActivities activities = new StartedActivities();

    @Before
    public void setUp() throws Exception {
        reports = ReportRoutes.install(server);
        server.start();
        UIKitEnvi.initialize(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TestActivity open() {
        return activities.start(TestActivity.class, new Intent(app, TestActivity.class));
    }

    private static int shownRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsItsMarqueeAndKeepsTheRnLogSwitch() {
        TestActivity screen = open();
        assertNotNull(ViewTexts.withText(screen.findViewById(R.id.tb_title), "商家通测试"));
        MarqueeLayout marquee = screen.findViewById(R.id.marquee_layout);
        assertEquals(2, marquee.getChildCount());
        assertEquals("特使数据2", ((TextView) marquee.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());
        assertEquals(R.mipmap.icon_shop_shopdynamic_dynamic, shownRes(marquee.getChildAt(1).findViewById(R.id.iv_icon)));

        ImageView rnLog = screen.findViewById(R.id.iv_test_rn_log);
        assertEquals(R.mipmap.skill_toggle_off, shownRes(rnLog));
        rnLog.performClick();
        assertTrue(UserUtils.getRNTestLogToggle(app));
        assertEquals(R.mipmap.skill_toggle_on, shownRes(rnLog));
        // a new screen shows the kept state
        assertEquals(R.mipmap.skill_toggle_on, shownRes(open().findViewById(R.id.iv_test_rn_log)));
    }

    @Test
    public void theReportRowSendsTheDeviceReport() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("中国联通");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        UserUtils.setUserId(app, "1001");
        // the row rings its bell first
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, -1));
        TestActivity screen = open();

        ((EditText) screen.findViewById(R.id.et_url)).setText("https://m.example/test");
        screen.findViewById(R.id.rl_test_http).performClick();
        assertEquals("https://m.example/test", AppPrefersUtil.getInstance().getTestH5Url());
        MainLooperWaits.until(() -> reports.reports().size() == 1);

        JsonObject report = reports.reports().get(0);
        assertEquals("1", report.get("appType").getAsString());
        JsonObject device = report.getAsJsonObject("deviceInfo");
        assertEquals(1, device.get("platform").getAsInt());
        assertEquals(Build.MODEL, device.get("phoneType").getAsString());
        assertEquals(Build.VERSION.RELEASE, device.get("os").getAsString());
        assertEquals("4.7.1", device.get("appVersion").getAsString());
        JsonObject user = report.getAsJsonObject("userInfo");
        assertEquals("中国联通", user.get("netWork").getAsString());
        assertEquals("1001", user.get("uid").getAsString());
        JsonObject sys = report.getAsJsonObject("sysInfo");
        assertEquals("75.00", sys.get("memInfo").getAsString());
        float cpu = Float.parseFloat(sys.get("cpuInfo").getAsString());
        assertTrue(cpu >= 0 && cpu <= 100);
        assertEquals("60", sys.get("fps").getAsString());
    }

    @Test
    public void theNotificationRowPostsOneThatOpensTheProfile() {
        open().findViewById(R.id.rl_test_notification).performClick();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("test title", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UpdateUserInfoActivity.class.getName(), opens.getComponent().getClassName());
    }
}
