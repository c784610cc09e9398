package com.soldavik.fragment.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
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
import standin.merchant.RankingRoutes;

/**
 * The ranking shop tab shows the shop's rank and the data modules of its channel from the merchant
 * backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class ShopTrialFragmentTest {
    private final MerchantServer server = new MerchantServer();
    private RankingRoutes ranking;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
        // Fresco's SoLoader reads the native library folder, which Robolectric leaves unset
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        ranking = RankingRoutes.install(server);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void trialTabShowsTheRankAndTheModulesOfTheShopsChannel() throws Exception {
        ranking.addChannel(1, 10, "北京", "保洁", 7, 2, "up")
                .addModule(1, 10, "coreData", JsonParser.parseString("{\"title\":\"核心数据\",\"subtitle\":\"近7天\","
                        + "\"metrics\":[{\"key\":\"displayPostExposure\",\"name\":\"曝光量\",\"value\":\"1024\"}]}")
                        .getAsJsonObject())
                .addChannel(2, 10, "上海", "保洁", 30, 0, "same");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopTrialFragment fragment = new ShopTrialFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();

        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(root), "曝光量") != null);
        TextView exposure = (TextView) ViewTexts.withText(root, "1024");
        // the figures are drawn in the app's number font, not the bold system face of their layout
        assertNotSame(Typeface.DEFAULT_BOLD, exposure.getTypeface());
        // the header: the first channel (none asked for) and the shop's rank in it, up 2 since last time
        assertEquals("北京 - 保洁", ((TextView) root.findViewById(R.id.tv_trial_city_cate)).getText().toString());
        assertEquals("7", ((TextView) root.findViewById(R.id.tv_ranking_num)).getText().toString());
        assertEquals("对比上次排名 +2", ((TextView) root.findViewById(R.id.rankingNumDescribe)).getText().toString());
    }
}
