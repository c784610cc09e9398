package com.ralbevex.smartmarketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.peltavan.WebFragmentConfigBean;
import com.soldavik.R;
import com.utils.StartedActivities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Smart marketing's selection page: when its web page says gotoSmartMarketHomePage, the smart
 * marketing home opens with the tabs and user the page was given.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartMarketingSelectWebActivityTest {

    /** Installs the test distribute that the page reads. */
    @Rule
    public StartedActivities activities = new StartedActivities();

    private ActivityController<SmartMarketingSelectWebActivity> controller;

    private static final String GO_HOME = "{\"function\":\"gotoSmartMarketHomePage\",\"params\":{\"requestId\":\"r1\"}}";

    /** Created only: on resume the page calls its own JS hook. */
    private SmartMarketingSelectWebActivity open(ArrayList<WebFragmentConfigBean> tabs) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartMarketingSelectWebActivity.class);
        intent.putExtra("url", "https://m.merchant.example/smartmarketing/select.html");
        intent.putParcelableArrayListExtra("tabList", tabs);
        intent.putExtra(SmartMarketingHomeActivity.FACE, "https://img.example/face.png");
        intent.putExtra(SmartMarketingHomeActivity.NAME, "张店长");
        controller = Robolectric.buildActivity(SmartMarketingSelectWebActivity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.create().get();
    }

    /** The page's JS bridge: a wbbpchannel:// request with the call's JSON. */
    private static void pageSays(SmartMarketingSelectWebActivity page, String call) throws Exception {
        WebView webView = page.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "wbbpchannel://" + URLEncoder.encode(call, "utf-8"));
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void pageOpensTheSmartMarketingHomeWithItsTabs() throws Exception {
        ArrayList<WebFragmentConfigBean> tabs = new ArrayList<>();
        tabs.add(new Gson().fromJson("{\"tabName\":\"首页\",\"tabType\":0,\"tabUrl\":\"home\"}", WebFragmentConfigBean.class));
        SmartMarketingSelectWebActivity page = open(tabs);
        pageSays(page, GO_HOME);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SmartMarketingHomeActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<WebFragmentConfigBean> given = next.getParcelableArrayListExtra("tabList");
        assertEquals("home", given.get(0).getTabUrl());
        assertEquals("张店长", next.getStringExtra(SmartMarketingHomeActivity.NAME));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theHomeShowsTheWebTabThatIsTapped() throws Exception {
        ArrayList<WebFragmentConfigBean> tabs = new ArrayList<>();
        // A native tab first, then two web tabs, none with title colours.
        for (String tab : new String[]{"{\"tabType\":0,\"tabUrl\":\"home\"}", "{\"tabType\":1,\"tabUrl\":\"https://m.example/a\"}",
                "{\"tabType\":1,\"tabUrl\":\"https://m.example/b\"}"}) {
            tabs.add(new Gson().fromJson(tab, WebFragmentConfigBean.class));
        }
        SmartMarketingSelectWebActivity page = open(tabs);
        pageSays(page, GO_HOME);
        SmartMarketingHomeActivity home = activities.start(SmartMarketingHomeActivity.class, shadowOf(page).getNextStartedActivity());
        ViewGroup bar = home.findViewById(R.id.sm_ll_navigation);
        bar.getChildAt(bar.getChildCount() - 1).performClick();

        ViewPager pager = home.findViewById(R.id.sm_vp_home);
        Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals("https://m.example/b", shown.getArguments().getString("url"));
    }

    @Test
    public void withoutTabsThePageStaysOpen() throws Exception {
        SmartMarketingSelectWebActivity page = open(new ArrayList<>());
        pageSays(page, GO_HOME);

        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }
}
