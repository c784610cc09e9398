package com.soldavik.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.peltavan.WebFragmentConfigBean;
import com.soldavik.saas.R;
import com.soldavik.saas.fragment.home.RATFragment;
import com.soldavik.saas.widget.PicDialog;
import com.utils.StartedActivities;
import com.utils.ViewTexts;
import com.view.base.CommonHybridActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.merchant.MerchantServer;
import standin.merchant.ShopRoutes;

/**
 * The SaaS shop home: its tabs come from the intent, its cards and pop-ups from the merchant
 * backend stand-in; so do the older home's (RATFragment) cards, sign-in and ad.
 */
@RunWith(RobolectricTestRunner.class)
public class SHomeActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final MerchantServer server = new MerchantServer();
    private ShopRoutes shop;

    @Before
    public void setUp() throws Exception {
        OkHttpUtils.init(RuntimeEnvironment.getApplication());
        shop = ShopRoutes.install(server);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent homeWithHomeTab(String cards) {
        server.route("/merchant-api.example/api/v1/sjapp/home/baseinfo", call -> cards);
        ArrayList<WebFragmentConfigBean> tabs = new ArrayList<>();
        tabs.add(new com.google.gson.Gson().fromJson(
                "{\"tabName\":\"首页\",\"tabType\":0,\"tabUrl\":\"home\"}", WebFragmentConfigBean.class));
        return new Intent(RuntimeEnvironment.getApplication(), SHomeActivity.class).putParcelableArrayListExtra("tabList", tabs);
    }

    private Intent homeWithOldHomeTab() {
        WebFragmentConfigBean tab = new com.google.gson.Gson().fromJson(
                "{\"tabName\":\"首页\",\"tabType\":0,\"tabUrl\":\"oldHome\"}", WebFragmentConfigBean.class);
        ArrayList<WebFragmentConfigBean> tabs = new ArrayList<>();
        tabs.add(tab);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SHomeActivity.class);
        intent.putParcelableArrayListExtra("tabList", tabs);
        return intent;
    }

    /**
     * Lets the main looper's clock run with the wall clock: the presenter holds an answer that
     * comes within 500 ms for 500 ms (Handler.postDelayed), which a paused looper never reaches.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void homeTabShowsTheCardsThatTheBackendHolds() throws Exception {
        shop.putCard(JsonParser.parseString("{\"uiType\":\"BDStatisticsCard\",\"items\":["
                + "{\"title\":\"今日新增\",\"value\":\"7\"},{\"title\":\"待派单\",\"value\":\"2\"}]}").getAsJsonObject());
        shop.putCard(JsonParser.parseString("{\"uiType\":\"SMStatisticsCard\",\"mainTitle\":\"本月签约\","
                + "\"mainValue\":\"12800\",\"items\":[{\"title\":\"新客\",\"value\":\"3\"}]}").getAsJsonObject());

        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithOldHomeTab());
        View root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("12800"));

        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("今日新增"));
        assertTrue(shown.contains("待派单"));
        assertTrue(shown.contains("本月签约"));
    }

    @Test
    public void closingTheLastPopUpHidesThePanelAndTellsTheBackend() throws Exception {
        shop.addRoom("r1", "新功能上线", "待办可按超时筛选", "");

        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithOldHomeTab());
        View panel = activity.findViewById(R.id.rl_s_home_dialog_parent);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertTrue(texts(panel).contains("新功能上线"));

        activity.findViewById(R.id.tv_s_home_dialog_close).performClick();
        waitFor(() -> shop.roomIds().isEmpty());

        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(shop.roomIds().isEmpty());
    }

    @Test
    public void theOlderHomeShowsYesterdaysCardsTheSignInAndTheAd() throws Exception {
        shop.putCrm("10001", JsonParser.parseString("{\"open\":\"1\",\"faceSign\":{\"showFaceSignBtn\":true,"
                + "\"authenticationStatus\":\"1\",\"faceSignStatus\":\"0\",\"btnText\":\"去签到\"},"
                + "\"uiCardList\":[{\"uiType\":\"IconCard\",\"iconItemList\":[{\"title\":\"待跟进\",\"count\":\"3\"},"
                + "{\"title\":\"待派单\",\"count\":\"120\"}]}]}").getAsJsonObject());
        shop.putAd("https://img.example/ad.png", "https://app.example/ad");

        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithOldHomeTab());
        RATFragment older = new RATFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        View root = older.getView();
        waitFor(() -> texts(root).contains("待派单"));

        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待跟进", "3", "99+", "去签到")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.fl_anchor_point_tab).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PicDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOlderHomesPeriodHeaderDrawsAndItsTapOpensThePeriods() throws Exception {
        shop.putCrm("10001", JsonParser.parseString("{\"uiCardList\":[{\"uiType\":\"HousekeeperManagementCard\","
                + "\"housekeeperManagementType\":\"家政员管理\",\"housekeeperManagementList\":[{\"managementTitle\":\"家政员概况\"}]}]}")
                .getAsJsonObject());
        shop.addPeriod("10001", "昨天").addPeriod("10002", "近7天");

        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithOldHomeTab());
        RATFragment older = new RATFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        RecyclerView list = older.getView().findViewById(R.id.rcv_root);
        // rows: the refresh row, the sign-in header, the housekeeper card
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        View card = list.findViewHolderForAdapterPosition(2).itemView;
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));

        // the period switch: the right end of the header drawn above the card
        long t = System.currentTimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 20, card.getTop() - 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, list.getWidth() - 20, card.getTop() - 5, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("近7天"));
        Dialog periods = ShadowDialog.getLatestDialog();
        assertTrue(periods != null && texts(periods.getWindow().getDecorView()).containsAll(Arrays.asList("昨天", "近7天")));
    }

    @Test
    public void aDoubleTapOnTheOlderHomesPeriodHeaderMayEndOffIt() throws Exception {
        shop.putCrm("10001", JsonParser.parseString("{\"uiCardList\":[{\"uiType\":\"HousekeeperManagementCard\","
                + "\"housekeeperManagementType\":\"家政员管理\",\"housekeeperManagementList\":[{\"managementTitle\":\"家政员概况\"}]}]}")
                .getAsJsonObject());

        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithOldHomeTab());
        RATFragment older = new RATFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        RecyclerView list = older.getView().findViewById(R.id.rcv_root);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        int y = list.findViewHolderForAdapterPosition(2).itemView.getTop() - 5;
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));

        long t = System.currentTimeMillis();
        int[][] touches = {{MotionEvent.ACTION_DOWN, list.getWidth() - 20}, {MotionEvent.ACTION_UP, list.getWidth() - 20},
                {MotionEvent.ACTION_DOWN, list.getWidth() - 20}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 20}};
        for (int i = 0; i < touches.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 * i, touches[i][0], touches[i][1], y, 0));
        }
        assertTrue(list.isAttachedToWindow());
    }

    @Test
    public void theOlderHomeBackFromTheBackStackKeepsOneHeaderDecoration() throws Exception {
        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithOldHomeTab());
        RATFragment older = new RATFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();

        RecyclerView list = older.getView().findViewById(R.id.rcv_root);
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void homeAnswerWithoutDataOffersRefresh() throws Exception {
        SHomeActivity activity = activities.start(SHomeActivity.class,
                homeWithHomeTab("{\"code\":1,\"message\":\"系统繁忙\"}"));
        View empty = activity.findViewById(R.id.view_no_internet);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(activity.findViewById(R.id.btn_refresh_network).isShown());
    }

    @Test
    public void businessCardWithoutMoreLinkIgnoresTitleTap() throws Exception {
        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithHomeTab("{\"data\":{\"uiCardList\":["
                + "{\"uiType\":\"businessData\",\"data\":{\"title\":\"经营数据\",\"moreTitle\":\"全部\"}}]}}"));
        View root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("经营数据"));

        activity.findViewById(R.id.ll_home_business_data_title_container).performClick();

        assertTrue(texts(root).contains("经营数据"));
    }

    @Test
    public void moreLinkWithPercentSignOpensAsWebPage() throws Exception {
        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithHomeTab("{\"data\":{\"uiCardList\":["
                + "{\"uiType\":\"businessSchool\",\"data\":{\"title\":\"商家学院\",\"moreTitle\":\"全部\","
                + "\"moreJumpUrl\":\"https://school.example/course?discount=50%\"}}]}}"));
        View root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("商家学院"));

        activity.findViewById(R.id.ll_home_business_school_title_container).performClick();

        Intent opened;
        do {
            opened = shadowOf(activity).getNextStartedActivity();
        } while (opened != null && !CommonHybridActicity.class.getName().equals(opened.getComponent().getClassName()));
        assertEquals("https://school.example/course?discount=50%", opened.getStringExtra(CommonHybridActicity.URL));
    }

    @Test
    public void aTagTappedInTheOlderHomesFirstCustomerRowAsksForThatTag() throws Exception {
        shop.putCrm("10001", JsonParser.parseString("{\"uiCardList\":[{\"uiType\":\"CustomerManagementCard\","
                + "\"customerManagementList\":["
                + "{\"managementTitle\":\"客户概况\",\"itemType\":\"customer\",\"managementItems\":[],"
                + "\"managementTagItems\":[{\"id\":\"c1\",\"title\":\"今日\"},{\"id\":\"c7\",\"title\":\"本周\"}]},"
                + "{\"managementTitle\":\"线索概况\",\"itemType\":\"clue\",\"managementItems\":[],"
                + "\"managementTagItems\":[{\"id\":\"k1\",\"title\":\"昨日\"},{\"id\":\"k30\",\"title\":\"本月\"}]}]}]}")
                .getAsJsonObject());

        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithOldHomeTab());
        RATFragment older = new RATFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        View root = older.getView();
        waitFor(() -> texts(root).contains("本月"));

        // 本周 of the first row
        ((View) ViewTexts.withText(root, "本周").getParent()).performClick();
        waitFor(() -> keyIndex() != null);

        assertEquals("c7", keyIndex().param("dateType"));
        assertEquals("customer", keyIndex().param("itemType"));
    }

    private MerchantServer.Call keyIndex() {
        for (MerchantServer.Call call : server.received()) {
            if (call.path.endsWith("/home/keyIndex")) {
                return call;
            }
        }
        return null;
    }

    @Test
    public void theRemindCardSwipedToShowsItsOwnTags() throws Exception {
        shop.putCard(JsonParser.parseString("{\"uiType\":\"SMOrderRemindCard\",\"items\":["
                + "{\"name\":\"王女士\",\"remindTagItems\":[{\"title\":\"超时\",\"color\":\"#FF552E\"}]},"
                + "{\"name\":\"李先生\",\"remindTagItems\":[{\"title\":\"加急\",\"color\":\"#FF552E\"}]},"
                + "{\"name\":\"赵女士\",\"remindTagItems\":[{\"title\":\"新客\",\"color\":\"#333333\"}]}]}")
                .getAsJsonObject());

        SHomeActivity activity = activities.start(SHomeActivity.class, homeWithOldHomeTab());
        View root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("超时"));
        ViewPager pager = root.findViewById(R.id.vp_shop_sale_banner);
        pager.setCurrentItem(1);
        waitFor(() -> texts(pager).contains("赵女士") && texts(cardPage(pager, "李先生")).contains("加急"));

        List<String> second = texts(cardPage(pager, "李先生"));
        assertTrue(second.toString(), second.contains("加急"));
        assertTrue(second.toString(), !second.contains("超时") && !second.contains("新客"));
    }

    /** The pager's page that shows the card of this name. */
    private static View cardPage(ViewPager pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains(name)) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }
}
