package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.merchant.CollegeRoutes;
import standin.merchant.MerchantServer;

/**
 * The merchant school's category list (router "story"): the category's articles from the backend, and the sort
 * chosen in the filter asks for them again in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class BusiCollegeCateListActivityTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        CollegeRoutes.install(server)
                .addArticle("c1", 1, 30, "开店第一课", 5, "2026-12-01")
                .addArticle("c1", 2, 20, "如何回复客户", 90, "2026-12-10")
                .addArticle("c2", 3, 10, "别的分类", 500, "2026-12-11");
        server.start();
        TestLibraryDistribute.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static List<String> titles(RecyclerView list) {
        ViewTexts.laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_busi_college_title);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void theCategorysArticlesShowAndTheChosenSortReordersThem() throws Exception {
        BusiCollegeCateListActivity screen = Robolectric.buildActivity(BusiCollegeCateListActivity.class,
                BusiCollegeCateListActivity.newIntent(RuntimeEnvironment.getApplication(), "c1", "经营技巧")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_college_cate_list);
        assertEquals("经营技巧", ((TextView) screen.findViewById(R.id.tv_college_cate_list_title)).getText().toString());
        MainLooperWaits.until(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("开店第一课", "如何回复客户"), titles(list));

        screen.findViewById(R.id.tv_college_cate_list_filter).performClick();
        View mostViewed = ViewTexts.withText(ViewTexts.laidOut(screen.findViewById(R.id.fv_college_cate_list)), "浏览量优先");
        mostViewed.performClick();
        MainLooperWaits.until(() -> Arrays.asList("如何回复客户", "开店第一课").equals(titles(list)));
    }
}
