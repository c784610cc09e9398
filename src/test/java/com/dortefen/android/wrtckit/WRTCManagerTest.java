package com.dortefen.android.wrtckit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortefen.android.wrtckit.api.WRTCListener;
import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.android.wrtckit.command.WRTCCommand;
import com.dortefen.android.wrtckit.command.WRTCEventCommand;
import com.dortefen.android.wrtckit.controller.WRTCManager;
import com.dortefen.android.wrtckit.model.WRTCCallInfo;
import com.dortefen.android.wrtckit.view.AudioConnectedFragment;
import com.dortefen.android.wrtckit.view.AudioInviteFragment;
import com.dortefen.android.wrtckit.view.VideoConnectedFragment;
import com.dortefen.android.wrtckit.view.VideoInviteFragment;
import com.dortefen.wrtm.WRTMEngine;
import com.dortefen.wrtm.server.RtmRelayServer;
import com.dortefen.wrtm.util.WRTMConfiguration;
import com.dortefen.wsrtc.WRTCWrapper;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.util.Constants;
import com.dortefen.wsrtc.util.UrlUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.call.CallMeetingServer;

/**
 * One-to-one calls through WRTCManager and the room screen, against the meeting stand-in and the
 * message relay on this machine; the other side of each call is a plain WRTCWrapper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WRTCManagerTest {

    private RtmRelayServer relay;
    private CallMeetingServer meeting;
    private Application app;
    private final Im im = new Im();

    /** The IM side that the host app gives the kit: keeps what the kit asks it to send. */
    private static class Im implements WRTCListener {
        volatile WRTCCallInfo sentCall;
        volatile OnStartCallBack startCallBack;
        final List<WRTCCallInfo> states = new CopyOnWriteArrayList<>();

        @Override
        public void sendEventCommand(WRTCEventCommand eventCommand) {
        }

        @Override
        public void sendCallCommand(WRTCCallInfo callInfo, OnStartCallBack callBack) {
            startCallBack = callBack;
            sentCall = callInfo;
        }

        @Override
        public void updateCallState(WRTCCallInfo callInfo) {
            states.add(callInfo);
        }

        @Override
        public void insertLocalMessage(WRTCCallInfo callInfo) {
        }
    }

    @Before
    public void setUp() throws Exception {
        relay = new RtmRelayServer(0);
        WRTMConfiguration configuration = new WRTMConfiguration();
        configuration.setDomain("http://localhost:" + relay.getPort());
        configuration.setSocketMode(0);
        new WRTMEngine().setConfiguration(configuration);
        meeting = new CallMeetingServer(0, "http://localhost:" + relay.getPort());
        UrlUtils.setDomain("http://localhost:" + meeting.getPort());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        WRTCManager.getInstance().setAppId("im");
        WRTCManager.getInstance().setWRTCListener(im);
        // Robolectric's media player needs to know the ringtone; it is left unprepared, so silent
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
    }

    @After
    public void tearDown() throws Exception {
        // the manager is one for the process: a call a failed test left open ends here
        WRTCManager.getInstance().finishCall();
        meeting.close();
        relay.close();
        UrlUtils.setDomain(null);
    }

    /** The other side of the call, on its own wrapper (the chat's call test uses it too). */
    public static class Peer extends WRTCStatusCallback implements OnJoinRoomCallback {
        public final WRTCWrapper wrapper = new WRTCWrapper();
        public final List<Integer> statuses = new CopyOnWriteArrayList<>();
        public volatile String roomId;

        public Peer() {
            wrapper.setContext(RuntimeEnvironment.getApplication());
            wrapper.setWRTCCallback(this);
        }

        public void join(boolean caller, String user, String room) {
            wrapper.joinRoom(caller, this, new WRTCConfiguration.Builder().setRtcAppId("1").setImAppId("im")
                    .setUserId(user).setImToken("t").setRoomId(room).setBiz("1v1").create());
        }

        @Override
        public void onJoinRoomSuccess(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public void onJoinRoomFail(int errorCode, String errorMsg) {
        }

        @Override
        public void onRoomStatus(int code, String msg) {
            statuses.add(code);
        }

        @Override
        public void onCallConnected(Constants.CALL_STATE callState) {
        }

        @Override
        public void onVideoFirstFrameRendered() {
        }

        @Override
        public void onAudioModeStatus(int statusCode) {
        }

        @Override
        public void onNetworkAndFrameRateStats(int level) {
        }

        @Override
        public void onReceivedTransmitMessage(String message) {
        }

        @Override
        public void onReceivedServerInfoMessage(String message) {
        }

        @Override
        public void didChangeVideoSize(WRTCSurfaceView renderer, int width, int height) {
        }

        @Override
        public void onAudioLevelChanged(int localLevel, int remoteLevel) {
        }

        @Override
        public void onAudioBitrateChanged(long txBitrate, long rxBitrate) {
        }

        @Override
        public void onVideoBitrateChanged(long txBitrate, long rxBitrate) {
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The room screen that the kit started, built and shown. */
    private WRTCRoomActivity openRoomScreen() throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WRTCRoomActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WRTCRoomActivity.class, started).setup().get();
    }

    /** Alice calls Bob: the room screen that the kit opens for it. */
    private WRTCRoomActivity callBob(String callType) throws InterruptedException {
        WRTCManager.getInstance().startCall("token", "device", app, WRTCCallCommand.getInitiatorCallCommand(
                callType, "alice", 2, "bob", 2, "", "Bob", ""));
        return openRoomScreen();
    }

    /** Waits until the call has gone out through the IM and confirms it as sent; its room id. */
    private String callSent() throws InterruptedException {
        waitFor(() -> im.sentCall != null);
        String roomId = im.sentCall.getRoomId();
        im.startCallBack.onStartCall(0, "", roomId);
        shadowOf(Looper.getMainLooper()).idle();
        return roomId;
    }

    private static Fragment shown(WRTCRoomActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void outgoingAudioCallConnectsAndHangingUpEndsItOnBothSides() throws Exception {
        WRTCRoomActivity room = callBob(WRTCCallCommand.CALL_TYPE_AUDIO);
        assertTrue(shown(room) instanceof AudioInviteFragment);

        // the room is opened on the meeting service and the call goes out through the IM
        String roomId = callSent();
        assertNotNull(roomId);

        Peer bob = new Peer();
        bob.join(false, "bob", roomId);
        waitFor(() -> bob.roomId != null);
        bob.wrapper.audioAccept("");
        waitFor(() -> shown(room) instanceof AudioConnectedFragment);
        assertEquals(9, WRTCManager.getInstance().getCurrentState().status);

        room.findViewById(R.id.disconnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        assertNull(WRTCManager.getInstance().getCurrentState());
        // the caller's hang-up reaches the callee as the other side hanging up
        waitFor(() -> bob.statuses.contains(203));
    }

    @Test
    public void incomingVideoInviteShowsTheInviteAndRefusingTellsTheCaller() throws Exception {
        Peer alice = new Peer();
        alice.join(true, "alice", "");
        waitFor(() -> alice.roomId != null);

        receiveCall(alice.roomId, WRTCCallCommand.CALL_TYPE_VIDEO);

        WRTCRoomActivity room = openRoomScreen();
        assertTrue(shown(room) instanceof VideoInviteFragment);

        room.findViewById(R.id.btn_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        assertNull(WRTCManager.getInstance().getCurrentState());
        waitFor(() -> alice.statuses.contains(202));
    }

    @Test
    public void anAnsweredIncomingCallConnectsOnBothSides() throws Exception {
        Peer alice = new Peer();
        alice.join(true, "alice", "");
        waitFor(() -> alice.roomId != null);
        receiveCall(alice.roomId, WRTCCallCommand.CALL_TYPE_AUDIO);

        WRTCRoomActivity room = openRoomScreen();
        room.findViewById(R.id.btn_accept).performClick();
        waitFor(() -> shown(room) instanceof AudioConnectedFragment);
        assertEquals(9, WRTCManager.getInstance().getCurrentState().status);
        waitFor(() -> alice.statuses.contains(104));
    }

    /** Bob's IM hands him Alice's call into the given room, on its own thread as the IM does. */
    private void receiveCall(String roomId, String callType) throws Exception {
        WRTCManager.getInstance().init("token", "bob", 2, "device", app);
        JSONObject data = new JSONObject().put("sender_id", "alice").put("sender_source", 2)
                .put("sender_name", "Alice").put("to_id", "bob").put("to_source", 2)
                .put("room_id", roomId).put("call_type", callType);
        final WRTCCommand command = WRTCCommand.parseWRTCCommand(
                new JSONObject().put("name", WRTCCommand.COMMAND_CALL).put("data", data).toString());
        // the kit waits on that thread until the room is joined
        new Thread(() -> WRTCManager.getInstance().onReceiveWRTCCommand(command)).start();
    }

    @Test
    public void anUnansweredInviteWarnsAfterTwentySecondsAndIsCancelledAfterAMinute() throws Exception {
        WRTCRoomActivity room = callBob(WRTCCallCommand.CALL_TYPE_AUDIO);
        Peer bob = new Peer();
        bob.join(false, "bob", callSent());
        waitFor(() -> bob.roomId != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        TextView status = room.findViewById(R.id.invite_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(room.getString(R.string.video_inviting_no_response), status.getText().toString());
        assertFalse(room.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(room.isFinishing());
        assertNull(WRTCManager.getInstance().getCurrentState());
        waitFor(() -> bob.statuses.contains(201));
    }

    @Test
    public void aVideoCallOnMobileDataAsksFirstAndDecliningEndsItBeforeAnyRoomIsOpened() throws Exception {
        WRTCRoomActivity room = callBob(WRTCCallCommand.CALL_TYPE_VIDEO);
        assertTrue(shown(room) instanceof VideoInviteFragment);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.mobile),
                ((TextView) ask.findViewById(R.id.tv_dialog_message)).getText().toString());

        ask.findViewById(R.id.tv_neg_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        assertNull(WRTCManager.getInstance().getCurrentState());
        Thread.sleep(200);
        assertNull(im.sentCall);
    }

    @Test
    public void aConnectedVideoCallSwitchedToAudioTellsThePeerAndThePeersHangUpClosesTheRoom() throws Exception {
        WRTCRoomActivity room = callBob(WRTCCallCommand.CALL_TYPE_VIDEO);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pos_btn).performClick();
        Peer bob = new Peer();
        bob.join(false, "bob", callSent());
        waitFor(() -> bob.roomId != null);
        bob.wrapper.accept("");

        // the video screen shows at the first remote frame, or a second after connecting
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shown(room) instanceof VideoConnectedFragment;
        });
        room.findViewById(R.id.btn_switch_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(room) instanceof AudioConnectedFragment);
        assertEquals("1", WRTCManager.getInstance().getCurrentState().currentCallType + "");
        waitFor(() -> bob.statuses.contains(1001));

        bob.wrapper.hangup("");
        waitFor(room::isFinishing);
        assertEquals(room.getString(R.string.toast_chat_hang_up_remote), ShadowToast.getTextOfLatestToast());
        assertNull(WRTCManager.getInstance().getCurrentState());
    }

    @Test
    public void aSecondCallDuringACallIsAnsweredBusyAndTheFirstGoesOn() throws Exception {
        WRTCRoomActivity room = callBob(WRTCCallCommand.CALL_TYPE_AUDIO);
        String roomId = callSent();

        Peer carol = new Peer();
        carol.join(true, "carol", "");
        waitFor(() -> carol.roomId != null);
        JSONObject data = new JSONObject().put("sender_id", "carol").put("sender_source", 2)
                .put("to_id", "alice").put("to_source", 2).put("room_id", carol.roomId)
                .put("call_type", WRTCCallCommand.CALL_TYPE_AUDIO);
        WRTCManager.getInstance().onReceiveWRTCCommand(WRTCCommand.parseWRTCCommand(
                new JSONObject().put("name", WRTCCommand.COMMAND_CALL).put("data", data).toString()));

        waitFor(() -> carol.statuses.contains(208));
        WRTCCallInfo record = im.states.get(im.states.size() - 1);
        assertEquals("carol", record.getSenderId());
        assertEquals(208, record.getStatusOrErrorCode());
        assertFalse(room.isFinishing());
        assertEquals(roomId, WRTCManager.getInstance().getCurrentState().callCommand.roomId);
    }

    @Test
    public void aCallWhoseRoomCannotBeOpenedEndsAsFailed() throws Exception {
        meeting.close();
        WRTCRoomActivity room = callBob(WRTCCallCommand.CALL_TYPE_AUDIO);

        waitFor(room::isFinishing);
        assertNull(WRTCManager.getInstance().getCurrentState());
        WRTCCallInfo record = im.states.get(im.states.size() - 1);
        assertEquals(-1, record.getStatusOrErrorCode());
        assertEquals("发起聊天失败，请重新尝试", ShadowToast.getTextOfLatestToast());
        assertNull(im.sentCall);
    }

    @Test
    public void aMinimizedCallGoesOnInTheFloatingWindowAndATapBringsTheRoomBack() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        WRTCRoomActivity room = callBob(WRTCCallCommand.CALL_TYPE_AUDIO);
        Peer bob = new Peer();
        bob.join(false, "bob", callSent());
        waitFor(() -> bob.roomId != null);
        bob.wrapper.audioAccept("");
        waitFor(() -> shown(room) instanceof AudioConnectedFragment);

        // the first minimizing on the earpiece explains itself first
        room.findViewById(R.id.minimize).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.audio_minimize_tip),
                ((TextView) tip.findViewById(R.id.tv_dialog_message)).getText().toString());
        tip.findViewById(R.id.tv_neu_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        assertTrue(WRTCManager.getInstance().isFloatingViewOn());

        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View floating = windows.get(windows.size() - 1);
        // the call time goes on counting in the floating window
        TextView time = floating.findViewById(R.id.chat_time_text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int seconds = Integer.parseInt(time.getText().toString().substring(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(String.format("00:%02d", seconds + 2), time.getText().toString());

        floating.performClick();
        WRTCRoomActivity back = openRoomScreen();
        assertFalse(WRTCManager.getInstance().isFloatingViewOn());
        assertTrue(shown(back) instanceof AudioConnectedFragment);
        assertEquals(9, WRTCManager.getInstance().getCurrentState().status);
    }
}
