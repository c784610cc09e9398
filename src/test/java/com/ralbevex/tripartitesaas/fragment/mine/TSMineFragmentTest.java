package com.ralbevex.tripartitesaas.fragment.mine;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.peltavan.WebFragmentConfigBean;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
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

import java.util.ArrayList;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * The partner edition's mine page shows the user and the function groups of the merchant backend
 * stand-in's mine data.
 */
@RunWith(RobolectricTestRunner.class)
public class TSMineFragmentTest {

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

    @Test
    public void minePageShowsTheUserAndTheFunctionGroups() throws Exception {
        shop.putMine(JsonParser.parseString("{\"nickName\":\"张店长\",\"dueTime\":\"2027-01-31\",\"cashAmount\":\"88.00\","
                + "\"items\":[{\"name\":\"店铺工具\",\"subItems\":[{\"name\":\"员工管理\",\"jumpUrl\":\"https://saas.example/staff\"}]}]}")
                .getAsJsonObject());
        ArrayList<WebFragmentConfigBean> tabs = new ArrayList<>();
        tabs.add(new Gson().fromJson("{\"tabName\":\"我的\",\"tabType\":0,\"tabUrl\":\"mine\"}", WebFragmentConfigBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TSHomeActivity.class);
        intent.putParcelableArrayListExtra("tabList", tabs);
        TSHomeActivity home = activities.start(TSHomeActivity.class, intent);
        View root = home.getWindow().getDecorView();

        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "张店长") != null);
        assertNotNull(ViewTexts.withText(root, "店铺工具"));
        assertNotNull(ViewTexts.withText(root, "员工管理"));
    }
}
