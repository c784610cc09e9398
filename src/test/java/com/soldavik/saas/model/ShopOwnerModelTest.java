package com.soldavik.saas.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.bean.SHomeResponse;
import com.soldavik.saas.contract.ShopOwnerContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * The shop owner home's fetch (the cards of the SaaS home's old home tab) from the merchant
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOwnerModelTest {

    private final MerchantServer server = new MerchantServer();
    private ShopRoutes shop;
    private final List<SHomeResponse> shown = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private final ShopOwnerContract.OnShopOwnerListener listener = new ShopOwnerContract.OnShopOwnerListener() {
        @Override
        public void onShopOwnerSuccess(SHomeResponse response) {
            shown.add(response);
        }

        @Override
        public void onError(String msg) {
            errors.add(msg);
        }

        @Override
        public void onFailure(String msg) {
            errors.add(msg);
        }

        @Override
        public void showToast(String msg) {
        }
    };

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

    private void load() throws InterruptedException {
        new ShopOwnerModel(new Fragment()).loadShopOwnerData(null, listener);
        long end = System.currentTimeMillis() + 10000;
        while (shown.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void homeShowsTheCardsAndTheBacklogThatTheBackendHolds() throws Exception {
        shop.putCard(JsonParser.parseString("{\"uiType\":\"BDStatisticsCard\",\"items\":["
                + "{\"title\":\"今日新增\",\"value\":\"7\"},{\"title\":\"待派单\",\"value\":\"2\"}]}").getAsJsonObject());
        shop.putCard(JsonParser.parseString("{\"uiType\":\"SMStatisticsCard\",\"mainTitle\":\"本月签约\","
                + "\"mainValue\":\"12800\",\"items\":[{\"title\":\"新客\",\"value\":\"3\"}]}").getAsJsonObject());
        shop.addStatus("2", "超时");
        shop.addTodo(ShopRoutes.ORDERS, "2", JsonParser.parseString("{\"name\":\"王女士\",\"jumpUrl\":\"hysjt://h5page\"}").getAsJsonObject());
        shop.addTodo(ShopRoutes.ORDERS, "1", JsonParser.parseString("{\"name\":\"李先生\"}").getAsJsonObject());

        load();

        assertTrue(errors.isEmpty());
        SHomeResponse home = shown.get(0);
        assertEquals("待派单", home.getbDStatisticsCardItems().getBDStatisticsCardItems().get(1).getTitle());
        assertEquals("12800", home.getsMStatisticsCardItems().getMainValue());
        BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO orders =
                home.getbDTodoOrderCardTodoList().getBDTodoOrderCardTodoList().get(ShopRoutes.ORDERS);
        assertEquals(2, orders.getCount());
        assertEquals("王女士", orders.getData().get(0).getName());
        assertEquals("超时", orders.getOptions().get(1).getName());
        assertEquals(0, home.getbDTodoOrderCardTodoList().getBDTodoOrderCardTodoList().get(ShopRoutes.CUSTOMERS).getCount());
        assertNull(home.getOrderRemindCardItems());
    }

    @Test
    public void saleStatisticsCardWithoutItsMainValueEndsTheReadingOfTheCards() throws Exception {
        shop.putCard(JsonParser.parseString("{\"uiType\":\"BDStatisticsCard\",\"items\":[{\"title\":\"今日新增\",\"value\":\"7\"}]}").getAsJsonObject());
        shop.putCard(JsonParser.parseString("{\"uiType\":\"SMStatisticsCard\",\"mainTitle\":\"本月签约\",\"items\":[]}").getAsJsonObject());
        shop.putCard(JsonParser.parseString("{\"uiType\":\"SMOrderRemindCard\",\"items\":[{\"name\":\"赵女士\"}]}").getAsJsonObject());

        load();

        // The cards before the broken one are kept; it and the ones after it are not read, and the
        // home is still shown.
        SHomeResponse home = shown.get(0);
        assertEquals("7", home.getbDStatisticsCardItems().getBDStatisticsCardItems().get(0).getValue());
        assertNull(home.getsMStatisticsCardItems());
        assertNull(home.getsMOrderRemindCardBean());
        assertTrue(home.isHaveData());
    }
}
