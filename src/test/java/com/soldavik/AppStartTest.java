package com.soldavik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.request.Request;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.db.helper.AppLogDetailDaoOperate;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.certify.CertifyActivity;
import com.dortefen.lbg.activity.MapSelectionActivity;
import com.dortefen.lbg.meeting.lib.activity.ManyVideoJoinActivity;
import com.dortefen.lbg.meeting.lib.activity.MeetingManyVideoActivity;
import com.dortefen.lbg.meeting.lib.utils.ClickUtil;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.loginsdk.activity.account.UserAccountFragmentActivity;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.rn.RNTestHost;
import com.dortefen.rn.base.WubaBaseReactPackage;
import com.dortefen.rn.common.RNPackageContainer;
import com.dortefen.uc.LocalPassportServer;
import com.dortefen.uc.ShadowRsaCryptService;
import com.dortefen.wbrn.RNActivity;
import com.dortefen.wbrn.module.HyRNToNativeAddressSelectModule;
import com.dortefen.wchat.api.bean.InitParams;
import com.dortefen.wchat.api.bean.LoginPair;
import com.dortefen.wchat.api.bean.LoginUserInfo;
import com.dortefen.wchat.api.internal.ClientInternal;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.dortefen.wplayer.widget.WPlayerVideoView;
import com.dortefen.xxzl.sauron.Sauron;
import com.dortefen.xxzl.sauron.util.AppInfo;
import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ShadowNativeArray;
import com.facebook.react.bridge.ShadowNativeMap;
import com.facebook.react.bridge.ShadowReadableNativeArray;
import com.facebook.react.bridge.ShadowReadableNativeMap;
import com.facebook.react.bridge.ShadowWritableNativeArray;
import com.facebook.react.bridge.ShadowWritableNativeMap;
import com.peltavan.RouterCommonBean;
import com.tencent.mmkv.ShadowMMKV;
import com.soldavik.activity.GuideActivity;
import com.soldavik.activity.LoginActivity;
import com.soldavik.activity.autoreply.AutoReplyRelateIssueActivity;
import com.soldavik.activity.card.PostVideoActivity;
import com.soldavik.bean.card.CardVideoEntity;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.activity.mycenter.UpdateUserInfoActivity;
import com.soldavik.activity.welfare.GoldIngotAwardActivity;
import com.soldavik.activity.welfare.SignInActivity;
import com.soldavik.fragment.HyNewMessageFragment;
import com.soldavik.hychat.ui.activity.ChatRemarkActivity;
import com.soldavik.hychat.ui.activity.HyChatActivity;
import com.soldavik.live.bean.LiveListBean;
import com.soldavik.live.ui.activity.WBLivePlayActivity;
import com.soldavik.live.ui.activity.WBLivePusherActivity;
import com.soldavik.live.ui.activity.WBLiveVideoPlaybackActivity;
import com.soldavik.live.ui.activity.WBStartLiveActivity;
import com.soldavik.live.utils.PlayUtils;
import com.soldavik.router.RouterUtil;
import com.soldavik.service.GetServiceTime;
import com.soldavik.sp.ToolsSpUtils;
import com.soldavik.utils.LogoutUtil;
import com.soldavik.utils.oaid.OAIDManager;
import com.soldavik.utils.oaid.OAIDSPUtils;
import com.soldavik.video.contract.presenter.EditorVideoPresenter;
import com.soldavik.video.ui.activity.WBEditorVideoActivity;
import com.soldavik.video.ui.activity.WBRecoderaAcitivity;
import com.utils.MainLooperWaits;
import com.utils.MerchantRouter;
import com.utils.SpUtils;
import com.utils.UserUtils;
import com.view.base.CommonHybridActicity;
import com.view.photo.ImageSelectorActivity;
import com.view.picupload.PicUploadActivity;
import com.view.picpick.PostVideoView;
import com.zenvelor.codec.ffmpeg.FFmpegRecorder;
import com.zenvelor.codec.ffmpeg.Frame;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.pushrequest.api.ShadowWLiveRequestKit;
import com.zenvelor.pushrequest.http.HttpRequestManager;
import com.zenvelor.wbrtckit.boot.WBRTCEngine;
import com.zenvelor.wbrtckit.boot.WBRTCEventHandler;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.WBInitConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import standin.captcha.CaptchaServer;
import standin.certify.CertifyServer;
import standin.live.LiveServer;
import standin.map.PlaceDirectory;
import standin.merchant.ChatRoutes;
import standin.merchant.CoreRoutes;
import standin.merchant.HomeRoutes;
import standin.merchant.LiveRoutes;
import standin.merchant.LogRoutes;
import standin.merchant.MerchantServer;
import standin.merchant.UploadRoutes;
import standin.rnbundle.RNBundleServer;
import standin.sauron.SauronServer;

/**
 * The start: the application that the manifest names starts, the launcher asks for the privacy
 * consent, and reaches the sign-in screen without a ticket and the home page with one; the start
 * runner opens an activity named by the start.activity property with its extras.
 */
@RunWith(RobolectricTestRunner.class)
// as the start runner: the analytics library and the device identifier's loader instrumented
@Config(shadows = {ShadowRsaCryptService.class, ShadowMMKV.class, ShadowClientInternal.class, ShadowCommonToolsImp.class,
        ShadowNativeMap.class, ShadowReadableNativeMap.class, ShadowWritableNativeMap.class, ShadowNativeArray.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class,
        ShadowWLiveRequestKit.class, AppStart.ShadowRouteScan.class, AppStart.ShadowPreviewCamera.class,
        ShadowMp4MetadataRetriever.class, ShadowMp4Muxer.class, AppStart.ShadowBackKey.class}, instrumentedPackages = {"com.umeng", "com.soldavik.utils.oaid"})
