package com.soldavik.activity.trace;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.gmacs.core.ChatTestSupport;
import com.db.helper.DbManager;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.R;
import com.soldavik.fragment.VisitorsFootprintFragment;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.hychat.util.UIKitEnvi;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.UserUtils;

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
 * with what they visited, and yesterday's card. The chat is signed in (its SDK on the local chat server), as the app
 * is when these screens open: their lists read the recent talks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClientInternal.class, ShadowCommonToolsImp.class}, instrumentedPackages = "com.umeng")
public class TraceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        long now = System.currentTimeMillis();
        MineRoutes.install(server)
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
        if (v.getId() == id) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The texts of the views with this id on the shop visitors' tab. */
    private static List<String> visitorTab(VisitorsFootprintActivity screen, int id) {
        List<String> out = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof VisitorsFootprintFragment && f.getArguments().getInt("tabIndex") == 0 && f.getView() != null) {
                texts(f.getView(), id, out);
            }
        }
        return out;
    }

    @Test
    public void theShopsVisitorsShowNewestFirstWithYesterdaysCard() throws Exception {
        VisitorsFootprintActivity screen = Robolectric.buildActivity(VisitorsFootprintActivity.class).setup().get();
        MainLooperWaits.until(() -> visitorTab(screen, R.id.tv_footprint_name).size() == 2);
        assertEquals(Arrays.asList("李女士", "王先生"), visitorTab(screen, R.id.tv_footprint_name));
        assertEquals(Arrays.asList("我在访问「北京保洁」", "我在访问「北京搬家」"), visitorTab(screen, R.id.tv_footprint_msg_text));

        // yesterday: one shop visitor (王先生, 北京 搬家), no free lead
        MainLooperWaits.until(() -> "1".equals(((TextView) screen.findViewById(R.id.tv_visitor_num)).getText().toString()));
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_chance_num)).getText().toString());
        assertEquals("北京 搬家", ((TextView) screen.findViewById(R.id.tv_location_category)).getText().toString());
    }
}
