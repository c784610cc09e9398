package com.ralbevex.tripartitesaas.activity;

import static org.junit.Assert.assertTrue;
import static com.utils.ViewTexts.withText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.peltavan.WebFragmentConfigBean;
import com.ralbevex.tripartitesaas.R;
import com.utils.StartedActivities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * The partner edition's shop owner home: the backlog card of the merchant backend stand-in's
 * to-dos, one list per tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TSHomeActivityTest {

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

    private TSHomeActivity startHome(String... moreTabs) {
        WebFragmentConfigBean tab = new Gson().fromJson("{\"tabName\":\"首页\",\"tabType\":0,\"tabUrl\":\"home\"}",
                WebFragmentConfigBean.class);
        ArrayList<WebFragmentConfigBean> tabs = new ArrayList<>();
        tabs.add(tab);
        for (String more : moreTabs) {
            tabs.add(new Gson().fromJson(more, WebFragmentConfigBean.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TSHomeActivity.class);
        intent.putParcelableArrayListExtra("tabList", tabs);
        return activities.start(TSHomeActivity.class, intent);
    }

    /**
     * Lets the main looper's clock run with the wall clock: the presenter holds an answer that
     * comes within 500 ms for 500 ms (Handler.postDelayed), which a paused looper never reaches.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void homeShowsTheBacklogCardOfTheBackendsToDoLists() throws Exception {
        shop.addTodo(ShopRoutes.ORDERS, "2", JsonParser.parseString("{\"customerName\":\"李先生\","
                + "\"todoStatus\":3002,\"orderAmountName\":\"300元\"}").getAsJsonObject());
        shop.addTodo(ShopRoutes.ORDERS, "1", JsonParser.parseString("{\"customerName\":\"王女士\","
                + "\"todoStatus\":1001,\"jumpText\":\"去处理\"}").getAsJsonObject());

        TSHomeActivity activity = startHome();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> withText(root, "订单待办(2)") != null);

        // The backlog card has one tab per list, titled with the list's count.
        assertTrue(withText(root, "订单待办(2)") != null);
        assertTrue(withText(root, "客户待办(0)") != null);
    }

    @Test
    public void tappingANativeTabThatHasNoPageKeepsTheHomeShown() throws Exception {
        TSHomeActivity activity = startHome("{\"tabName\":\"工具\",\"tabType\":0,\"tabUrl\":\"tools\"}");

        ((ViewGroup) activity.findViewById(R.id.ll_navigation)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }
}