public class AppStartTest {
    private LocalPassportServer passport;
    private MerchantServer backend;
    private LiveServer live;
    private AppStart.CallServers calls;
    private CaptchaServer captcha;
    private SauronServer sauron;
    private RNBundleServer bundles;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void setUp() throws Exception {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        newSignInProcess();
        // the risk SDK's instance asks for each app key's config once a process: this test's start asks again
        ReflectionHelpers.setStaticField(Sauron.class, "_instance", null);
        backend = AppStart.startBackend();
        passport = AppStart.startPassport();
        live = AppStart.startLive();
        calls = AppStart.startCalls();
        captcha = AppStart.startCaptcha();
        sauron = AppStart.startSauron(captcha);
        bundles = AppStart.startBundles();
    }

    /**
     * The sign-in SDK registers once a process and keeps the callbacks of the screens that wait for a sign-in: this
     * test's start registers it again, with none (a sign-in screen left open by an earlier test hears no later sign-in),
     * as a new process does.
     */
    static void newSignInProcess() throws Exception {
        Field initialized = LoginSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        ReflectionHelpers.<List<?>>getStaticField(LoginClient.class, "registeredCallbacks").clear();
    }

    @After
    public void tearDown() throws Exception {
        LoginClient.doLogoutOperate();
        // the consent is kept in a static field: later tests in this JVM start without it, as a new install does
        SpUtils.setShowedPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        passport.stop();
        backend.stop();
        live.stop();
        calls.stop();
        captcha.stop();
        sauron.stop();
        bundles.stop();
        PlaceDirectory.clear();
        for (String setting : new String[]{"live.server", "live.socket.url", "wrtm.server", "wsrtc.server", "lbg.meeting.server",
                "passport.server.url", "vcode.server.url", "sauron.server.url"}) {
            System.clearProperty(setting);
        }
        // the crash reporters that the start sets up take the process's crash handler and end the process on
        // any thread's uncaught exception: this JVM runs the later tests, so the handler is given back
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // the server clock is kept in static fields: the next test's process has none yet
        GetServiceTime.systemTimeMillis = -1;
        GetServiceTime.systemTimeSecond = -1;
        // ARouter starts once a process: the next test's application starts it again, as a new process does
        for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        // so do the device identifier's manager and its store, which keep the application they were first asked from
        OAIDManager.sInstance = null;
        Field store = OAIDSPUtils.class.getDeclaredField("mInstance");
        store.setAccessible(true);
        store.set(null, null);
        // and the meeting's guard against quick taps, whose last tap time outlives the test's clock
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", -1000L);
    }

    /** The launcher, the privacy consent: the sign-in screen. */
    private Activity consent() throws Exception {
        Activity guide = AppStart.launch(null, null);
        assertTrue(guide instanceof GuideActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_agree_protocol).performClick();
        return AppStart.follow(guide);
    }

    /** Signs a new account of the stand-in in on the sign-in SDK's page; returns the home page. */
    static Activity signIn(Activity signIn, LocalPassportServer passport) throws Exception {
        return signIn(signIn, passport, "shopowner");
    }

    static Activity signIn(Activity signIn, LocalPassportServer passport, String userName) throws Exception {
        passport.addAccount(userName, "secret123");
        ((EditText) signIn.findViewById(com.dortefen.loginsdk.R.id.login_username)).setText(userName);
        ((EditText) signIn.findViewById(com.dortefen.loginsdk.R.id.login_password)).setText("secret123");
        signIn.findViewById(com.dortefen.loginsdk.R.id.login_login_button).performClick();
        Activity home = signIn;
        for (int i = 0; i < 20 && !(home instanceof HomepageActivity); i++) {
            AppStart.idle();
            home = AppStart.follow(home);
        }
        assertTrue(home instanceof HomepageActivity);
        return home;
    }

    @Test
    public void theSignOutLeavesOnlyTheSignInPageOpenAndANewLaunchNoneOfTheOldScreens() throws Exception {
        Activity home = signIn(consent(), passport);
        // as the settings page's 退出登录 signs out
        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        AppStart.follow(home);
        // the sign-in screen and the sign-in SDK's page that it opens
        assertEquals(Arrays.asList(LoginActivity.class, UserAccountFragmentActivity.class), AppStart.opened.stream()
                .filter(screen -> !screen.isDestroyed()).map(Object::getClass).collect(Collectors.toList()));

        List<Activity> old = new ArrayList<>(AppStart.opened);
        AppStart.launch(null, null);
        assertTrue(old.stream().allMatch(Activity::isDestroyed));
    }

    /** The consent starts the SDKs, ARouter among them, on worker threads. */
    private static void routerReady() throws InterruptedException {
        MainLooperWaits.until(() -> {
            try {
                return ARouter.getInstance() != null;
            } catch (InitException notYet) {
                return false;
            }
        });
    }

    @Test
    public void launcherReachesTheSignInWithoutATicketAndTheHomeWithOne() throws Exception {
        Activity signIn = consent();
        assertTrue(signIn instanceof UserAccountFragmentActivity);
        signIn(signIn, passport);
        // the sign-in's success opens the home page once
        AppStart.idle();
        AppStart.follow(signIn);
        assertEquals(1, AppStart.opened.stream().filter(HomepageActivity.class::isInstance).count());

        // started again, with the ticket kept: the launcher opens the home page at once
        assertTrue(AppStart.launch(null, null) instanceof HomepageActivity);
    }

    @Test
    public void anARouterPathOpensItsScreenWithItsExtras() throws Exception {
        Activity signIn = consent();
        routerReady();
        ARouter.getInstance().build("/activity/autoreply/AutoReplyRelateIssueActivity").withString("dispcateid", "27").navigation();
        AppStart.idle();

        Activity issues = AppStart.follow(signIn);
        assertTrue(issues instanceof AutoReplyRelateIssueActivity);
        assertEquals("27", ((AutoReplyRelateIssueActivity) issues).dispcateId);
    }

    @Test
    public void theWeeklyAwardsAreServed() throws Exception {
        consent();
        Activity awards = AppStart.launch(GoldIngotAwardActivity.class.getName(), null);

        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        MainLooperWaits.until(() -> ((TextView) awards.findViewById(R.id.tv_last_week_date)).getText().toString()
                .endsWith(monday.plusDays(6).toString().replace('-', '.')));
    }

