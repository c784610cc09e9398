package com.ralbevex.tripartitesaas.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.okhttputils.OkHttpUtils;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.bean.home.TSHomeResponse;
import com.ralbevex.tripartitesaas.contract.TSShopOwnerContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop owner home's fetch. The merchant backend's host does not resolve here, so each request
 * fails; the model's cache mode then hands it the stored copy of an earlier answer.
 */
@RunWith(RobolectricTestRunner.class)
public class TSShopOwnerModelTest {

    private static final String URL = "https://saas.example/app/tri/home/getBasicInfo";

    private final List<TSHomeResponse> shown = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private final TSShopOwnerContract.OnShopOwnerListener listener = new TSShopOwnerContract.OnShopOwnerListener() {
        @Override
        public void onShopOwnerSuccess(TSHomeResponse msHomeResponse) {
            shown.add(msHomeResponse);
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
    public void setUp() {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
    }

    private void load(int answers) throws InterruptedException {
        new TSShopOwnerModel(new Fragment()).loadShopOwnerData(null, listener);
        long end = System.currentTimeMillis() + 10000;
        while (shown.size() + errors.size() < answers && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedRequestShowsTheCardsOfTheCachedAnswerByUiType() throws Exception {
        String answer = "{\"success\":true,\"result\":{\"data\":{\"uiCardList\":["
                + "{\"uiType\":\"BDStatisticsCard\",\"items\":[{\"title\":\"今日新增\",\"value\":\"7\"}]},"
                + "{\"uiType\":\"BDTodoOrderCard\",\"todoList\":[{\"title\":\"待跟进\",\"count\":2,"
                + "\"data\":[{\"name\":\"王女士\",\"todoStatus\":190102,\"jumpUrl\":\"hysjt://h5page\"}],"
                + "\"options\":[{\"name\":\"全部\",\"code\":\"0\"},{\"name\":\"超时\",\"code\":\"2\"}]}]},"
                + "{\"uiType\":\"NewCardOfLaterVersion\",\"items\":[]},"
                + "{\"uiType\":\"SMManagerCard\",\"companyName\":\"A店\",\"dataManager\":\"数据管理\","
                + "\"items\":[{\"managementType\":\"订单\",\"managementItems\":[{\"title\":\"成交\",\"value\":\"3\"}]}]}"
                + "]}}}";
        OkHttpUtils.getInstance().putCache(URL + "?{}", answer);

        load(3);

        // The failed request reports the network error before the cached copy arrives.
        assertEquals("网络异常", errors.get(0));
        assertFalse(shown.isEmpty());
        TSHomeResponse home = shown.get(shown.size() - 1);
        assertEquals(answer, home.getShopOwnerResponse());
        assertEquals("7", home.getbDStatisticsCardItems().getBDStatisticsCardItems().get(0).getValue());
        TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO backlog =
                home.getbDTodoOrderCardTodoList().getBDTodoOrderCardTodoList().get(0);
        assertEquals(2, backlog.getCount());
        assertEquals("王女士", backlog.getData().get(0).getName());
        assertEquals(Integer.valueOf(190102), backlog.getData().get(0).getTodoStatus());
        assertEquals("2", backlog.getOptions().get(1).getCode());
        // The unknown card is skipped and the cards after it are still read.
        assertEquals("A店", home.getsMTodoOrderCardTodoList().getCompanyName());
        assertEquals("成交", home.getsMTodoOrderCardTodoList().getItems().get(0).getManagementItems().get(0).getTitle());
        assertNull(home.getOrderRemindCardItems());
    }

    @Test
    public void failedRequestWithNothingCachedReportsOnlyTheNetworkError() throws Exception {
        load(1);

        assertTrue(shown.isEmpty());
        assertEquals(1, errors.size());
        assertEquals("网络异常", errors.get(0));
    }
}
