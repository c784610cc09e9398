package com.soldavik.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralbevex.smartmarketing.activity.SmartMarketingSelectWebActivity;

import com.db.helper.DbManager;
import com.db.helper.QuickReplyDaoOperate;
import com.soldavik.R;
import com.soldavik.activity.saas.SGuidePageActivity;
import com.soldavik.fragment.tools.ToolsFragment;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.ui.HomepageBottomButton;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.UserUtils;
import com.utils.ViewTexts;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.merchant.CallRoutes;
import standin.merchant.CoreRoutes;
import standin.merchant.HomeRoutes;
import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;
import standin.merchant.WelfareRoutes;

/**
 * The home screen opens with its five tabs; tapping the tools tab shows the tools fragment with the
 * workbench from the merchant stand-in. It keeps the global params (the WeChat opportunities' address),
 * its side drawer's role entries lead to their homes, and on opening it takes the chat's quick reply
 * templates kept on the backend in place of the local ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class HomepageActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes core;
    private ShopRoutes shop;

    @Before
    public void setUp() throws Exception {
        HomeRoutes.install(server)
                .addGroup("yxgj", "营销工具")
                .addTool("yxgj", "t1", "优惠券", "https://app.example/coupon", true);
        core = CoreRoutes.install(server);
        shop = ShopRoutes.install(server);
        server.start();
        TestLibraryDistribute.install();
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void opensWithItsTabsAndSwitchesToTheToolsTab() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        List<String> tabs = new ArrayList<>();
        texts(home.findViewById(R.id.ly_tab_menu), tabs);
        assertEquals(List.of("首页", "客户", "发布", "短剧", "工具"), tabs);

        HomepageBottomButton tools = home.findViewById(R.id.homepage_bottom_button4);
        tools.performClick();
        MainLooperWaits.until(() -> {
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ToolsFragment && f.isVisible()) {
                    List<String> t = new ArrayList<>();
                    texts(f.getView(), t);
                    return t.contains("营销工具");
                }
            }
            return false;
        });
        assertTrue(tools.isTabSelected());
    }

    @Test
    public void takesTheQuickReplyTemplatesKeptOnTheBackend() throws Exception {
        DbManager.init(RuntimeEnvironment.getApplication());
        QuickReplyDaoOperate.presetQuickReply();
        core.replyTemplates.addAll(List.of("马上到", "稍后回电"));

        Robolectric.buildActivity(HomepageActivity.class).setup();
        MainLooperWaits.until(() -> QuickReplyDaoOperate.getAllList().size() == 2
                && "马上到".equals(QuickReplyDaoOperate.getAllList().get(0).getMsg()));
    }

    @Test
    public void keepsTheGlobalParams() throws Exception {
        core.putGlobalParam("addWeChatUrl", "https://app.example/wechat/opportunities");
        Robolectric.buildActivity(HomepageActivity.class).setup();

        MainLooperWaits.until(() -> "https://app.example/wechat/opportunities".equals(
                UserUtils.getAddWeChatUrlFlag(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void theDailyLoginCompletesItsWelfareTask() throws Exception {
        WelfareRoutes welfare = WelfareRoutes.install(server, core, null).task("DL", "DLSU", "每日登录", "每天登录领通宝", 5, null);
        Robolectric.buildActivity(HomepageActivity.class).setup();

        MainLooperWaits.until(() -> welfare.taskDone("DL", "DLSU", LocalDate.now()));
    }

    @Test
    public void aMissedCallNotSeenYetDotsTheCustomerTab() throws Exception {
        CallRoutes.install(server).addCall("13800000001", false, 1, System.currentTimeMillis() - 60_000);
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();

        View dot = home.findViewById(R.id.homepage_bottom_button1).findViewById(R.id.tab_menu_red_hot);
        MainLooperWaits.until(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theDrawersSmartMarketingEntryOpensItsHome() throws Exception {
        JsonObject entry = new JsonObject();
        entry.addProperty("name", "智能营销");
        entry.addProperty("source", "3");
        JsonArray roles = new JsonArray();
        roles.add(entry);
        JsonObject drawer = new JsonObject();
        drawer.add("marketList", roles);
        shop.putDrawer(drawer).putMarketingSwitch("3", new JsonArray(), "https://app.example/settle", "", "王老板");
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        RecyclerView entries = home.findViewById(R.id.rv_member_benefits);
        MainLooperWaits.until(() -> ViewTexts.withText(ViewTexts.laidOut(entries), "智能营销") != null);

        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens that the home started on its own
        }
        entries.getChildAt(0).findViewById(R.id.rl_equity).performClick();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(SGuidePageActivity.class.getName(), guide.getComponent().getClassName());
        Robolectric.buildActivity(SGuidePageActivity.class, guide).setup();
        boolean[] opened = {false};
        MainLooperWaits.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            opened[0] |= next != null && SmartMarketingSelectWebActivity.class.getName().equals(next.getComponent().getClassName());
            return opened[0];
        });
    }
}
