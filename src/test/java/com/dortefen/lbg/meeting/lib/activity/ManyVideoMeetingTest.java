package com.dortefen.lbg.meeting.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import android.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.dalralia.HyPermissionConfig;
import com.dortefen.lbg.meeting.api.LBGVideoMeetingSDK;
import com.dortefen.lbg.meeting.api.MeetingSDKConfig;
import com.dortefen.lbg.meeting.api.MeetingSDKConfigBuilder;
import com.dortefen.lbg.meeting.api.SettingConfig;
import com.dortefen.lbg.meeting.api.bean.MeetingApplyTokenBean;
import com.dortefen.lbg.meeting.api.bean.MeetingLockRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;
import com.dortefen.lbg.meeting.lib.floatwindow.FloatCacheContainer;
import com.dortefen.lbg.meeting.lib.floatwindow.WMeetingFloatingService;
import com.dortefen.lbg.meeting.lib.fragment.ErrorMeetingFragment;
import com.dortefen.lbg.meeting.lib.mvp.model.ManyVideoJoinModel;
import com.dortefen.lbg.meeting.lib.mvp.model.MemberListModel;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoMeetingPresenter;
import com.dortefen.lbg.meeting.lib.usercenter.MeetingUserListManager;
import com.dortefen.lbg.meeting.lib.utils.ClickUtil;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.huangye.hrouter.HRouter;
import com.dortefen.lbg.meeting.server.MeetingServer;
import com.soldavik.router.RouterUtil;
import com.utils.UserUtils;
import com.dortefen.wrtm.WRTMEngine;
import com.dortefen.wrtm.server.RtmRelayServer;
import com.dortefen.wrtm.util.WRTMConfiguration;
import com.zenvelor.wbrtckit.boot.WBRTCEngine;
import com.zenvelor.wbrtckit.boot.WBRTCEventHandler;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.WBInitConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ManyVideoMeetingTest {

    private MeetingServer meetingServer;
    private RtmRelayServer rtmServer;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Fresco's SoLoader reads the native library folder, which Robolectric leaves unset.
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getAbsolutePath();
        meetingServer = new MeetingServer(0);
        System.setProperty("lbg.meeting.server", "http://localhost:" + meetingServer.getPort());
        rtmServer = new RtmRelayServer(0);
        WRTMConfiguration configuration = new WRTMConfiguration();
        configuration.setDomain("http://localhost:" + rtmServer.getPort());
        configuration.setSocketMode(0);
        new WRTMEngine().setConfiguration(configuration);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LBGVideoMeetingSDK.init(SettingConfig.newConfig(app, "lbg-app", "u1").setUserName("Alice").setClientName("C"));
        SDKInnerConfig.Companion.resetInnerConfig();
        // each test is a fresh start for the guard against quick taps, which outlives the test's clock
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
    }

    @After
    public void tearDown() throws Exception {
        ManyVideoMeetingPresenter.destroy();
        meetingServer.close();
        rtmServer.close();
        System.clearProperty("lbg.meeting.server");
    }

    private static <T> T await(Callable<T> check) throws Exception {
        return await(check, 200);
    }

    private static <T> T await(Callable<T> check, int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = check.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ActivityController<ManyVideoJoinActivity> openJoin(MeetingSDKConfig config) {
        Intent intent = new Intent(app, ManyVideoJoinActivity.class);
        intent.putExtra("LBG_MEETING_SDK_CONFIG", SDKInnerConfig.copyFromConfig(config));
        return Robolectric.buildActivity(ManyVideoJoinActivity.class, intent).setup();
    }

    /** A second member, registered on the server and present in the RTC channel. */
    private List<String> joinOtherMember(String roomId) throws Exception {
        return joinOtherMember(roomId, new ArrayList<>());
    }

    /** The second member's RTC engine. */
    private WBRTCEngine otherEngine;

    /** A second member as above; the users it sees join go into joined. */
    private List<String> joinOtherMember(String roomId, final List<String> joined) throws Exception {
        final List<String> left = new ArrayList<>();
        final boolean[] registered = new boolean[1];
        new ManyVideoJoinModel().applyToken(roomId, "guest", "C-Bob", "u2", new ICallback<MeetingApplyTokenBean>() {
            @Override
            public void onSuccess(MeetingApplyTokenBean result) {
                registered[0] = true;
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
        assertNotNull(await(() -> registered[0]));
        WBRTCEngine other = WBRTCEngine.create(app, "lbg-meeting", 1, "", false);
        otherEngine = other;
        other.setListener(new WBRTCEventHandler() {
            @Override
            public void onRemoteUserJoinChannel(String uid) {
                joined.add(uid);
            }

            @Override
            public void onRemoteUserLeaveChannel(String uid, int reason) {
                left.add(uid);
            }
        });
        WBInitConfig initConfig = new WBInitConfig();
        initConfig.setChannel_id(roomId);
        initConfig.setUser_id("lbg-meeting:" + roomId + ":u2");
        other.joinChannel(initConfig, WBRTCRole.WBRTCAncher);
        return left;
    }

    @Test
    public void joinShowsMembersFromServerThenMuteAndLeave() throws Exception {
        meetingServer.openRoom("r1", "guest", "host-code");
        List<String> left = joinOtherMember("r1");

        ActivityController<ManyVideoJoinActivity> join = openJoin(
                MeetingSDKConfigBuilder.newBuilder("r1").setRoomCode("guest").setAutoJoin(true).build());
        Intent meeting = await(() -> shadowOf(join.get()).getNextStartedActivity());
        assertNotNull("joining did not open the meeting", meeting);
        assertEquals(MeetingManyVideoActivity.class.getName(), meeting.getComponent().getClassName());

        ActivityController<MeetingManyVideoActivity> controller =
                Robolectric.buildActivity(MeetingManyVideoActivity.class, meeting).setup();
        final MeetingManyVideoActivity activity = controller.get();
        View list = activity.findViewById(R.id.rv_meeting_member_list);
        assertNotNull("the member from the server is not listed", await(() -> showsText(list, "Bob")));

        String self = MeetingManager.getInstance().getMainUser().getSdkUid();
        boolean micBefore = MeetingUserListManager.getInstance().getUser(self).isMicEnable();
        activity.findViewById(R.id.ll_meeting_microphone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!micBefore, MeetingUserListManager.getInstance().getUser(self).isMicEnable());
        assertEquals(!micBefore, ((CheckBox) activity.findViewById(R.id.cb_meeting_microphone)).isChecked());

        controller.pause().stop().destroy();
        assertNotNull("the other member did not see the leave", await(() -> left.isEmpty() ? null : left));
    }

    @Test
    public void openedFromTheRouterTheHostAndAMemberSeeEachOtherThenTheMemberLeavesAndTheHostEnds() throws Exception {
        meetingServer.openRoom("r6", "guest", "host-code");
        final List<String> joined = new ArrayList<>();
        List<String> left = joinOtherMember("r6", joined);

        // the router key opens the join page for the signed-in user with the app's meeting config (its cover view)
        UserUtils.setUserId(app, "u1");
        HRouter.Companion.getINSTANCE().init(RouterUtil.Companion.register());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String params = new JSONObject().put("roomId", "r6").put("roomCode", "host-code").put("hostCode", "host-code")
                .put("userName", "Alice").put("biz", "shangjia").put("appId", "lbg-app").toString();
        RouterUtil.Companion.pageTrans(caller, "hysjt://native/func/core/meeting?params=" + URLEncoder.encode(params, "UTF-8"));
        Intent joinPage = shadowOf(caller).getNextStartedActivity();
        assertEquals(ManyVideoJoinActivity.class.getName(), joinPage.getComponent().getClassName());
        ManyVideoJoinActivity join = Robolectric.buildActivity(ManyVideoJoinActivity.class, joinPage).setup().get();
        // the page's words are Chinese, not the layout's placeholders
        assertEquals("打开摄像头", ((TextView) join.findViewById(R.id.tv_join_camera_func)).getText().toString());
        assertEquals("加入会议", ((TextView) join.findViewById(R.id.tv_join_meeting)).getText().toString());
        join.findViewById(R.id.tv_join_meeting).performClick();
        Intent meeting = await(() -> shadowOf(join).getNextStartedActivity());
        ActivityController<MeetingManyVideoActivity> controller =
                Robolectric.buildActivity(MeetingManyVideoActivity.class, meeting).setup();
        MeetingManyVideoActivity host = controller.get();
        View list = host.findViewById(R.id.rv_meeting_member_list);
        assertNotNull("the member is not listed", await(() -> showsText(list, "Bob")));
        assertTrue(MeetingManager.getInstance().isMainUserHost());
        String self = MeetingManager.getInstance().getMainUser().getSdkUid();
        assertNotNull("the member does not see the host", await(() -> joined.contains(self)));

        otherEngine.leaveChannel();
        assertNotNull("the member's leave is not shown", await(() -> !showsText(list, "Bob")));

        host.findViewById(R.id.ll_meeting_hangup).performClick();
        Dialog ending = ShadowDialog.getLatestDialog();
        assertEquals("离开会议", ((TextView) ending.findViewById(R.id.tv_leave_meeting)).getText().toString());
        assertEquals("取消", ((TextView) ending.findViewById(R.id.tv_meeting_ope_cancel)).getText().toString());
        TextView finish = ending.findViewById(R.id.tv_finish_meeting);
        assertEquals("结束会议", finish.getText().toString());
        finish.performClick();
        assertNotNull("the meeting did not end", await(host::isFinishing));
        final String[] refused = new String[1];
        new ManyVideoJoinModel().applyToken("r6", "guest", "C-Carol", "u3", new ICallback<MeetingApplyTokenBean>() {
            @Override
            public void onSuccess(MeetingApplyTokenBean result) {
            }

            @Override
            public void onFail(int code, String message) {
                refused[0] = message;
            }
        });
        assertNotNull("the ended room still takes members", await(() -> refused[0]));
        controller.pause().stop().destroy();
    }

    @Test
    public void aMeetingTheHostEndsLeavesNoHostStateOrRoomConfigForTheNextOne() throws Exception {
        meetingServer.openRoom("r7", "guest", "host-code");
        joinOtherMember("r7");
        ActivityController<ManyVideoJoinActivity> join = openJoin(
                MeetingSDKConfigBuilder.newBuilder("r7").setRoomCode("host-code").setAutoJoin(true).build());
        Intent meeting = await(() -> shadowOf(join.get()).getNextStartedActivity());
        ActivityController<MeetingManyVideoActivity> controller =
                Robolectric.buildActivity(MeetingManyVideoActivity.class, meeting).setup();
        MeetingManyVideoActivity host = controller.get();
        View list = host.findViewById(R.id.rv_meeting_member_list);
        assertNotNull(await(() -> showsText(list, "Bob")));
        assertTrue(MeetingManager.getInstance().isMainUserHost());
        ManyVideoMeetingPresenter presenter = ManyVideoMeetingPresenter.getInstance();

        host.findViewById(R.id.ll_meeting_hangup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish_meeting).performClick();
        assertNotNull("the meeting did not end", await(host::isFinishing));
        controller.pause().stop().destroy();

        assertFalse("the ended meeting's host state is kept", MeetingManager.getInstance().isMainUserHost());
        assertNull("the ended meeting's room config is kept", SDKInnerConfig.Companion.getInnerConfig());
        assertNotSame("the ended meeting's presenter is kept", presenter, ManyVideoMeetingPresenter.getInstance());
    }

    private static View floatingWindow(WindowManager windows) {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view.getId() == R.id.floating_root) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theMeetingShrinksToAFloatingWindowAndComesBackFromIt() throws Exception {
        meetingServer.openRoom("r3", "guest", "host-code");
        List<String> left = joinOtherMember("r3");
        ActivityController<ManyVideoJoinActivity> join = openJoin(
                MeetingSDKConfigBuilder.newBuilder("r3").setRoomCode("guest").setAutoJoin(true).build());
        Intent meeting = await(() -> shadowOf(join.get()).getNextStartedActivity());
        ActivityController<MeetingManyVideoActivity> controller =
                Robolectric.buildActivity(MeetingManyVideoActivity.class, meeting).setup();
        View list = controller.get().findViewById(R.id.rv_meeting_member_list);
        assertNotNull(await(() -> showsText(list, "Bob")));

        // the meeting page starts its floating service, which the system creates
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WMeetingFloatingService.class.getName(), service.getComponent().getClassName());
        ServiceController<WMeetingFloatingService> floating =
                Robolectric.buildService(WMeetingFloatingService.class, service).create().startCommand(0, 1);

        ShadowSettings.setCanDrawOverlays(true);
        controller.get().findViewById(R.id.iv_float_window).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();

        // the window floats over other apps with the shown member's video, and the meeting goes on
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        View window = floatingWindow(windows);
        assertNotNull("no floating window", window);
        ViewGroup video = window.findViewById(R.id.fl_floating_video_view_container);
        View renderer = FloatCacheContainer.getInstance().getMainUserBeanWrapper().getRenderer();
        assertNotNull(renderer);
        assertSame(renderer, video.getChildAt(0));
        assertNull("the meeting was left when it shrank", await(() -> left.isEmpty() ? null : left, 20));

        // a tap on the window closes it and opens the meeting again, with its members
        window.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MeetingManyVideoActivity.class.getName(), back.getComponent().getClassName());
        assertNull(floatingWindow(windows));
        ActivityController<MeetingManyVideoActivity> again =
                Robolectric.buildActivity(MeetingManyVideoActivity.class, back).setup();
        View members = again.get().findViewById(R.id.rv_meeting_member_list);
        assertNotNull(await(() -> showsText(members, "Bob")));

        again.pause().stop().destroy();
        floating.destroy();
        assertNotNull("the other member did not see the leave", await(() -> left.isEmpty() ? null : left));
    }

    @Test
    public void withoutTheOverlayPermissionTheMeetingStaysAndTheHostAsksForIt() throws Exception {
        meetingServer.openRoom("r4", "guest", "host-code");
        ActivityController<ManyVideoJoinActivity> join = openJoin(MeetingSDKConfigBuilder.newBuilder("r4")
                .setRoomCode("guest").setAutoJoin(true).setPermissionConfig(HyPermissionConfig.class).build());
        Intent meeting = await(() -> shadowOf(join.get()).getNextStartedActivity());
        ActivityController<MeetingManyVideoActivity> controller =
                Robolectric.buildActivity(MeetingManyVideoActivity.class, meeting).setup();

        controller.get().findViewById(R.id.iv_float_window).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
        assertNull(floatingWindow((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)));

        // the host's pop-up sends the user to the system's overlay setting
        ShadowDialog.getLatestDialog().findViewById(com.librarys.R.id.btn_dialog_sure).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals(99, settings.requestCode);
        controller.pause().stop().destroy();
    }

    @Test
    public void unknownRoomShowsErrorPage() throws Exception {
        ActivityController<ManyVideoJoinActivity> join = openJoin(
                MeetingSDKConfigBuilder.newBuilder("nowhere").setAutoJoin(true).build());
        Fragment error = await(() -> join.get().getFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(error instanceof ErrorMeetingFragment);
        assertEquals(null, shadowOf(join.get()).getNextStartedActivity());
    }

    @Test
    public void retryOnTheErrorPageThatFailsAgainShowsTheNewError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<ManyVideoJoinActivity> join = openJoin(
                MeetingSDKConfigBuilder.newBuilder("nowhere").setAutoJoin(true).build());
        Fragment error = await(() -> join.get().getFragmentManager().findFragmentById(R.id.fragment_container));
        TextView message = error.getView().findViewById(R.id.tv_error_msg);
        assertEquals(app.getString(R.string.lbg_meeting_many_video_net_error), message.getText().toString());

        // the network is back; the retry reaches the server, which still knows no such room
        shadowOf(connectivity).setActiveNetworkInfo(network);
        error.getView().findViewById(R.id.btn_join_meeting).performClick();
        String roomError = app.getString(R.string.lbg_meeting_many_video_join_meeting_error);
        assertNotNull("the retry's error is not shown", await(() -> roomError.equals(((TextView) join.get().getFragmentManager()
                .findFragmentById(R.id.fragment_container).getView().findViewById(R.id.tv_error_msg)).getText().toString())));
    }

    @Test
    public void lockedRoomRefusesNewMemberButKeepsPage() throws Exception {
        meetingServer.openRoom("r2", "guest", "host-code");
        MeetingRoomBean room = new MeetingRoomBean();
        room.setRoomId("r2");
        room.setHostCode("host-code");
        MeetingManager.getInstance().setRoomBean(room);
        final boolean[] locked = new boolean[1];
        new MemberListModel().lockRoom(1, new ICallback<MeetingLockRoomBean>() {
            @Override
            public void onSuccess(MeetingLockRoomBean result) {
                locked[0] = true;
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
        assertNotNull(await(() -> locked[0]));

        ActivityController<ManyVideoJoinActivity> join = openJoin(
                MeetingSDKConfigBuilder.newBuilder("r2").setRoomCode("guest").setAutoJoin(true).build());
        String lockText = app.getString(R.string.lbg_meeting_meeting_host_lock);
        assertNotNull(await(() -> lockText.equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertEquals(null, shadowOf(join.get()).getNextStartedActivity());
        assertTrue(join.get().findViewById(R.id.tv_join_meeting).isEnabled());
    }

    @Test(expected = IllegalArgumentException.class)
    public void blankRoomIdIsRefused() {
        MeetingSDKConfigBuilder.newBuilder(" ").build();
    }
}
