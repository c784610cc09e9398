package com.zenvelor.pushrequest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenvelor.pushrequest.msg.Message;
import com.zenvelor.pushrequest.msg.MessageContent;
import com.zenvelor.pushrequest.socket.WSHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import standin.live.LiveServer;

/** The live requests and the live socket of the video SDK against the live server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowWLiveRequestKit.class)
public class WLiveRequestKitTest {
    private static final String APP = "1001";
    private static final String TOKEN = "ppu-1";
    private static final String ROOM = "room-7";

    private final LiveServer server = new LiveServer();
    private final List<Integer> statuses = new ArrayList<>();
    private final List<Thread> statusThreads = new ArrayList<>();
    private final List<WLMessage> received = new ArrayList<>();
    private final List<RoomInfo> rooms = new ArrayList<>();
    private final UserInfo anchor = new UserInfo("live", "{}", "u1", null, 2);
    private WLiveRequestKit kit;

    private final WLiveRequestKit.MessageListener listener = new WLiveRequestKit.MessageListener() {
        @Override
        public void onMessageReceived(MessageList list) {
            received.addAll(list.getWLMessageList());
        }

        @Override
        public void onSessionStatusChanged(int status) {
            statuses.add(status);
            statusThreads.add(Thread.currentThread());
        }

        @Override
        public void onRoomInfoReceived(RoomInfo roomInfo) {
            rooms.add(roomInfo);
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        kit = new WLiveRequestKit(RuntimeEnvironment.getApplication(), listener);
    }

    @After
    public void tearDown() throws Exception {
        kit.release();
        server.stop();
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get(20, TimeUnit.SECONDS);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private void connect() throws Exception {
        kit.connectServer(APP, TOKEN, anchor, server.socketUrl(), server.httpUrl());
        waitFor(() -> statuses.contains(WSHelper.WS_CONNECTED) && server.handshakes().size() == 1);
    }

    private int comment(int type, String text) throws Exception {
        SendEntity entity = new SendEntity(new WLMessage(type, null, text, anchor), "0", null, null, null);
        return offMain(() -> kit.sendMessageSync(entity, TOKEN, ROOM));
    }

    /** A viewer joins, comments, and the comment comes back over the socket and in the history. */
    @Test
    public void commentReachesTheRoomAndComesBackOverTheSocket() throws Exception {
        connect();
        RoomInfo joined = offMain(() -> kit.joinLiveRoomSync(TOKEN, ROOM));
        assertEquals(0, joined.getCode());
        assertEquals(1, joined.getOnlineUser());

        assertEquals(0, comment(WLMessage.MESSAGE_TEXT_TYPE, "hello"));
        waitFor(() -> !received.isEmpty());
        assertEquals("hello", received.get(0).getMessageContent());
        assertEquals("u1", received.get(0).getSender().getId());

        MessageList history = offMain(() -> kit.getHistoryMessageSync(TOKEN, APP, ROOM, "", 20, 0, 0));
        assertEquals("hello", history.getWLMessageList().get(0).getMessageContent());
        RoomInfo viewers = offMain(() -> kit.getRoomInfo(TOKEN, APP, ROOM, "", 0, 20, 0));
        assertEquals("u1", viewers.getJoinUserList().get(0).getId());
    }

    @Test
    public void syncCallsRefuseTheMainThreadAndAMissingUser() throws Exception {
        SendEntity entity = new SendEntity(new WLMessage(2, null, "x", anchor), "0", null, null, null);
        assertEquals(-2, (int) offMain(() -> kit.sendMessageSync(entity, TOKEN, ROOM)));
        assertNull(offMain(() -> kit.joinLiveRoomSync(TOKEN, ROOM)));

        kit.connectServer(APP, TOKEN, anchor, server.socketUrl(), "");
        assertEquals(3, (int) statuses.get(0));
        assertEquals(-1, kit.sendMessageSync(entity, TOKEN, ROOM));
    }

    /** The server's own code reaches the caller; a failed transport gives the transport code. */
    @Test
    public void closedRoomAndUnreachableServer() throws Exception {
        connect();
        assertEquals(0, (int) offMain(() -> kit.closeLiveChannelSync(TOKEN, ROOM)));
        assertEquals(LiveServer.ROOM_CLOSED, comment(2, "late"));

        String url = server.httpUrl();
        server.stop();
        WLiveRequestKit.setCommonUrl(url);
        assertTrue(comment(2, "nobody") < 0);
    }

    /** Module services hear only the pushes holding a type they match; 连麦 goes to the session kit. */
    @Test
    public void pushesAreRoutedByMessageType() throws Exception {
        List<Message<MessageContent>> goods = new ArrayList<>();
        kit.addModuleMessageService(new WLiveRequestKit.BaseModuleMessageService() {
            @Override
            public boolean matchMsgType(int type) {
                return type == 3001;
            }

            @Override
            public void onMessage(Message<MessageContent> message) {
                goods.add(message);
            }
        });
        List<String> invites = new ArrayList<>();
        SessionPlayerKit viewer = new SessionPlayerKit(TOKEN, APP, anchor, new SessionPlayerKit.RemoteCallback() {
            @Override
            public void onRemoteInvited(boolean accept, boolean isApplyResult) {
                invites.add(accept + "/" + isApplyResult);
            }

            @Override
            public void onRemoteKickOff() {
                invites.add("kickoff");
            }
        });
        kit.setMessageSessionListener(viewer);
        connect();

        assertEquals(0, comment(2, "plain"));
        assertEquals(0, comment(3001, "{\"goods\":1}"));
        waitFor(() -> received.size() == 2);
        assertEquals(1, goods.size());
        assertEquals("{\"goods\":1}", goods.get(0).getLive_msg().get(0).getContent().getMsg());

        SessionLiveKit host = new SessionLiveKit(TOKEN, APP, new UserInfo("live", "{}", "host", null, 2));
        List<Integer> codes = new ArrayList<>();
        host.invite(true, anchor, ROOM, 60, new RequestCallback() {
            @Override
            public void onSuccess() {
                codes.add(0);
            }

            @Override
            public void onFail(int code) {
                codes.add(code);
            }
        });
        waitFor(() -> !invites.isEmpty() && !codes.isEmpty());
        assertEquals("true/false", invites.get(0));
        assertEquals(0, (int) codes.get(0));
        host.release();
        viewer.release();
    }

    /** A comment whose text holds the heartbeat's word is a comment like any other. */
    @Test
    public void commentNamingTheHeartbeatIsReceived() throws Exception {
        connect();
        assertEquals(0, comment(WLMessage.MESSAGE_TEXT_TYPE, "my heartBeat is racing"));
        waitFor(() -> !received.isEmpty());
        assertEquals("my heartBeat is racing", received.get(0).getMessageContent());
    }

    /** A 连麦 message whose text is no JSON is dropped; the host still hears the next apply. */
    @Test
    public void hostSkipsAnUnparsableInteractiveMessage() throws Exception {
        SessionLiveKit host = new SessionLiveKit(TOKEN, APP, new UserInfo("live", "{}", "host", null, 2));
        List<String> applies = new ArrayList<>();
        host.setLiveCallback(new SessionLiveKit.RemoteCallback() {
            @Override
            public void onRemoteApply(WLInteractiveMessage msg) {
                applies.add(msg.getAction());
            }

            @Override
            public void onRemoteConfirm(WLInteractiveMessage msg) {
            }

            @Override
            public void onRemoteRefuse(WLInteractiveMessage msg) {
            }
        });
        kit.setMessageSessionListener(host);
        connect();

        assertEquals(0, comment(WLMessage.MESSAGE_5_TYPE, "hello"));
        SessionPlayerKit viewer = new SessionPlayerKit(TOKEN, APP, anchor, null);
        viewer.apply(60, ROOM, null);
        waitFor(() -> !applies.isEmpty());
        assertEquals("apply", applies.get(0));
        host.release();
        viewer.release();
    }

    /** A log report names no channel: a socket opened again after it still hears the room. */
    @Test
    public void aReportKeepsTheSocketOnTheRoom() throws Exception {
        WLiveRequestKit.configReconnect(2, 100);
        connect();
        offMain(() -> kit.joinLiveRoomSync(TOKEN, ROOM));
        assertEquals(0, (int) offMain(() -> kit.sendReportSync(TOKEN, "{\"json\":\"join room\"}")));
        server.dropSockets();
        waitFor(() -> statuses.lastIndexOf(WSHelper.WS_CONNECTED) > statuses.indexOf(WSHelper.WS_CLOSED)
                && statuses.contains(WSHelper.WS_CLOSED) && server.handshakes().size() == 1);
        assertEquals(ROOM, server.handshakes().get(0).optString("channel_id"));

        assertEquals(0, comment(WLMessage.MESSAGE_TEXT_TYPE, "still here"));
        waitFor(() -> !received.isEmpty());
    }

    /** A socket that the server drops is opened again, up to the configured count. */
    @Test
    public void droppedSocketReconnects() throws Exception {
        WLiveRequestKit.configReconnect(2, 100);
        connect();
        server.dropSockets();
        waitFor(() -> statuses.contains(WSHelper.WS_CLOSED) && statuses.lastIndexOf(WSHelper.WS_CONNECTED) > statuses.indexOf(WSHelper.WS_CLOSED)
                && server.handshakes().size() == 1);
        assertEquals(APP, server.handshakes().get(0).optString("appid"));
    }

    /** The api socket helper tells a failed connect on the thread that started it. */
    @Test
    public void apiHelperTellsAFailedConnectOnTheStartingThread() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        new com.zenvelor.pushrequest.api.WSHelper(RuntimeEnvironment.getApplication(), APP, anchor,
                "ws://localhost:" + port + "/websocket", listener).startWSConnect();
        waitFor(() -> statuses.contains(com.zenvelor.pushrequest.api.WSHelper.WS_ERROR));
        assertEquals(Collections.nCopies(statuses.size(), Looper.getMainLooper().getThread()), statusThreads);
    }
}
