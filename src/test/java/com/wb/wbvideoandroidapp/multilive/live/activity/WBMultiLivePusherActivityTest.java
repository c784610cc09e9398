package com.wb.wbvideoandroidapp.multilive.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.ticket.impl.TicketManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.utils.MainLooperWaits;
import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;
import com.utils.UserUtils;
import com.wb.wbvideoandroidapp.multilive.R;
import com.zenvelor.pushrequest.api.ShadowWLiveRequestKit;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.live.LiveServer;
import standin.merchant.LiveRoutes;
import standin.merchant.MerchantServer;

/**
 * The multi-anchor push screen: opened by its route, it shows the create page with the RTC app it was handed, the
 * title box, the start button and the camera, mirror and filter controls; a titled start asks the video backend
 * for a room, joins that room's RTC channel as the anchor and goes live in it (the push page with the room's
 * title and the co-host button); a viewer joining the RTC room shows as the co-host picture. Closing the live
 * (confirmed in its pop-up) closes the room and shows the finish page with the live's figures (its viewers and
 * time on air, which the backend stand-in answers). An untitled start
 * creates no room. The room's earlier comments show in the anchor's comment list. The filter (beauty) pop-up hides the start button while open and hands the chosen filter to the
 * camera engine.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowWLiveRequestKit.class, instrumentedPackages = "com.umeng")
public class WBMultiLivePusherActivityTest {
    private static final String START = "/videoapp.company.example/live/start-interactive-live";
    private static final String STOP_INFO = "/api.example/business/live/getStopInfo";
    private final LiveServer live = new LiveServer();
    private final MerchantServer merchant = new MerchantServer();
    private ActivityController<WBMultiLivePusherActivity> controller;
    private WBRTCEngine viewer;

    @Before
    public void setUp() throws Exception {
        live.start();
        System.setProperty("live.server", live.httpUrl());
        System.setProperty("live.socket.url", live.socketUrl());
        // the video backend's requests reach the room routes through the app's setting videoapp.server
        LiveRoutes.reset();
        LiveRoutes.install(merchant);
        merchant.start();
        Application app = RuntimeEnvironment.getApplication();
        TestARouter.init();
        TestLibraryDistribute.install();
        ContextManager.getInstance().init(app);
        AccountManagerEX.init(app);
        UserUtils.setUserId(app, "u1");
        // signed in: the screen stores the login SDK's ticket as the live requests' token
        LoginSdk.register(app, new LoginSdk.LoginConfig());
        TicketManager.getInstance().saveTickets(Collections.singletonList(new CookieBean("login.example", "PPU", "ppu-anchor")));
    }

    @After
    public void tearDown() throws Exception {
        if (viewer != null) {
            viewer.leaveChannel();
            viewer.destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TicketManager.getInstance().clearAllTickets();
        merchant.stop();
        System.clearProperty("live.server");
        System.clearProperty("live.socket.url");
        live.stop();
    }

    /** Opens the screen by its route, as the "createLive" router function does, with the RTC app it pushes to. */
    private WBMultiLivePusherActivity open() {
        ARouter.getInstance().build("/appMultiLive/activity/WBMultiLivePusherActivity")
                .withString("channel_appid", "rtc-app-1").withInt("channel_source", 2).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WBMultiLivePusherActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(WBMultiLivePusherActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String text(WBMultiLivePusherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(WBMultiLivePusherActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Starts the live titled 新品直播 and waits for the push page. */
    private void goLive(WBMultiLivePusherActivity activity) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.wbvideoapp_livepush_create_title)).setText("新品直播");
        activity.findViewById(R.id.wbvideoapp_livepush_create_start).performClick();
        MainLooperWaits.until(() -> shown(activity, R.id.id_layout_base_livepush_social));
    }

    @Test
    public void opensOnTheCreatePageAndATitledStartGoesLiveInTheRoomItCreated() throws Exception {
        WBMultiLivePusherActivity activity = open();
        assertTrue(shown(activity, R.id.id_layout_base_livepush_create));
        assertTrue(shown(activity, R.id.id_layout_interactive_main));
        assertFalse(shown(activity, R.id.id_layout_base_livepush_social));
        assertFalse(shown(activity, R.id.id_layout_base_livepush_finish));
        assertEquals("开始直播", text(activity, R.id.wbvideoapp_livepush_create_start));
        assertTrue(shown(activity, R.id.wbvideoapp_livepush_create_title));
        assertEquals("翻转", text(activity, R.id.wbvideoapp_multi_switch_camera));
        assertEquals("滤镜", text(activity, R.id.wbvideoapp_multi_filter));
        assertTrue(activity.findViewById(R.id.wbvideoapp_multi_camera).isSelected());
        assertTrue(activity.findViewById(R.id.wbvideoapp_multi_mirror).isSelected());
        assertFalse(shown(activity, R.id.wbvideoapp_multi_interact));
        activity.findViewById(R.id.wbvideoapp_multi_mirror).performClick();
        assertFalse(activity.findViewById(R.id.wbvideoapp_multi_mirror).isSelected());

        goLive(activity);
        assertEquals("新品直播", calls(START).get(0).param("channel_title"));
        assertFalse(shown(activity, R.id.id_layout_base_livepush_create));
        assertEquals("新品直播", text(activity, R.id.wbvideoapp_multi_title));
        assertTrue(shown(activity, R.id.wbvideoapp_multi_interact));
        assertTrue(shown(activity, R.id.wbvideoapp_livepush_bottom_bar));

        // a viewer in the room's RTC channel meets the anchor there, and shows as the co-host picture
        List<String> met = new ArrayList<>();
        viewer = WBRTCEngine.create(RuntimeEnvironment.getApplication(), "rtc-app-1", 2, "", false);
        viewer.setListener(new WBRTCEventHandler() {
            @Override
            public void onRemoteUserJoinChannel(String uid) {
                met.add(uid);
            }
        });
        WBInitConfig config = new WBInitConfig();
        config.setChannel_id("room-1");
        config.setUser_id("guest");
        viewer.joinChannel(config, WBRTCRole.WBRTCAudience);
        MainLooperWaits.until(() -> shown(activity, R.id.wbvideoapp_multi_remote_view));
        assertEquals("[u1]", met.toString());
    }

    @Test
    public void theRoomIsStartedForTheSignedInAnchor() throws Exception {
        goLive(open());
        assertEquals("u1", calls(START).get(0).param("user_id"));
    }

    @Test
    public void closingTheLiveClosesTheRoomAndShowsItsFigures() throws Exception {
        WBMultiLivePusherActivity activity = open();
        goLive(activity);
        // a viewer comes into the anchor's room, and the live stays on air for a second
        String in = liveServer("/live/inout/", "userid=u2&source=2&biz=live&event=beginwatch&ext_json={}");
        assertTrue(in, in.contains("\"code\":0"));
        Thread.sleep(1100);

        activity.findViewById(R.id.wbvideoapp_livepush_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_close_live_confirm).performClick();
        // the anchor and the viewer came in
        MainLooperWaits.until(() -> "2".equals(text(activity, R.id.wbvideoapp_finishlive_browsecount)));

        assertTrue(shown(activity, R.id.id_layout_base_livepush_finish));
        assertFalse(shown(activity, R.id.id_layout_interactive_main));
        assertFalse(shown(activity, R.id.id_layout_base_livepush_social));
        assertEquals("新品直播", text(activity, R.id.wbvideoapp_livefinish_name));
        // on air from the room's start to the figures' ask: at least the second waited
        JSONObject room = LiveRoutes.rooms().get(0);
        long seconds = (room.getLong("stop_time") - room.getLong("start_time")) / 1000;
        assertTrue(seconds >= 1);
        assertEquals(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                text(activity, R.id.wbvideoapp_anchor_duration));
        List<MerchantServer.Call> stops = calls(STOP_INFO);
        assertEquals("1", stops.get(stops.size() - 1).param("channelId"));
        // the room is closed: a comment pushed into it is refused
        MainLooperWaits.until(() -> commentPushAnswer().contains(String.valueOf(LiveServer.ROOM_CLOSED)));
    }

    private String commentPushAnswer() {
        return liveServer("/live/comment/push", "comment="
                + URLEncoder.encode("{\"sender_id\":\"admin\",\"msg_type\":2,\"content\":{\"msg\":\"在吗\"}}", StandardCharsets.UTF_8));
    }

    /** The live server's answer to a form posted into room 1, the first that the start hands out. */
    private String liveServer(String path, String fields) {
        try {
            String form = "authtoken=ppu-admin&appid=" + LiveRoutes.LIVE_APP_ID + "&channel_id=1&" + fields;
            HttpURLConnection connection = (HttpURLConnection) new URL(live.httpUrl() + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Test
    public void anUntitledStartCreatesNoRoom() throws Exception {
        WBMultiLivePusherActivity activity = open();
        activity.findViewById(R.id.wbvideoapp_livepush_create_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("创建直播间失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.wbvideoapp_livepush_create_start).isEnabled());
        assertTrue(shown(activity, R.id.id_layout_base_livepush_create));
        assertTrue(calls(START).isEmpty());
    }

    @Test
    public void theRoomsEarlierCommentsShowInTheAnchorsCommentList() throws Exception {
        // a viewer's comment already in room 1, the first that the start hands out
        String answer = commentPushAnswer();
        assertTrue(answer, answer.contains("\"code\":0"));
        WBMultiLivePusherActivity activity = open();
        goLive(activity);

        RecyclerView comments = activity.findViewById(R.id.wbvideoapp_livepush_comment_list);
        MainLooperWaits.until(() -> comments.getAdapter().getItemCount() == 1);
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        comments.layout(0, 0, 1080, comments.getMeasuredHeight());
        TextView row = comments.getChildAt(0).findViewById(R.id.wbvideoapp_comment_item_conent);
        assertEquals("admin：在吗", row.getText().toString());
    }

    @Test
    public void theFilterPopupHidesTheStartAndHandsTheChosenFilterToTheCamera() throws Exception {
        WBMultiLivePusherActivity activity = open();
        activity.findViewById(R.id.wbvideoapp_multi_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertFalse(shown(activity, R.id.wbvideoapp_livepush_create_start));

        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        RecyclerView strip = content.findViewById(R.id.vp_effect);
        View second = strip.getChildAt(1);
        assertEquals("白蓝", ((TextView) second.findViewById(R.id.textview_id)).getText().toString());
        second.performClick();
        assertEquals(0xffff0000, ((TextView) second.findViewById(R.id.textview_id)).getCurrentTextColor());
        // the camera engine (the RTC SDK's stand-in) keeps the filter bitmap it is given
        Object engine = field(field(field(activity, "mILivePushContainer"), "mMultiLiveMainLayout"), "mEngine");
        assertTrue(field(engine, "filter") instanceof Bitmap);

        content.findViewById(R.id.relativeLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertTrue(shown(activity, R.id.wbvideoapp_livepush_create_start));
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The requests on one path; a late request of another test's screen may reach the stand-in too. */
    private List<MerchantServer.Call> calls(String path) {
        List<MerchantServer.Call> found = new ArrayList<>();
        for (MerchantServer.Call call : merchant.received()) {
            if (path.equals(call.path)) {
                found.add(call);
            }
        }
        return found;
    }
}
