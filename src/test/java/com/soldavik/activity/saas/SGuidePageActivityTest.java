package com.soldavik.activity.saas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.peltavan.WebFragmentConfigBean;
import com.soldavik.saas.activity.SHomeActivity;
import com.utils.StartedActivities;
import com.view.base.CommonHybridActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * The guide page asks the merchant backend stand-in where the user enters and opens that home.
 */
@RunWith(RobolectricTestRunner.class)
public class SGuidePageActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final MerchantServer server = new MerchantServer();
    private ShopRoutes shop;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        shop = ShopRoutes.install(server);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent opened(String goWhere) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SGuidePageActivity.class);
        intent.putExtra("goWhere", goWhere);
        SGuidePageActivity guide = activities.start(SGuidePageActivity.class, intent);
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(guide).getNextStartedActivity();
            Thread.sleep(10);
        }
        return next;
    }

    @Test
    public void guideOpensTheShopHomeWithTheTabsTheBackendGives() throws Exception {
        JsonArray tabs = JsonParser.parseString("[{\"tabName\":\"首页\",\"tabType\":0,\"tabUrl\":\"oldHome\"},"
                + "{\"tabName\":\"我的\",\"tabType\":0,\"tabUrl\":\"mine\"}]").getAsJsonArray();
        shop.putSwitch(1, 0, tabs, "https://img.example/face.png", "张店长");

        Intent next = opened("1");

        assertEquals(SHomeActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<WebFragmentConfigBean> list = next.getParcelableArrayListExtra("tabList");
        assertEquals(2, list.size());
        assertEquals("mine", list.get(1).getTabUrl());
        assertEquals("张店长", next.getStringExtra(SHomeActivity.NAME));
    }

    @Test
    public void userWhoStillHasToSettleInIsSentToTheJoinPageFirst() throws Exception {
        shop.putSwitch(1, 1, new JsonArray(), null, null);

        Intent next = opened("2");

        assertEquals(CommonHybridActicity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://service.example/bfe/join", next.getStringExtra("url"));
    }
}
