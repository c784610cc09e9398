package com.soldavik.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;
import com.view.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.merchant.MerchantServer;
import standin.merchant.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class TabVideoFragmentTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    private final MerchantServer server = new MerchantServer();
    private VideoRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = VideoRoutes.install(server);
        server.start();
        routes.addVideo(11, 1, "https://wos.example/a.mp4", "");
        routes.addVideo(11, 2, "https://wos.example/b.mp4", "");
        routes.addVideo(12, 3, "https://wos.example/c.mp4", "");
        routes.addVideo(12, 4, "https://wos.example/d.mp4", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View open(String type) {
        AppCompatActivity host = activities.start(AppCompatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TabVideoFragment.newInstance(type)).commitNow();
        return host.findViewById(android.R.id.content);
    }

    private static int rows(View root) {
        ViewGroup list = root.findViewById(R.id.rcv_video);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += list.getChildAt(i).findViewById(R.id.tv_delete) != null ? 1 : 0;
        }
        return rows;
    }

    @Test
    public void allTabListsTheVideosOfTheThreeStatesAndDeletesOne() throws Exception {
        View root = open("1110");
        MainLooperWaits.until(() -> rows(root) == 3);
        assertNotNull(ViewTexts.withText(root, "审核通过"));
        assertNotNull(ViewTexts.withText(root, "审核失败"));
        assertNull(ViewTexts.withText(root, "已被删除"));

        // newest first: the waiting video is the second row
        View waiting = (View) ViewTexts.withText(root, "待审核").getParent();
        waiting.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_sure).performClick();
        MainLooperWaits.until(() -> routes.videos().get(1).get("state").getAsInt() == 4);
        MainLooperWaits.until(() -> rows(root) == 2);
        assertNull(ViewTexts.withText(root, "待审核"));
    }

    @Test
    public void aStateTabListsOnlyItsVideosAndAnEmptyOneShowsTheEmptyView() throws Exception {
        View refused = open("0010");
        MainLooperWaits.until(() -> rows(refused) == 1);
        assertNotNull(ViewTexts.withText(refused, "审核失败"));

        routes.videos().get(0).addProperty("state", 4);
        View shown = open("1000");
        MainLooperWaits.until(() -> shown.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shown.findViewById(R.id.rcv_video).getVisibility());
    }

    @Test
    public void aRefreshAfterTheTabsLastVideoIsDeletedShowsTheEmptyView() throws Exception {
        View shown = open("1000");
        MainLooperWaits.until(() -> rows(shown) == 1);

        // deleted from another device, then the list is pulled to refresh
        routes.videos().get(0).addProperty("state", 4);
        ((XRecyclerView) shown.findViewById(R.id.rcv_video)).refresh();

        MainLooperWaits.until(() -> shown.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shown.findViewById(R.id.rcv_video).getVisibility());
    }
}
