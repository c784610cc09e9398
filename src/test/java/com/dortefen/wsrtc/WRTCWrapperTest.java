package com.dortefen.wsrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortefen.wrtm.WRTMEngine;
import com.dortefen.wrtm.server.RtmRelayServer;
import com.dortefen.wrtm.util.WRTMConfiguration;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.util.Constants;
import com.dortefen.wsrtc.util.UrlUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.call.CallMeetingServer;

/**
 * A call through the wrapper against the meeting stand-in and the message relay on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WRTCWrapperTest {

    private RtmRelayServer relay;
    private CallMeetingServer meeting;

    @Before
    public void setUp() throws Exception {
        relay = new RtmRelayServer(0);
        WRTMConfiguration configuration = new WRTMConfiguration();
        configuration.setDomain("http://localhost:" + relay.getPort());
        configuration.setSocketMode(0);
        new WRTMEngine().setConfiguration(configuration);
        meeting = new CallMeetingServer(0, "http://localhost:" + relay.getPort());
        UrlUtils.setDomain("http://localhost:" + meeting.getPort());
    }

    @After
    public void tearDown() throws Exception {
        meeting.close();
        relay.close();
        UrlUtils.setDomain(null);
    }

    /** One side of a call: its wrapper, join results and room statuses. */
    private static class Party implements OnJoinRoomCallback {
        final WRTCWrapper wrapper = new WRTCWrapper();
        final List<Integer> statuses = new CopyOnWriteArrayList<>();
        volatile String roomId;
        volatile Integer failCode;

        Party() {
            wrapper.setContext(RuntimeEnvironment.getApplication());
            wrapper.setWRTCCallback(new WRTCStatusCallback() {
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
            });
        }

        void join(boolean caller, String user, String room) {
            wrapper.joinRoom(caller, this, new WRTCConfiguration.Builder().setRtcAppId("rtc").setImAppId("im")
                    .setUserId(user).setImToken("t").setRoomId(room).setBiz("chat").create());
        }

        @Override
        public void onJoinRoomSuccess(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public void onJoinRoomFail(int errorCode, String errorMsg) {
            failCode = errorCode;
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

    @Test
    public void callerCreatesRoomCalleeAcceptsAndBusyPeerIsReported() throws Exception {
        Party caller = new Party();
        caller.join(true, "alice", "");
        waitFor(() -> caller.roomId != null);

        Party callee = new Party();
        callee.join(false, "bob", caller.roomId);
        waitFor(() -> callee.roomId != null);
        assertEquals(caller.roomId, callee.roomId);

        // the callee's answer reaches the caller as status 102 over the message channel
        callee.wrapper.accept("");
        waitFor(() -> caller.statuses.contains(102));

        // a third user, already in a call of its own, is busy for the caller's room
        Party other = new Party();
        other.join(true, "carol", "");
        waitFor(() -> other.roomId != null);
        other.wrapper.busy(caller.roomId);
        waitFor(() -> caller.statuses.contains(208));
    }

    @Test
    public void joiningAnUnknownRoomFailsWithTheServersCode() throws Exception {
        Party callee = new Party();
        callee.join(false, "bob", "room404");
        waitFor(() -> callee.failCode != null);
        assertEquals(1, (int) callee.failCode);
    }

    @Test
    public void unreachableMeetingServiceReportsTheTransportFailure() throws Exception {
        meeting.close();
        Party caller = new Party();
        caller.join(true, "alice", "");
        waitFor(() -> caller.failCode != null);
        assertEquals(-1, (int) caller.failCode);
    }
}
