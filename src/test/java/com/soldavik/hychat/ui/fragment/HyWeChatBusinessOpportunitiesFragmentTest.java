package com.soldavik.hychat.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.ui.GiveUpWeChatBusinessOpportunitiesDialog;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.eventbus.VisibleStatusEvent;
import com.view.base.CommonHybridActicity;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.merchant.ChatRoutes;
import standin.merchant.MerchantServer;

/**
 * The WeChat business-opportunity tab lists the WeChat opportunities of the merchant backend (not the
 * ordinary ones), each with its newest follow-up, and shows what businesses say only when there is
 * something to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class HyWeChatBusinessOpportunitiesFragmentTest {
    private final MerchantServer server = new MerchantServer();
    private ChatRoutes routes;

    @Before
    public void setUp() throws Exception {
        TestLibraryDistribute.install();
        routes = ChatRoutes.install(server)
                .addBusiness("201", "赵先生", "北京", "保洁", 1, "待跟进", "3", "5分钟前")
                .addBusiness("202", "钱女士", "北京", "保洁", 1, "待跟进", "", "1小时前");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static FragmentActivity open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HyWeChatBusinessOpportunitiesFragment()).commitNow();
        return host;
    }

    @Test
    public void theWeChatOpportunitiesWithTheirNewestFollowUpAndWhatBusinessesSayShow() throws Exception {
        routes.addCase("孙老板", "加了微信，成交快多了", "3天前");
        routes.addFollowRecord("201", System.currentTimeMillis() - 60_000, "已加微信")
                .addFollowRecord("201", System.currentTimeMillis(), "约了明天上门");
        FragmentActivity host = open();
        RecyclerView list = host.findViewById(R.id.rv_wechat_business_opportunities_list);
        View benefit = host.findViewById(R.id.ll_wechat_business_opportunities_benefit);
        MainLooperWaits.until(() -> list.getAdapter().getItemCount() == 1 && benefit.getVisibility() == View.VISIBLE);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵先生", ((TextView) row.findViewById(R.id.tv_business_name)).getText().toString());
        assertEquals("“约了明天上门”", ((TextView) row.findViewById(R.id.tv_follow_detail)).getText().toString());
    }

    @Test
    public void aSingleCaseShowsWhatTheBusinessSays() throws Exception {
        routes.addCase("孙老板", "加了微信，成交快多了", "3天前");
        FragmentActivity host = open();
        RecyclerView says = host.findViewById(R.id.rv_what_do_businesses_say);
        View benefit = host.findViewById(R.id.ll_wechat_business_opportunities_benefit);
        MainLooperWaits.until(() -> benefit.getVisibility() == View.VISIBLE && says.getAdapter().getItemCount() == 1);
        says.measure(0, 0);
        says.layout(0, 0, 1080, 1920);
        View row = says.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("加了微信，成交快多了", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void withoutCasesTheBenefitPartHides() throws Exception {
        FragmentActivity host = open();
        View benefit = host.findViewById(R.id.ll_wechat_business_opportunities_benefit);
        MainLooperWaits.until(() -> server.received().size() >= 2 && benefit.getVisibility() == View.GONE);
    }

    @Test
    public void leavingTheTabAsksToGiveUpAndGoingOnOpensTheAddWeChatPage() throws Exception {
        FragmentActivity host = open();
        RecyclerView list = host.findViewById(R.id.rv_wechat_business_opportunities_list);
        MainLooperWaits.until(() -> list.getAdapter().getItemCount() == 1);

        // the home page posts this when another tab is chosen
        EventBus.getDefault().post(new VisibleStatusEvent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(GiveUpWeChatBusinessOpportunitiesDialog.class, dialog.getClass());
        dialog.findViewById(R.id.tv_cancel_abandonment).performClick();

        assertFalse(dialog.isShowing());
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonHybridActicity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://hyapp.example/boc/detail?mboId=201", page.getStringExtra("url"));
    }
}
