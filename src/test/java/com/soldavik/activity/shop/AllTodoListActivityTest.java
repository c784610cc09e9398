package com.soldavik.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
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
import org.robolectric.annotation.Config;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * The to-do list page lists the shop's to-do cards from the merchant backend's stand-in, with their
 * count in the title; a card that may be dismissed leaves the list and the count.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that tracks the page has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class AllTodoListActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        ShopRoutes.install(server).putShopPage("/api.example/app/remindcards/v2/list", JsonParser.parseString(
                "{\"cardlist\":[{\"maintitle\":\"完善店铺信息\",\"tip\":\"补全后曝光更多\",\"type\":0,\"jumpdesc\":\"去完善\"},"
                        + "{\"maintitle\":\"新订单\",\"tip\":\"有1个订单待接\",\"type\":3,\"jumpdesc\":\"去接单\"}]}"));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheCardsAndDropsADismissedOne() throws Exception {
        AllTodoListActivity page = activities.start(AllTodoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllTodoListActivity.class));
        View root = page.findViewById(android.R.id.content);

        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "新订单") != null);
        assertNotNull(ViewTexts.withText(root, "待办事项 (2)"));
        assertNotNull(ViewTexts.withText(root, "完善店铺信息"));
        // a card of type 0 can't be dismissed: only the order card has its close button
        View orderCard = (View) ViewTexts.withText(root, "新订单").getParent();
        while (orderCard.findViewById(R.id.iv_todo_close) == null) {
            orderCard = (View) orderCard.getParent();
        }
        orderCard.findViewById(R.id.iv_todo_close).performClick();

        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "待办事项 (1)") != null);
        assertNull(ViewTexts.withText(root, "新订单"));
        assertNotNull(ViewTexts.withText(root, "完善店铺信息"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty_container).getVisibility());
    }
}
