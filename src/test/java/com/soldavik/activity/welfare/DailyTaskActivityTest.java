package com.soldavik.activity.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.adapter.WelfareTaskAdapter;
import com.soldavik.service.GetServiceTime;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.eventbus.SignInEvent;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
public class DailyTaskActivityTest {
    private final MerchantServer server = new MerchantServer();
    private final List<String> jumps = new ArrayList<>();
    private CoreRoutes core;

    @Before
    public void setUp() throws Exception {
        core = CoreRoutes.install(server).signInTask("每日签到", "", 0, 10);
        WelfareRoutes.install(server, core, null).openTime("11:30:00")
                .task("QD", "LXQD", "每日签到", "连续签到领通宝", 10, null)
                .task("DPDT", "DPDTSU", "发布店铺动态", "每天发布动态，吸引互动", 20, "shop");
        server.start();
        TestLibraryDistribute.install();
        // ten o'clock on the server
        GetServiceTime.systemTimeSecond = 10 * 3600;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        GetServiceTime.systemTimeSecond = -1;
        server.stop();
    }

    @Subscribe
    public void onEvent(WelfareTaskAdapter.HomePageNeedJump jump) {
        jumps.add(jump.getJump());
    }

    /** The task row (a child of the list) whose name is the given one, or null. */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView title = child.findViewById(R.id.tv_welfare_task_name);
            if (title != null && name.equals(title.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private static String state(ViewGroup list, String name) {
        View row = row(list, name);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_welfare_task_state)).getText().toString();
    }

    @Test
    public void tasksShowTheirStateTheCountdownAndLeadToTheHomeTab() throws Exception {
        DailyTaskActivity screen = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        ViewGroup list = screen.findViewById(R.id.xrv_welfareactive);
        MainLooperWaits.until(() -> "去完成".equals(state(list, "发布店铺动态")));
        assertEquals("去完成", state(list, "每日签到"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tasktime).getVisibility());
        // the tasks open again at 11:30, an hour and a half from now
        assertEquals("01:30:00", ((TextView) screen.findViewById(R.id.timerview_task)).getText().toString());

        // signed in elsewhere: the list is asked again and shows the sign-in done
        core.sign(LocalDate.now());
        EventBus.getDefault().post(new SignInEvent());
        MainLooperWaits.until(() -> "已完成".equals(state(list, "每日签到")));

        row(list, "发布店铺动态").performClick();
        assertEquals(List.of("shop"), jumps);
        assertTrue(screen.isFinishing());
    }
}
