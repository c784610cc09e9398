package com.soldavik.fragment.growup;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

import standin.merchant.GrowRoutes;
import standin.merchant.MerchantServer;

/**
 * The growth tab builds its tabs from the titles the merchant backend's stand-in holds, and its
 * native tab lists the merchant stories of the city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class GrowUpFragmentTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
        GrowRoutes.install(server)
                .addTitle("最新", GrowRoutes.NATIVE, "newest", null)
                .addTitle("课程", GrowRoutes.WEB, "https://school.example/course", "新")
                .addArticles("", "merchantStory", JsonParser.parseString(
                        "{\"items\":[{\"id\":\"9\",\"title\":\"开店第一年\",\"pv\":\"12\",\"likeNum\":\"3\"}]}")
                        .getAsJsonObject());
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void growthTabShowsTheBackendsTabsAndTheCitysStories() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GrowUpFragment fragment = new GrowUpFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View tabs = fragment.getView().findViewById(R.id.tb_switch_grow_up);

        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(tabs), "课程") != null);
        assertTrue(ViewTexts.withText(tabs, "最新") != null);
        View pager = fragment.getView().findViewById(R.id.vp_grow_up);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(pager), "开店第一年") != null);
    }

    @Test
    public void aTitleOfAnotherKindLeavesTheTabsOnTheirOwnPages() throws Exception {
        GrowRoutes.install(server)
                .addTitle("最新", GrowRoutes.NATIVE, "newest", null)
                .addTitle("直播", "3", "live", null)
                .addTitle("课程", GrowRoutes.WEB, "https://school.example/course", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GrowUpFragment fragment = new GrowUpFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View tabs = fragment.getView().findViewById(R.id.tb_switch_grow_up);

        // two pages, so two tabs: the native list and the course page, each under its own title
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(tabs), "课程") != null);
        assertTrue(ViewTexts.withText(tabs, "最新") != null);
        assertNull(ViewTexts.withText(tabs, "直播"));
    }
}
