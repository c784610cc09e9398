package com.soldavik.model.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.soldavik.bean.shop.BusinessPlatformResponse;
import com.soldavik.bean.shop.DataDisclosureBean;
import com.soldavik.bean.shop.HintCardResponse;
import com.soldavik.bean.shop.HomeAiCustomerServiceData;
import com.soldavik.bean.shop.HomeComplaintManagementData;
import com.soldavik.bean.shop.HomeGrowthCenterData;
import com.soldavik.bean.shop.HomeMyShopData;
import com.soldavik.bean.shop.HomeReserveListData;
import com.soldavik.bean.shop.HomeResponse;
import com.soldavik.bean.shop.HomeTitleData;
import com.soldavik.bean.shop.jiedan.DingDanData;
import com.soldavik.contract.shop.ShopPageContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * The shop tab's data (ShopPageModel) from the merchant backend stand-in: the shop home falls back
 * to the copy of the last answer when the backend fails, and the order list gets its "more" entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPageModelTest {

    private final MerchantServer server = new MerchantServer();
    private ShopRoutes shop;
    private final Listener listener = new Listener();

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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void shopHomeFallsBackToTheLastAnswerWhenTheBackendFails() throws Exception {
        ShopPageModel model = new ShopPageModel(null);
        shop.putShopPage(ShopRoutes.SHOP_HOME, JsonParser.parseString(
                "{\"basic\":{},\"goodList\":[]}").getAsJsonObject());
        model.loadShopData(null, listener);
        waitFor(() -> listener.homes.size() == 1);
        assertTrue(listener.errors.isEmpty());

        shop.putShopPage(ShopRoutes.SHOP_HOME, null);
        model.loadShopData(null, listener);
        waitFor(() -> listener.homes.size() == 2);

        // The failure is told first, then the kept copy is shown.
        assertEquals(2, listener.homes.size());
        assertTrue(listener.homes.get(1).getShopResponse() != null);
        assertTrue(listener.errors.contains("网络异常"));
    }

    @Test
    public void orderListGetsItsMoreEntryOnlyWhenALinkIsGiven() throws Exception {
        ShopPageModel model = new ShopPageModel(null);
        shop.putShopPage(ShopRoutes.ORDER_LIST, JsonParser.parseString(
                "{\"list\":[{\"uiType\":1,\"title\":\"保洁\"}],\"jxUrl\":\"https://m.merchant.example/orders\"}").getAsJsonObject());
        model.getOrderList(null, listener);
        waitFor(() -> listener.orders.size() == 1);

        shop.putShopPage(ShopRoutes.ORDER_LIST, JsonParser.parseString(
                "{\"list\":[{\"uiType\":1,\"title\":\"保洁\"}]}").getAsJsonObject());
        model.getOrderList(null, listener);
        waitFor(() -> listener.orders.size() == 2);

        assertEquals(2, listener.orders.get(0).getDingDanList().size());
        assertEquals(3, listener.orders.get(0).getDingDanList().get(1).getUiType());
        assertEquals(1, listener.orders.get(1).getDingDanList().size());
    }

    private static class Listener implements ShopPageContract.OnShopListener {
        final List<HomeResponse> homes = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        final List<DingDanData> orders = new ArrayList<>();

        @Override public void showToast(String message) { }
        @Override public void onReFreshOrder(DingDanData dingDanData) { orders.add(dingDanData); }
        @Override public void onShopSuccess(HomeResponse homeResponse) { homes.add(homeResponse); }
        @Override public void onError(String message) { errors.add(message); }
        @Override public void onFailure(String message) { errors.add(message); }
        @Override public void onRefreshHomeTitle(HomeTitleData homeTitleData) { }
        @Override public void onRefreshHomeMyShopData(HomeMyShopData homeMyShopData) { }
        @Override public void onRefreshHintCard(HintCardResponse hintCardResponse) { }
        @Override public void onRefreshHomeGrowthCenterData(HomeGrowthCenterData homeGrowthCenterData) { }
        @Override public void onRefreshHomeComplaintManagementData(HomeComplaintManagementData data) { }
        @Override public void onRefreshHomeReserveListData(HomeReserveListData homeReserveListData) { }
        @Override public void onRefreshHomeAiCustomerServiceData(HomeAiCustomerServiceData data) { }
        @Override public void onRefreshBusinessPlatform(BusinessPlatformResponse businessPlatformResponse) { }
        @Override public void onRefreshDataDisclosureCard(DataDisclosureBean dataDisclosureBean) { }
    }
}
