package com.soldavik.activity.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;
import standin.merchant.WelfareRoutes;

@RunWith(RobolectricTestRunner.class)
public class GoldIngotAwardActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes core;

    @Before
    public void setUp() throws Exception {
        core = CoreRoutes.install(server).signInTask("每日签到", "", 100, 10);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        WelfareRoutes.install(server, core, null)
                .reward(30, "发布店铺动态", monday.minusDays(3))
                .reward(20, "分享到朋友圈", monday);
        server.start();
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void lastWeeksRewardIsClaimedOnceIntoTheScore() throws Exception {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        GoldIngotAwardActivity screen = Robolectric.buildActivity(GoldIngotAwardActivity.class).setup().get();
        MainLooperWaits.until(() -> text(screen, R.id.tv_rebate_count).equals("30"));
        assertEquals("20", text(screen, R.id.tv_week_count));
        assertEquals("领取时间: " + monday.toString().replace('-', '.') + "-" + monday.plusDays(6).toString().replace('-', '.'),
                text(screen, R.id.tv_last_week_date));
        assertEquals("领取", text(screen, R.id.tv_get_last_week));

        screen.findViewById(R.id.tv_get_last_week).performClick();
        MainLooperWaits.until(() -> core.score() == 130);
        MainLooperWaits.until(() -> text(screen, R.id.tv_get_last_week).equals("已领取"));
        assertTrue(!screen.findViewById(R.id.tv_get_last_week).isClickable());

        // opened again, last week's reward shows as taken
        GoldIngotAwardActivity again = Robolectric.buildActivity(GoldIngotAwardActivity.class).setup().get();
        MainLooperWaits.until(() -> text(again, R.id.tv_rebate_count).equals("30"));
        assertEquals("已领取", text(again, R.id.tv_get_last_week));
    }
}