    @Test
    public void aSignedInViewerJoinsTheLiveRoom() throws Exception {
        Activity home = signIn(consent(), passport);
        LiveListBean bean = new LiveListBean();
        bean.channelId = 77;
        bean.title = "新店开张";
        bean.status = "NORMAL";
        bean.extJson = "{\"nickname\":\"小王\",\"head_pic\":\"\"}";
        bean.createTime = System.currentTimeMillis();
        PlayUtils.getInstance().setLiveVideoList(Collections.singletonList(bean));
        // as the live list opens a live
        ARouter.getInstance().build("/live/ui/activity/WBLivePlayActivity").withInt("position", 0)
                .withString("biz", "live").withLong("source", 2).withLong("appid", 106L).navigation();
        AppStart.idle();

        WBLivePlayActivity play = (WBLivePlayActivity) AppStart.follow(home);
        TextView watching = play.mRecyclerView.getChildAt(0).findViewById(R.id.wbvideoapp_live_item_watch_count);
        MainLooperWaits.until(() -> "1人正在浏览".equals(watching.getText().toString()));
        assertNotEquals("加入房间失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignedInAnchorsMultiAnchorLiveJoinsItsCommentsWithTheTicketAndItsCloseClosesTheRoom() throws Exception {
        Activity home = signIn(consent(), passport);
        String me = UserUtils.getUserId(RuntimeEnvironment.getApplication());
        RouterUtil.Companion.pageTrans(home, "hysjt://native/func/core/createLive");
        Activity pusher = AppStart.follow(home);
        ((EditText) pusher.findViewById(R.id.wbvideoapp_livepush_create_title)).setText("开业直播");
        pusher.findViewById(R.id.wbvideoapp_livepush_create_start).performClick();
        // the room's comment socket is joined with the signed-in user's ticket
        MainLooperWaits.until(() -> live.handshakes().stream().anyMatch(h -> me.equals(passport.userIdOf(h.optString("authtoken")))));

        pusher.findViewById(R.id.wbvideoapp_livepush_close).performClick();
        AppStart.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_close_live_confirm).performClick();
        String ticket = LoginClient.getTicket(pusher, ".login.example", "PPU");
        String channel = LiveRoutes.rooms().get(LiveRoutes.rooms().size() - 1).getString("channel_id");
        MainLooperWaits.until(() -> "closed".equals(HttpRequestManager.loadRoomInfoListData(ticket,
                String.valueOf(LiveRoutes.LIVE_APP_ID), channel, "", 0, 10, me, 2, "live", 1).getStatus()));
    }

    @Test
    public void afterTheSignInTheServerClockIsSetAndTheDailySignInPosts() throws Exception {
        signIn(consent(), passport);
        // the home page started the server clock's service, which the start ran
        MainLooperWaits.until(() -> GetServiceTime.systemTimeMillis != -1);
        assertTrue(Math.abs(GetServiceTime.systemTimeMillis - System.currentTimeMillis()) < 60_000);

        SignInActivity signInPage = (SignInActivity) AppStart.launch(SignInActivity.class.getName(), null);
        signInPage.findViewById(R.id.tv_sign_in_immediately).performClick();
        MainLooperWaits.until(() -> backend.received().stream().anyMatch(c -> c.path.endsWith("/app/task/dogather")));
    }

    /** Home -> 工具 -> 账号信息, as the workbench's tool opens it. */
    private static Activity accountInfo(Activity home) throws Exception {
        home.findViewById(R.id.homepage_bottom_button4).performClick();
        View[] tool = new View[1];
        MainLooperWaits.until(() -> {
            RecyclerView groups = home.findViewById(R.id.rv_tools_list);
            ArrayList<View> found = new ArrayList<>();
            if (groups != null) {
                groups.findViewsWithText(found, "账号信息", View.FIND_VIEWS_WITH_TEXT);
            }
            tool[0] = found.isEmpty() ? null : (View) found.get(0).getParent();
            return tool[0] != null;
        });
        tool[0].performClick();
        Activity info = AppStart.follow(home);
        assertTrue(info instanceof UpdateUserInfoActivity);
        return info;
    }

    @Test
    public void theHomeComesBackAfterTheToolsTabWasShownAndKeepsATappedToolAmongTheRecentOnes() throws Exception {
        ((HomeRoutes) AppStart.installed.get(HomeRoutes.class)).addGroup("zhgl", "账号管理")
                .addTool("zhgl", "zhzl", "账号信息", "hysjt://native/page/core/updateUserInfo", false);
        ((ChatRoutes) AppStart.installed.get(ChatRoutes.class)).addBusiness("302", "吴女士", "上海", "搬家", 1, "待跟进", "", "11:00");
        Activity home = signIn(consent(), passport);
        // 工具 shown, no tool tapped, then a business of 客户 opened and closed: the home comes back
        home.findViewById(R.id.homepage_bottom_button4).performClick();
        MainLooperWaits.until(() -> AppStart.visibleTexts(home).contains("账号信息"));
        assertFalse(AppStart.visibleTexts(home).contains("最近使用"));
        Activity detail = businessDetail(home, "吴女士");
        detail.finish();
        AppStart.follow(detail);

        // 账号信息 tapped in 工具 and its screen closed: the home comes back with it among the recent tools
        Activity info = accountInfo(home);
        info.finish();
        AppStart.follow(info);
        MainLooperWaits.until(() -> recentAccountInfo(home));

        // and the home of a new process, which holds no recent tools in memory, reads them back from the store
        home.finish();
        AppStart.follow(home);
        ReflectionHelpers.<List<?>>getField(ToolsSpUtils.getInstance(), "mLatelyIdList").clear();
        Activity again = AppStart.launch(null, null);
        again.findViewById(R.id.homepage_bottom_button4).performClick();
        MainLooperWaits.until(() -> recentAccountInfo(again));
    }

    /** 工具 lists 账号信息 under 最近使用 as well as under its group. */
    private static boolean recentAccountInfo(Activity home) {
        List<String> texts = AppStart.visibleTexts(home);
        return texts.contains("最近使用") && Collections.frequency(texts, "账号信息") == 2;
    }

