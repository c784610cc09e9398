package com.soldavik.activity.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.common.gmacs.core.ChatTestSupport;
import com.db.helper.DbManager;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.R;
import com.soldavik.fragment.VisitorsFootprintFragment;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.ui.fragment.HyNewVisitorListFragment;
import com.soldavik.hychat.ui.fragment.HyVisitorFootPrintFragment;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.hychat.util.UIKitEnvi;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.UserUtils;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.merchant.MerchantServer;
import standin.merchant.MineRoutes;

/**
 * Visitor traces and footprints. The visits the backend holds are kept in the local table, the tab of the newer
 * visits is chosen and the shop visitors' label counts them; the footprints list the shop's visitors newest first
 * with what they visited, and yesterday's card. The chat's visitor list shows every visit under yesterday's total
 * and the service guarantee tip; its footprint page switches between the shop's visitors and the free leads. The chat is signed in (its SDK on the local chat server), as the app
 * is when these screens open: their lists read the recent talks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class}, instrumentedPackages = "com.umeng")
public class TraceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MerchantServer server = new MerchantServer();
    private MineRoutes mine;

    @Before
    public void setUp() throws Exception {
        long now = System.currentTimeMillis();
        mine = MineRoutes.install(server)
                .addVisit(10, 101, "1", "7001", "王先生", "北京", "搬家", now - 24 * 3600 * 1000L)
                .addVisit(10, 102, "1", "7002", "李女士", "北京", "保洁", now)
                .addVisit(20, 201, "1", "7003", "张三", "上海", "维修", now);
        server.start();
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(app);
        DbManager.init(app);
        UserUtils.setUserId(app, "1");
        UIKitEnvi.initialize(app);
        ChatTestSupport.newDefaultEventBus();
        ChatTestSupport.loginTwoUsers();
    }

    @After
    public void tearDown() {
        HyTalkLogic.getInstance().destroy();
        server.stop();
    }

    @Test
    public void visitorsFromTheBackendAreKeptAndTheNewerTabIsShown() throws Exception {
        Trace screen = Robolectric.buildActivity(Trace.class).setup().get();
        MainLooperWaits.until(() -> "102".equals(UserUtils.getLastFoodId(app, "1")) && "201".equals(UserUtils.getLastFreeId(app, "1")));
        // the free leads' newest id (201) is above the shop visitors' (102): the free tab is chosen
        MainLooperWaits.until(() -> ((RadioButton) screen.findViewById(R.id.rb_free)).isChecked());
        // the shop visitors' label counts the two kept in the table once its list has fetched them
        MainLooperWaits.until(() -> "本店访客(2)".equals(((RadioButton) screen.findViewById(R.id.rb_local)).getText().toString()));
    }

    private static void texts(View v, int id, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The texts of the views with this id on a footprint tab (0 the shop's visitors, 1 the free leads). */
    private static List<String> visitorTab(FragmentActivity screen, int tab, int id) {
        List<String> out = new ArrayList<>();
        visitorTab(screen.getSupportFragmentManager().getFragments(), tab, id, out);
        return out;
    }

    /** The pages are the screen's own, or a fragment's children (the chat's footprint page). */
    private static void visitorTab(List<Fragment> fragments, int tab, int id, List<String> out) {
        for (Fragment f : fragments) {
            if (f instanceof VisitorsFootprintFragment && f.getArguments().getInt("tabIndex") == tab && f.getView() != null) {
                texts(f.getView(), id, out);
            } else if (f.isAdded()) {
                visitorTab(f.getChildFragmentManager().getFragments(), tab, id, out);
            }
        }
    }

    @Test
    public void theShopsVisitorsShowNewestFirstWithYesterdaysCard() throws Exception {
        VisitorsFootprintActivity screen = Robolectric.buildActivity(VisitorsFootprintActivity.class).setup().get();
        MainLooperWaits.until(() -> visitorTab(screen, 0, R.id.tv_footprint_name).size() == 2);
        assertEquals(Arrays.asList("李女士", "王先生"), visitorTab(screen, 0, R.id.tv_footprint_name));
        assertEquals(Arrays.asList("我在访问「北京保洁」", "我在访问「北京搬家」"), visitorTab(screen, 0, R.id.tv_footprint_msg_text));

        // yesterday: one shop visitor (王先生, 北京 搬家), no free lead
        MainLooperWaits.until(() -> "1".equals(((TextView) screen.findViewById(R.id.tv_visitor_num)).getText().toString()));
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_chance_num)).getText().toString());
        assertEquals("北京 搬家", ((TextView) screen.findViewById(R.id.tv_location_category)).getText().toString());
    }

    private static FragmentActivity open(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The texts of the visible views with this id, the view laid out. */
    private static List<String> shown(View root, int id) {
        List<String> out = new ArrayList<>();
        texts(ViewTexts.laidOut(root), id, out);
        return out;
    }

    @Test
    public void theVisitorListShowsEveryVisitUnderYesterdaysTotalAndTheGuaranteeTip() throws Exception {
        mine.ensureServiceTip("开通服务保障，访客更放心", "https://app.example/fwbz");
        View root = open(new HyNewVisitorListFragment()).findViewById(android.R.id.content);
        MainLooperWaits.until(() -> shown(root, R.id.tv_visitor_name).size() == 3);
        assertEquals(Arrays.asList("李女士", "张三", "王先生"), shown(root, R.id.tv_visitor_name));
        assertEquals(Arrays.asList("北京保洁", "上海维修", "北京搬家"), shown(root, R.id.tv_visitor_desc));
        // yesterday: 王先生's visit
        MainLooperWaits.until(() -> shown(root, R.id.tv_visitor_yesterday_sum).equals(Arrays.asList("1")));
        assertEquals(Arrays.asList("昨日访客"), shown(root, R.id.tv_visitor_yesterday_title));

        MainLooperWaits.until(() -> shown(root, R.id.tv_visitor_remind_content).size() == 1);
        assertEquals("开通服务保障，访客更放心", shown(root, R.id.tv_visitor_remind_content).get(0));
        // closed, the tip goes and stays closed for the account
        root.findViewById(R.id.iv_visitor_remind_close).performClick();
        assertEquals(0, shown(root, R.id.tv_visitor_remind_content).size());
        assertFalse(UserUtils.isShowVisitorRemind(app));
    }

    @Test
    public void theFootprintPageShowsYesterdaysCardAndSwitchesToTheFreeLeads() throws Exception {
        FragmentActivity screen = open(new HyVisitorFootPrintFragment());
        MainLooperWaits.until(() -> "1".equals(((TextView) screen.findViewById(R.id.tv_visitor_num)).getText().toString()));
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_chance_num)).getText().toString());
        assertEquals("北京 搬家", ((TextView) screen.findViewById(R.id.tv_location_category)).getText().toString());
        MainLooperWaits.until(() -> visitorTab(screen, 0, R.id.tv_footprint_name).equals(Arrays.asList("李女士", "王先生")));

        screen.findViewById(R.id.rl_chances_container).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_visitors_footprint)).getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_chances).getVisibility());
        MainLooperWaits.until(() -> visitorTab(screen, 1, R.id.tv_footprint_name).equals(Arrays.asList("张三")));
    }
}
