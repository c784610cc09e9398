package com.soldavik.fragment.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.sp.ToolsSpUtils;
import com.utils.MainLooperWaits;
import com.utils.NewUserStageDataChangeObserver;
import com.utils.TestLibraryDistribute;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.merchant.HomeRoutes;
import standin.merchant.MerchantServer;

/**
 * The tools tab of the home screen: its workbench groups come from the merchant backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that tracks the tab's pages has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class ToolsFragmentTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        HomeRoutes.install(server)
                .addGroup("yxgj", "营销工具")
                .addTool("yxgj", "t1", "优惠券", "https://app.example/coupon", true)
                .addTool("yxgj", "t2", "推广", "https://app.example/promote", false)
                .addGroup("dpgl", "店铺管理")
                .addTool("dpgl", "t3", "店铺装修", "https://app.example/decorate", false);
        server.start();
        TestLibraryDistribute.install();
        // as the application does at its start
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static List<String> shown(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        List<String> texts = new ArrayList<>();
        texts(list, texts);
        return texts;
    }

    @Test
    public void showsTheWorkbenchGroupsFromTheBackend() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToolsFragment tools = new ToolsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        // as the home screen does on resume: the new-user stage is asked for (none kept: the stage counts as done)
        NewUserStageDataChangeObserver.getInstance().getNewUserStageData();
        View list = tools.getView().findViewById(R.id.rv_tools_list);

        MainLooperWaits.until(() -> shown(list).contains("店铺管理"));
        List<String> texts = shown(list);
        // the common group first, then the groups in their order; the all-tools group is not a section
        assertTrue(texts.indexOf("常用应用") >= 0);
        assertTrue(texts.indexOf("常用应用") < texts.indexOf("营销工具"));
        assertTrue(texts.indexOf("营销工具") < texts.indexOf("店铺管理"));
        assertTrue(!texts.contains("全部应用"));
        // the common tool under the common group and again under its own group
        assertEquals(2, texts.stream().filter("优惠券"::equals).count());
        assertTrue(texts.contains("店铺装修"));
    }

    @Test
    public void aToolUsedWhenTheWorkbenchHasNoGroupsOfItsOwnShowsAsRecentOnReturn() throws Exception {
        // a workbench with neither common tools nor groups of its own, only the all-tools group
        server.route("/api.example/app/entrance/get/allEntranceFace", call -> "{\"code\":0,\"data\":{"
                + "\"latelyData\":{\"symbol\":\"zjsy\",\"title\":\"最近使用\",\"content\":[]},"
                + "\"tabData\":[{\"symbol\":\"quanbu\",\"title\":\"全部应用\",\"content\":"
                + "[{\"id\":\"t9\",\"name\":\"客户管理\",\"symbol\":\"t9\",\"url\":\"https://app.example/crm\"}]}]}}");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ToolsFragment tools = new ToolsFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        NewUserStageDataChangeObserver.getInstance().getNewUserStageData();
        View list = tools.getView().findViewById(R.id.rv_tools_list);
        MainLooperWaits.until(() -> tools.getMLatelyBean() != null);

        // the tool is opened elsewhere, then the user comes back to the tab
        ToolsSpUtils.getInstance().onToolUsed("t9");
        controller.pause().resume();

        List<String> texts = shown(list);
        assertTrue(texts.contains("最近使用"));
        assertTrue(texts.contains("客户管理"));
    }
}
