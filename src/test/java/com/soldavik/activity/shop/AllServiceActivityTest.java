package com.soldavik.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.okhttputils.OkHttpUtils;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.R;
import com.soldavik.adapter.service.EnableAdapter;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.merchant.HomeRoutes;
import standin.merchant.MerchantServer;

/**
 * The main app's all-services page shows the user's services and the backend's service groups from
 * the merchant backend's stand-in, and saves the user's services there.
 */
@RunWith(RobolectricTestRunner.class)
public class AllServiceActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final MerchantServer server = new MerchantServer();
    private HomeRoutes routes;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        routes = HomeRoutes.install(server)
                .addGroup("yxgj", "营销工具")
                .addTool("yxgj", "t1", "优惠券", "https://app.example/coupon", true)
                .addTool("yxgj", "t2", "推广", "https://app.example/promote", false);
        server.start();
        // as the application does at its start
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MerchantServer.Call saved() {
        for (MerchantServer.Call call : server.received()) {
            if (call.path.endsWith("/app/entrance/save/userCustomFace")) {
                return call;
            }
        }
        return null;
    }

    @Test
    public void showsTheUsersServicesAndTheGroupsAndSavesThem() throws Exception {
        AllServiceActivity page = activities.start(AllServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllServiceActivity.class));
        View list = page.findViewById(R.id.rv_root);

        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(list), "营销工具") != null);
        assertTrue(ViewTexts.withText(list, "推广") != null);
        // the page opens in edit mode, the user's own services (the common ones) above the groups
        assertEquals("编辑我的服务", ((TextView) page.findViewById(R.id.tv_center)).getText().toString());
        assertEquals("我的服务(1/1)", ((TextView) page.findViewById(R.id.tv_title_enable)).getText().toString());
        assertTrue(ViewTexts.withText(ViewTexts.laidOut(page.findViewById(R.id.rv_service)), "优惠券") != null);

        page.findViewById(R.id.tv_right).performClick();

        assertTrue(page.isFinishing());
        MainLooperWaits.until(() -> saved() != null);
        assertEquals("[{\"id\":\"t1\"}]", saved().param("entrances"));
    }

    @Test
    public void aServiceDraggedToAnotherPlaceIsTheOneThatATapRemoves() throws Exception {
        routes.addTool("yxgj", "t3", "直播", "https://app.example/live", true);
        AllServiceActivity page = activities.start(AllServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllServiceActivity.class));
        RecyclerView mine = page.findViewById(R.id.rv_service);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(mine), "直播") != null);

        // the drag helper moves 优惠券 behind 直播, then the user taps it
        ((EnableAdapter) mine.getAdapter()).onItemMove(0, 1);
        mine.findContainingItemView(ViewTexts.withText(ViewTexts.laidOut(mine), "优惠券")).performClick();
        page.findViewById(R.id.tv_right).performClick();

        MainLooperWaits.until(() -> saved() != null);
        assertEquals("[{\"id\":\"t3\"}]", saved().param("entrances"));
    }
}
