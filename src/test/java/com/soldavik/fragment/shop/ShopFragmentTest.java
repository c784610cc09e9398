package com.soldavik.fragment.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * The shop tab of the home screen shows the cards that the merchant backend's stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that tracks the tab's pages has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class ShopFragmentTest {
    private final MerchantServer server = new MerchantServer();
    private ShopRoutes shop;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
        shop = ShopRoutes.install(server);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shopTabShowsTheGrowthCardTheBackendHolds() throws Exception {
        shop.putShopPage("/api.example/grow/getUndoneTask", JsonParser.parseString(
                "{\"currentLevel\":\"2\",\"currentScore\":\"860\",\"title\":\"成长积分\",\"desc\":\"白银商家\"}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopFragment fragment = new ShopFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View list = fragment.getView().findViewById(R.id.rcv_root);

        // A card that comes after the list's first layout and adds a row makes the adapter refresh the whole list
        // (refreshData), so it shows at the list's next layout.
        MainLooperWaits.until(() -> {
            list.requestLayout();
            return ViewTexts.withText(ViewTexts.laidOut(list), "成长积分") != null;
        });
        assertTrue(ViewTexts.withText(list, "860") != null);
        assertTrue(ViewTexts.withText(list, "白银商家") != null);
    }

    @Test
    public void aDataReportWithoutWeeklyFiguresStaysOnYesterdayWhenTheSevenDayTabIsTapped() throws Exception {
        shop.putShopPage("/api.example/app/statistics/report", JsonParser.parseString(
                "{\"title\":\"数据报告\",\"yesterday\":{\"actualConsumeTitle\":\"实际消耗\",\"actualConsume\":\"128\"}}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopFragment fragment = new ShopFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View list = fragment.getView().findViewById(R.id.rcv_root);
        MainLooperWaits.until(() -> {
            list.requestLayout();
            return ViewTexts.withText(ViewTexts.laidOut(list), "数据报告") != null;
        });

        list.findViewById(R.id.tv_data_disclosure_last_seven_days).performClick();

        assertEquals("128", ((TextView) list.findViewById(R.id.tv_actual_consume)).getText().toString());
    }
}