    @Test
    public void theAccountInfoShowsTheAccountAndKeepsANewNicknameAndAvatar() throws Exception {
        ((HomeRoutes) AppStart.installed.get(HomeRoutes.class)).addGroup("zhgl", "账号管理")
                .addTool("zhgl", "zhxx", "账号信息", "hysjt://native/page/core/updateUserInfo", false);
        Activity home = signIn(consent(), passport, "13800001234");
        Activity info = accountInfo(home);
        EditText nickname = info.findViewById(R.id.et_nick_name);
        MainLooperWaits.until(() -> "13800001234".contentEquals(((TextView) info.findViewById(R.id.tv_phone)).getText()));
        assertEquals("13800001234", nickname.getText().toString());

        nickname.setText("王记保洁");
        // the picture that PicUploadActivity hands back, picked and cropped
        info.findViewById(R.id.iv_head).performClick();
        File face = new File(info.getCacheDir(), "face.jpg");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("localPics", face.getPath()));
        info.findViewById(R.id.ll_update_user_info_button).performClick();
        MainLooperWaits.until(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AppStart.follow(info);

        Activity again = accountInfo(home);
        EditText kept = again.findViewById(R.id.et_nick_name);
        MainLooperWaits.until(() -> "王记保洁".contentEquals(kept.getText()));
        try (InputStream avatar = new URL(ReflectionHelpers.getField(again, "mHeadUrl")).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, avatar.readAllBytes());
        }
    }

    @Test
    public void aLogKeptForTheSignedInUserIsUploaded() throws Exception {
        signIn(consent(), passport);
        // kept as the welfare prize page keeps a visit
        HashMap<String, Object> visit = new HashMap<>();
        visit.put("flsc", Collections.singletonMap("title", "保温杯"));
        AppLogDetailDaoOperate.sendLogEnent(visit);

        // the log service uploads what is kept every 30 s
        LogRoutes logs = (LogRoutes) AppStart.installed.get(LogRoutes.class);
        for (int i = 0; i < 20 && logs.batches().stream().noneMatch(b -> b.datas.toString().contains("保温杯")); i++) {
            AppStart.idle();
        }
        assertTrue(logs.batches().stream().anyMatch(b -> b.datas.toString().contains("保温杯")));
    }

    @Test
    public void theSignedInCustomerTabsMenuTakesItsPagesFromTheGlobalParams() throws Exception {
        ((CoreRoutes) AppStart.installed.get(CoreRoutes.class)).putGlobalParam("createBoUrl", "https://app.example/boc/create");
        Activity home = signIn(consent(), passport);
        home.findViewById(R.id.homepage_bottom_button1).performClick();
        AppStart.idle();

        HyNewMessageFragment tab = (HyNewMessageFragment) ((HomepageActivity) home).getSupportFragmentManager().getFragments()
                .stream().filter(HyNewMessageFragment.class::isInstance).findFirst().get();
        // the menu (which nothing shows) is made from the params' answer
        MainLooperWaits.until(() -> ReflectionHelpers.getField(tab, "mPopupWindow") != null);
        assertEquals("https://app.example/boc/create",
                ReflectionHelpers.getField(ReflectionHelpers.getField(tab, "mPopupWindow"), "addBusinessOpportunityUrl"));
    }

    @Test
    public void aBusinessRowOfTheCustomerTabOpensItsDetail() throws Exception {
        ((ChatRoutes) AppStart.installed.get(ChatRoutes.class)).addBusiness("301", "周先生", "北京", "保洁", 1, "待跟进", "", "10:00");
        Activity detail = businessDetail(signIn(consent(), passport), "周先生");
        assertTrue(detail instanceof CommonHybridActicity);
        assertEquals("https://hyapp.example/boc/detail?mboId=301", detail.getIntent().getStringExtra("url"));
    }

    /** Home -> 客户 -> the row of the business of the name, which opens its detail. */
    private static Activity businessDetail(Activity home, String userName) throws Exception {
        home.findViewById(R.id.homepage_bottom_button1).performClick();
        View[] row = new View[1];
        MainLooperWaits.until(() -> {
            RecyclerView businesses = home.findViewById(R.id.rv_business_list);
            for (int i = 0; businesses != null && i < businesses.getChildCount() && row[0] == null; i++) {
                TextView name = businesses.getChildAt(i).findViewById(R.id.tv_business_name);
                row[0] = name != null && userName.contentEquals(name.getText()) ? businesses.getChildAt(i) : null;
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.ll_business).performClick();
        return AppStart.follow(home);
    }

    @Test
    public void aSignedInTalksAudioButtonCallsASecondChatClient() throws Exception {
        Activity home = signIn(consent(), passport);
        Application app = RuntimeEnvironment.getApplication();
        String me = UserUtils.getUserId(app);
        MainLooperWaits.until(() -> WChatClient.at(0).isLoggedIn() && me.equals(WChatClient.at(0).getUserId()));
        // the buyer's phone: a second chat client, signed in as the buyer
        List<String> commands = new CopyOnWriteArrayList<>();
        ClientInternal phone = ClientInternal.init(new InitParams[]{new InitParams()}, app).get(0);
        phone.registerReceiveCommandCb(commands::add);
        ClientInternal.loginBatch(new LoginPair[]{new LoginPair(phone, new LoginUserInfo("buyer-7", 1, "t", "phone"))},
                errorInfo -> {
                });
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        home.startActivity(new Intent(home, HyChatActivity.class).putExtra("talkType", Gmacs.TalkType.TALKTYPE_NORMAL.getValue())
                .putExtra("userId", "buyer-7").putExtra("userSource", 1));
        Activity chat = AppStart.follow(home);
        chat.findViewById(R.id.emotion_add).performClick();
        AppStart.idle();
        chat.findViewById(R.id.chat_function_audio).performClick();
        AppStart.idle();
        assertTrue(AppStart.follow(chat) instanceof WRTCRoomActivity);
        MainLooperWaits.until(() -> !commands.isEmpty());
        JSONObject call = new JSONObject(commands.get(0)).getJSONObject("data");
        assertEquals(me, call.getString("sender_id"));
        assertEquals("audio", call.getString("call_type"));
        assertFalse(call.getString("room_id").isEmpty());
    }

    /**
     * Opens the room's meeting from its router key with the given code (host-code: the host's, guest: a member's) and
     * joins it; returns the screen reached.
     */
    private Activity joinMeeting(Activity home, String roomId, String code) throws Exception {
        calls.meeting.openRoom(roomId, "guest", "host-code");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String params = new JSONObject().put("roomId", roomId).put("roomCode", code).put("hostCode", code)
                .put("userName", "店长").put("biz", "shangjia").put("appId", "lbg-app").toString();
        RouterUtil.Companion.pageTrans(home, "hysjt://native/func/core/meeting?params=" + URLEncoder.encode(params, "UTF-8"));
        Activity join = AppStart.follow(home);
        assertTrue(join instanceof ManyVideoJoinActivity);
        join.findViewById(com.dortefen.lbg.meeting.lib.R.id.tv_join_meeting).performClick();
        Activity meeting = join;
        for (int i = 0; i < 10 && meeting == join; i++) {
            AppStart.idle();
            meeting = AppStart.follow(join);
        }
        return meeting;
    }

    @Test
    public void theMeetingOpensFromItsRouterKeyWithTheSignedInUserAsHostAndTheNextOneAfterIt() throws Exception {
        Activity home = signIn(consent(), passport);
        Activity meeting = joinMeeting(home, "m1", "host-code");
        assertTrue(meeting instanceof MeetingManyVideoActivity);
        assertTrue(MeetingManager.getInstance().isMainUserHost());
        Activity shown = meeting;
        MainLooperWaits.until(() -> AppStart.visibleTexts(shown).stream().anyMatch(t -> t.contains("店长")));

        // the meeting goes on in its floating window; the next meeting's join stops the window's service, which ends it
        ShadowSettings.setCanDrawOverlays(true);
        meeting.findViewById(com.dortefen.lbg.meeting.lib.R.id.iv_float_window).performClick();
        AppStart.idle();
        assertTrue(meeting.isFinishing());
        Activity next = joinMeeting(home, "m2", "host-code");
        assertTrue(next instanceof MeetingManyVideoActivity);
        // closed, with its window's service, so that no open meeting hears of the relay's end after the test
        next.finish();
        AppStart.follow(next);
    }

    @Test
    public void aMeetingShrunkToItsWindowAndReopenedFromItIsEndedByItsHost() throws Exception {
        Activity meeting = joinMeeting(signIn(consent(), passport), "m3", "host-code");
        ShadowSettings.setCanDrawOverlays(true);
        meeting.findViewById(com.dortefen.lbg.meeting.lib.R.id.iv_float_window).performClick();
        AppStart.idle();
        // the tap on the floating window opens the meeting again
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().stream()
                .filter(view -> view.getId() == com.dortefen.lbg.meeting.lib.R.id.floating_root).findFirst().get().performClick();
        Activity again = AppStart.follow(meeting);

        again.findViewById(com.dortefen.lbg.meeting.lib.R.id.ll_meeting_hangup).performClick();
        Dialog ending = ShadowDialog.getLatestDialog();
        assertEquals("离开会议", ((TextView) ending.findViewById(com.dortefen.lbg.meeting.lib.R.id.tv_leave_meeting)).getText().toString());
        ending.findViewById(com.dortefen.lbg.meeting.lib.R.id.tv_finish_meeting).performClick();
        // the screen closes once the server has ended the room, and with it the window's service
        MainLooperWaits.until(again::isFinishing);
        AppStart.follow(again);
    }

    /** How many members the meeting server lists in the room (getAllRole, as the meeting screen asks it). */
    private int meetingMembers(String roomId) {
        return askMeeting("getAllRole?roomId=" + roomId).optJSONObject("data").optJSONArray("list").length();
    }

    /** The meeting server's answer to a request (path and query under /api/room/), as another phone asks it. */
    private JSONObject askMeeting(String request) {
        try (InputStream answer = new URL("http://localhost:" + calls.meeting.getPort() + "/api/room/" + request).openStream()) {
            return new JSONObject(new String(answer.readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aMembersLeaveReachesTheMeeting() throws Exception {
        // the host, on another phone, in the meeting's channel
        List<String> left = new CopyOnWriteArrayList<>();
        WBRTCEngine host = WBRTCEngine.create(RuntimeEnvironment.getApplication(), "lbg-meeting", 1, "", false);
        host.setListener(new WBRTCEventHandler() {
            @Override
            public void onRemoteUserLeaveChannel(String uid, int reason) {
                left.add(uid);
            }
        });
        WBInitConfig channel = new WBInitConfig();
        channel.setChannel_id("m4");
        channel.setUser_id("lbg-meeting:m4:host");
        host.joinChannel(channel, WBRTCRole.WBRTCAncher);
        Activity meeting = joinMeeting(signIn(consent(), passport), "m4", "guest");
        assertFalse(MeetingManager.getInstance().isMainUserHost());
        String me = MeetingManager.getInstance().getMainUser().getSdkUid();
        // eight more members from other phones fill the room, and a tenth is refused (3: room full)
        for (int i = 1; i <= 8; i++) {
            assertEquals(0, askMeeting("applyToken?channelId=m4&roomCode=guest&userId=member" + i).getInt("code"));
        }
        assertEquals(3, askMeeting("applyToken?channelId=m4&roomCode=guest&userId=member9").getInt("code"));

        meeting.findViewById(com.dortefen.lbg.meeting.lib.R.id.ll_meeting_hangup).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dortefen.lbg.meeting.lib.R.id.tv_confirm_ok).performClick();
        // the join screen under it has the meeting's finish broadcast and, stopped, is destroyed first, as on a phone
        AppStart.idle();
        AppStart.follow(meeting);
        MainLooperWaits.until(() -> left.contains(me));
        // the server drops the leaver, who no longer counts toward the room's limit: the tenth joins
        MainLooperWaits.until(() -> meetingMembers("m4") == 8);
        assertEquals(0, askMeeting("applyToken?channelId=m4&roomCode=guest&userId=member9").getInt("code"));
        host.leaveChannel();
    }

    @Test
    public void aRecordedLivePlays() throws Exception {
        consent();
        routerReady();
        Activity playback = AppStart.launch(WBLiveVideoPlaybackActivity.class.getName(), "url=https://wos.example/live/v1.mp4");
        WPlayerVideoView player = playback.findViewById(R.id.wp_video_view);
        MainLooperWaits.until(player::isPlaying);
    }

    @Test
    public void theConsentedStartStartsTheRiskServiceWithTheDevicesIdentifier() throws Exception {
        Activity guide = AppStart.launch(null, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_protocol).performClick();
        // the SDKs start on the screen that follows the consent (the sign-in, without a ticket)
        AppStart.follow(guide);

        // the identifier's config and certificate come from the backend, the SDK answers, then Sauron starts
        MainLooperWaits.until(() -> backend.received().stream().anyMatch(call -> call.path.equals("/api.example/app/my/oaid/cert.pem"))
                && !TextUtils.isEmpty(AppInfo.getOaid()) && AppInfo.getOaid().equals(OAIDSPUtils.getInstance().getOAID()));
        assertEquals("10054", AppInfo.getAppKey());
        // and its device check asks the start's risk service for the app key's config
        MainLooperWaits.until(() -> sauron.configured().contains("10054"));
    }

    @Test
    public void aReactNativePageOfTheConsentedStartFetchesItsBundleFromTheStartsBundleServer() throws Exception {
        RNTestHost.publishBundle(AppStart.BUNDLES, "4242", 1, "var page = 'shop';");
        consent();
        AppStart.launch(RNActivity.class.getName(), "bundleid=4242");

        MainLooperWaits.until(() -> bundles.downloads().stream().anyMatch(path -> path.startsWith("/bundle/4242/1/")));
    }

    @Test
    public void theReactNativePagesAddressModuleAnswersJsWithThePlacePickedOnTheMap() throws Exception {
        for (String[] place : new String[][]{{"市政府", "30.2741", "120.1551"}, {"武林广场", "30.2712", "120.1640"}}) {
            PoiInfo poi = new PoiInfo();
            poi.name = place[0];
            poi.address = place[0] + "1号";
            poi.city = "杭州市";
            poi.location = new LatLng(Double.parseDouble(place[1]), Double.parseDouble(place[2]));
            PlaceDirectory.add(poi);
        }
        consent();
        Activity page = AppStart.launch(RNActivity.class.getName(), "bundleid=4243");
        // the page's React instance: its context over the page, and the native modules of the packages that the start
        // registered; JS calls the address module with a callback, which answers on the bridge
        ReactApplicationContext reactContext = new ReactApplicationContext(page.getApplicationContext());
        reactContext.onHostResume(page);
        HyRNToNativeAddressSelectModule module = null;
        for (WubaBaseReactPackage rnPackage : RNPackageContainer.getInstance().getPackageExport(WubaBaseReactPackage.class)) {
            for (ModuleSpec spec : rnPackage.getNativeModules(reactContext)) {
                if (spec.getClassName().equals(HyRNToNativeAddressSelectModule.class.getName())) {
                    module = (HyRNToNativeAddressSelectModule) spec.getProvider().get();
                }
            }
        }
        List<Object> answered = new ArrayList<>();
        module.addressSelect("{\"cityName\":\"杭州\"}",
                new CallbackImpl((id, arguments) -> answered.addAll(ShadowWritableNativeArray.of(arguments)), 3));

        Activity map = AppStart.follow(page);
        assertTrue(map instanceof MapSelectionActivity);
        MainLooperWaits.until(() -> text(map.getWindow().getDecorView(), "武林广场") != null);
        ListView nearby = map.findViewById(com.dortefen.lbg.R.id.rv_address_nearby);
        View row = text(map.getWindow().getDecorView(), "武林广场");
        int position = nearby.getPositionForView(row);
        nearby.performItemClick(row, position, nearby.getItemIdAtPosition(position));
        AppStart.follow(map);

        Map<String, Object> answer = ShadowWritableNativeMap.of(answered.get(0));
        assertEquals(0, answer.get("code"));
        Map<String, Object> place = ShadowWritableNativeMap.of(answer.get("data"));
        assertEquals("武林广场", place.get("name"));
        assertEquals(30.2712, (Double) place.get("latitude"), 1e-9);
        assertEquals(120.1640, (Double) place.get("longitude"), 1e-9);
    }

    @Test
    public void twoRecordingsOneAfterTheOtherEachGoThroughTheEditorsExportToThePostScreenAndItsUploadStoresEach()
            throws Exception {
        consent();
        routerReady();
        MainLooperWaits.until(() -> EntityGeneratorProtocol.getGenerator("FFmpegRecorder") != null);
        // the user allowed the camera, the microphone and the storage when the screen asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // one after the other, each export (the device encoder's raw frames, some 250 MB) going up to the one backend
        recordExportAndUpload();
        recordExportAndUpload();
    }

    /** From a new post screen: a recording of two takes (some 6 s), the editor, 下一步, 上传. */
    private static void recordExportAndUpload() throws Exception {
        Activity post = AppStart.launch(PostVideoActivity.class.getName(), null);
        ((ViewGroup) post.findViewById(R.id.piv_post_pick)).getChildAt(0).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.librarys.R.id.tv_little_video).performClick();
        WBRecoderaAcitivity recorder = (WBRecoderaAcitivity) AppStart.follow(post);

        // two takes, the second going on from the first
        recorder.mRecordeView.performClick();
        MainLooperWaits.until(() -> "00:03".equals(recorder.mSecondView.getText().toString()));
        recorder.mRecordeView.performClick();
        MainLooperWaits.until(() -> recorder.getString(R.string.wbvideoapp_recoder_recoderview_continue)
                .equals(recorder.mRecordeView.getText().toString()));
        recorder.mRecordeView.performClick();
        MainLooperWaits.until(() -> "00:06".equals(recorder.mSecondView.getText().toString()));
        recorder.mRecordeView.performClick();
        recorder.mComposeView.performClick();
        MainLooperWaits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // the editor opens with the composed clip, whose length (about the recorded 6 s: the takes are timed on the
        // device's clock, which the waits move on in steps) the device read from the file
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(new File(editor.getStringExtra("videoPath")).length() > 0);
        assertNotEquals("errorcode:8454402相机不可用", ShadowToast.getTextOfLatestToast());
        Activity opened = AppStart.follow(recorder);
        assertTrue(opened instanceof WBEditorVideoActivity);
        Field length = WBEditorVideoActivity.class.getDeclaredField("mVideoDuration");
        length.setAccessible(true);
        long millis = (long) length.get(opened);
        assertTrue(String.valueOf(millis), millis > 5000 && millis < 7000);
        // the SDK's editor takes the clip as its video stage, with the clip's length
        EditorVideoPresenter editing = ReflectionHelpers.getField(opened, "mEffectPresenter");
        assertEquals(1, editing.getStages().size());
        assertEquals(millis, editing.getLength());

        // 下一步 exports the edited clip on the device's encoder and muxer, into an MP4 of its length that the device
        // reads; the post screen that is open shows it
        opened.findViewById(R.id.wbvideoapp_editor_next).performClick();
        MainLooperWaits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String exported = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("postVideoPath");
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(exported);
        long exportedMillis = Long.parseLong(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        assertTrue(String.valueOf(exportedMillis), Math.abs(exportedMillis - millis) < 100);
        assertSame(post, AppStart.follow(opened));
        assertEquals(1, ((PostVideoView) post.findViewById(R.id.piv_post_pick)).getPicSize());

        // 上传 puts it into the video storage
        post.findViewById(R.id.bt_goods_publish_save).performClick();
        MainLooperWaits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CardVideoEntity video = (CardVideoEntity) AppStart.follow(post).getIntent().getSerializableExtra("videoEntity");
        try (InputStream stored = new URL(video.getVideoUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(exported).toPath()), stored.readAllBytes());
        }
    }

    @Test
    public void twoVideosPickedOnThePostScreenReachItAndGoIntoTheStorage() throws Exception {
        consent();
        routerReady();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        for (String name : new String[]{"shop", "street"}) {
            Activity post = AppStart.launch(PostVideoActivity.class.getName(), null);
            // a new clip of the user's on the device's shared storage, newest in the album, written as the video
            // recorder writes one (3 s of raw frames), which the device's media framework reads
            File clip = File.createTempFile(name, ".mp4", Environment.getExternalStorageDirectory());
            FFmpegRecorder recorder = new FFmpegRecorder(clip.getPath(), 48, 64);
            recorder.startRecording();
            for (long second = 0; second < 3; second++) {
                Frame frame = new Frame();
                frame.gatherFromGL(3553, 0, 48, 64);
                recorder.setTimeStamp(second * 1000000);
                recorder.recordVideoFrame(frame);
            }
            recorder.stopRecording();

            ((ViewGroup) post.findViewById(R.id.piv_post_pick)).getChildAt(0).findViewById(R.id.image).performClick();
            ShadowDialog.getLatestDialog().findViewById(com.librarys.R.id.tv_pick_album).performClick();
            Activity picker = AppStart.follow(post);
            MainLooperWaits.until(() -> picker.findViewById(R.id.rb_select_box) != null);
            picker.findViewById(R.id.rb_select_box).performClick();
            picker.findViewById(R.id.tv_confirm).performClick();
            // the picked clip reaches the post screen that is open
            assertSame(post, AppStart.follow(picker));

            post.findViewById(R.id.bt_goods_publish_save).performClick();
            MainLooperWaits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity publish = AppStart.follow(post);
            CardVideoEntity video = (CardVideoEntity) publish.getIntent().getSerializableExtra("videoEntity");
            try (InputStream stored = new URL(video.getVideoUrl()).openStream()) {
                assertArrayEquals(Files.readAllBytes(clip.toPath()), stored.readAllBytes());
            }
        }
    }

    @Test
    public void theAccountInfosAvatarIsAPhotoOfTheAlbumCroppedUploadedAndShownAndASecondPickReplacesIt() throws Exception {
        ((HomeRoutes) AppStart.installed.get(HomeRoutes.class)).addGroup("zhgl", "账号管理")
                .addTool("zhgl", "t1", "账号信息", "hysjt://native/page/core/updateUserInfo", false);
        // two photos of the user's in the device's shared storage: a wide red one and a newer tall blue one
        File red = photo("red.png", java.awt.Color.RED, 300, 200, 1000);
        File blue = photo("blue.jpg", java.awt.Color.BLUE, 200, 300, 2000);
        Activity home = signIn(consent(), passport);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.homepage_bottom_button4).performClick();
        MainLooperWaits.until(() -> text(home.getWindow().getDecorView(), "账号信息") != null);
        ((View) text(home.getWindow().getDecorView(), "账号信息").getParent()).performClick();
        Activity info = AppStart.follow(home);
        assertTrue(info instanceof UpdateUserInfoActivity);

        for (File picked : new File[]{blue, red}) {
            info.findViewById(R.id.iv_head).performClick();
            // the picture picker lists the album's two photos, newest first
            Activity picker = AppStart.follow(info);
            assertTrue(picker instanceof ImageSelectorActivity);
            GridView album = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
            assertEquals(2, album.getCount());
            assertEquals(List.of(blue.getPath(), red.getPath()), List.of(album.getItemAtPosition(0), album.getItemAtPosition(1)));
            int at = picked == blue ? 0 : 1;
            album.performItemClick(null, at, at);
            text(picker.getWindow().getDecorView(), "完成(1/1)").performClick();
            Activity rotate = AppStart.follow(picker);
            rotate.findViewById(com.librarys.R.id.ok_button).performClick();
            AppStart.follow(rotate);
            Activity upload = AppStart.opened.stream().filter(PicUploadActivity.class::isInstance).reduce((a, b) -> b).get();
            MainLooperWaits.until(upload::isFinishing);
            AppStart.idle();

            // the device's crop screen cut the photo square at the asked 800 x 800, which went up to the picture storage
            Intent done = shadowOf(upload).getResultIntent();
            File cropped = new File(done.getStringExtra("localPics"));
            BufferedImage square = ImageIO.read(cropped);
            assertEquals(800, square.getWidth());
            assertEquals(800, square.getHeight());
            java.awt.Color middle = new java.awt.Color(square.getRGB(400, 400));
            assertTrue(picked == blue ? middle.getBlue() > 200 && middle.getRed() < 50 : middle.getRed() > 200 && middle.getBlue() < 50);
            String uploaded = done.getStringExtra("list");
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), ((UploadRoutes) AppStart.installed.get(UploadRoutes.class))
                    .file(UploadRoutes.PICTURES + "/sjt/pic" + uploaded.substring(uploaded.lastIndexOf('/'))));
            // and reached the account info screen, whose avatar shows it
            View avatar = info.findViewById(R.id.iv_head);
            MainLooperWaits.until(() -> avatar.getTag() instanceof Request && ((Request) avatar.getTag()).isComplete());
            assertEquals(cropped.getPath(), ReflectionHelpers.getField(avatar.getTag(), "model"));
        }
    }

    @Test
    public void aLiveWithATitleAndTheAlbumsNewestPictureAsItsCoverUploadsThatCoverAndGoesOnAir() throws Exception {
        // two photos of the user's in the device's shared storage: a red one and a newer blue one
        photo("shop.png", java.awt.Color.RED, 300, 200, 1000);
        photo("street.jpg", java.awt.Color.BLUE, 200, 300, 2000);
        Activity home = signIn(consent(), passport);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // as a page's 发起直播 entry (symbol startLive) opens it
        RouterCommonBean entry = new RouterCommonBean();
        entry.setJumpType("1");
        entry.setSymbol("startLive");
        MerchantRouter.getInstance().jump(home, entry);
        WBStartLiveActivity start = (WBStartLiveActivity) AppStart.follow(home);
        start.mTitleEdittext.setText("周末特价");
        // the cover: the device's picture picker, where the newest photo is tapped
        start.mRlCoverContainer.performClick();
        assertSame(start, AppStart.follow(start));
        assertTrue(start.mbutton.isClickable());

        start.mbutton.performClick();
        // not on Wi-Fi: the user confirms
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        MainLooperWaits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity pusher = AppStart.follow(start);
        assertTrue(pusher instanceof WBLivePusherActivity);
        assertEquals("周末特价", pusher.getIntent().getStringExtra(WBLivePusherActivity.TITLE));
        // the live that the backend put on air has the uploaded cover, the blue photo
        String cover = backend.received().stream().filter(call -> call.path.endsWith("/wlive/startlive")).findFirst().get()
                .param("coverUrl");
        BufferedImage uploaded = ImageIO.read(new java.io.ByteArrayInputStream(((UploadRoutes) AppStart.installed
                .get(UploadRoutes.class)).file(UploadRoutes.PICTURES + cover.substring("http://images.example".length()))));
        assertEquals(List.of(200, 300), List.of(uploaded.getWidth(), uploaded.getHeight()));
        java.awt.Color middle = new java.awt.Color(uploaded.getRGB(100, 150));
        assertTrue(middle.toString(), middle.getBlue() > 200 && middle.getRed() < 50);
    }

    /** A photo of one colour in the device's shared storage, last changed at the given time. */
    private static File photo(String name, java.awt.Color colour, int width, int height, long changed) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, width, height);
        g.dispose();
        File file = new File(Environment.getExternalStorageDirectory(), name);
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpeg", file);
        file.setLastModified(changed);
        return file;
    }

    /** The text view under root that shows the text, or null. */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void backingOutOfTheCertificationsBankItemHandsThePageACancelWithItsBundle() throws Exception {
        CertifyServer certify = new CertifyServer("赵敏", "330106198805123417");
        System.setProperty("certify.server", certify.start());
        Activity home = signIn(consent(), passport);
        // 认证, as a router item of the shop's pages opens it: the certification's page
        RouterCommonBean approve = new RouterCommonBean();
        approve.setJumpType("1");
        approve.setSymbol("approve");
        MerchantRouter.getInstance(home).jump(home, approve);
        Activity center = AppStart.follow(home);
        WebView page = center.findViewById(com.dortefen.xxzl.common.R.id.xa_web);
        MainLooperWaits.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        // its 银行卡认证 item, as its script sends it, with data of the page's
        Object bridge = shadowOf(page).getJavascriptInterface("AndBridge");
        Method handle = bridge.getClass().getDeclaredMethod("handle", String.class);
        handle.setAccessible(true);
        handle.invoke(bridge, new JSONObject().put("handlerName", "com.dortefen.certify.CerNative").put("action", "start")
                .put("data", new JSONObject().put("type", "7").put("ext", new JSONObject().put("orderId", "od-2718")).toString())
                .put("callbackId", "JS_CB_1").toString());
        MainLooperWaits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity bank = AppStart.follow(center);
        assertTrue(bank instanceof CertifyActivity);

        // the back key: the bank item closes with the cancel and the page's data, and the page is told of the cancel
        bank.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.follow(bank);
        List<String> told = new ArrayList<>();
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            told.add(shadowOf(page).getLastEvaluatedJavascript().replace("\\", ""));
        }
        assertTrue(told.toString(), told.stream().anyMatch(js -> js.contains("\"requestCode\":23000,\"resultCode\":-100")));
        assertEquals("od-2718", shadowOf(bank).getResultIntent().getStringExtra("orderId"));
        certify.stop();
        System.clearProperty("certify.server");
    }

    @Test
    public void namedActivityOpensWithItsExtras() throws Exception {
        Activity activity = AppStart.launch(ChatRemarkActivity.class.getName(), "userId=shop-1");

        assertTrue(activity instanceof ChatRemarkActivity);
        assertEquals("shop-1", activity.getIntent().getStringExtra("userId"));
        assertTrue(AppStart.visibleTexts(activity).contains(activity.getString(R.string.chat_remark_finish)));
        File png = new File("target/start-test.png");
        AppStart.screenshot(activity.getWindow().getDecorView(), png);
        assertTrue(ImageIO.read(png).getWidth() > 1);
    }
}
