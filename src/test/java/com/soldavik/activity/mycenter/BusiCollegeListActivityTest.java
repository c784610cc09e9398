package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmetro.LibraryDistribute;
import com.peltavan.RouterCommonBean;
import com.soldavik.R;
import com.soldavik.application.AppDistribute;
import com.utils.MainLooperWaits;
import com.utils.MerchantRouter;
import com.utils.UserUtils;
import com.utils.ViewTexts;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.merchant.CollegeRoutes;
import standin.merchant.MerchantServer;

/**
 * The merchant school's home (router key "58busiSchool"): its banners, the eight categories and the latest
 * articles; a category opens its list, the one of local hot articles as a React Native page when the RN
 * switch is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class BusiCollegeListActivityTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        CollegeRoutes.install(server)
                .addBanner("https://pic.example/b1.png", "")
                .addArticle("c1", 1, 30, "开店第一课", 5, "2026-12-01")
                .addArticle("c2", 2, 40, "如何回复客户", 90, "2026-12-10");
        server.start();
        LibraryDistribute.setDistribute(AppDistribute.ins());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the school home as the router does for its key, from a page on screen. */
    private static BusiCollegeListActivity openByRouter() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterCommonBean bean = new RouterCommonBean();
        bean.setJumpType("1");
        bean.setSymbol("58busiSchool");
        MerchantRouter.getInstance().jump(from, bean);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BusiCollegeListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BusiCollegeListActivity.class, started).setup().get();
    }

    @Test
    public void theRouterKeyOpensTheSchoolWithItsCategoriesAndLatestArticles() throws Exception {
        BusiCollegeListActivity screen = openByRouter();
        RecyclerView list = screen.findViewById(R.id.rv_busi_college_list);
        MainLooperWaits.until(() -> BusiCollegeCateListActivityTest.titles(list).size() == 2);
        assertEquals(Arrays.asList("如何回复客户", "开店第一课"), BusiCollegeCateListActivityTest.titles(list));
        assertEquals(8, screen.cateRecyclerView.getAdapter().getItemCount());
        assertEquals(1, screen.picList.size());
    }

    @Test
    public void hotArticlesOpenAsAReactNativePageWhenTheSwitchIsOnAndOtherCategoriesNatively() throws Exception {
        UserUtils.setIsAndroidRN(RuntimeEnvironment.getApplication(), 1);
        // React Native's library loader reads the native library folder, which Robolectric leaves unset
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        BusiCollegeListActivity screen = openByRouter();
        ViewTexts.laidOut(screen.cateRecyclerView);

        ((View) ViewTexts.withText(screen.cateRecyclerView, "本地热文").getParent()).performClick();
        Intent rn = shadowOf(screen).getNextStartedActivity();
        assertEquals(CollegeCateListRnActivity.class.getName(), rn.getComponent().getClassName());
        CollegeCateListRnActivity page = Robolectric.buildActivity(CollegeCateListRnActivity.class, rn).setup().get();
        assertEquals("本地热文", ((TextView) page.findViewById(R.id.tv_college_cate_list_title)).getText().toString());
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.rn_frame)).getChildCount());

        ((View) ViewTexts.withText(screen.cateRecyclerView, "直播课程").getParent()).performClick();
        assertEquals(BusiCollegeCateListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
