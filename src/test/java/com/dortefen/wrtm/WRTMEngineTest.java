package com.dortefen.wrtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMConnectState;
import com.dortefen.wrtm.bean.WRTMRequestInfo;
import com.dortefen.wrtm.bean.WRTMSignalingMessage;
import com.dortefen.wrtm.listener.IWRTMEngine;
import com.dortefen.wrtm.listener.WRTMEventListener;
import com.dortefen.wrtm.listener.WRTMRequestListener;
import com.dortefen.wrtm.listener.WRTMSingleListener;
import com.dortefen.wrtm.server.RtmRelayServer;
import com.dortefen.wrtm.util.WRTMConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WRTMEngineTest {

    private RtmRelayServer server;
    private WRTMConfiguration configuration;

    @Before
    public void setUp() throws Exception {
        server = new RtmRelayServer(0);
        configuration = new WRTMConfiguration();
        configuration.setDomain("http://localhost:" + server.getPort());
        configuration.setSocketMode(0);
        new WRTMEngine().setConfiguration(configuration);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private static WRTMChannelParam param(String channel, String user) {
        WRTMChannelParam param = new WRTMChannelParam();
        param.setAppId("app");
        param.setToken("t");
        param.setChannelId(channel);
        param.setUserId(user);
        return param;
    }

    /** Collects the state changes and the event messages of one member. */
    private static class Member extends WRTMEventListener {
        final CountDownLatch connected = new CountDownLatch(1);
        final CountDownLatch closed = new CountDownLatch(1);
        final BlockingQueue<WRTMSignalingMessage> messages = new LinkedBlockingQueue<>();
        final BlockingQueue<Integer> errors = new LinkedBlockingQueue<>();

        @Override
        public void onWRTMChannelChangeState(WRTMConnectState state) {
            if (state == WRTMConnectState.CONNECTED) {
                connected.countDown();
            } else if (state == WRTMConnectState.CLOSED) {
                closed.countDown();
            }
        }

        @Override
        public void onWRTMMessageReceived(List<WRTMSignalingMessage> list) {
            messages.addAll(list);
        }

        @Override
        public void onWRTMError(int code, String message) {
            errors.add(code);
        }
    }

    private static IWRTMEngine join(String key, WRTMChannelParam param, Member member) throws Exception {
        IWRTMEngine engine = WRTMGeneratorManager.generate(key);
        engine.setWRTMParameters(param);
        engine.connectChannel(member);
        assertTrue(member.connected.await(10, TimeUnit.SECONDS));
        return engine;
    }

    private static void send(IWRTMEngine engine, int eventId, String body) throws Exception {
        WRTMRequestInfo info = new WRTMRequestInfo();
        info.setEventId(eventId);
        info.setBody(body);
        final CountDownLatch sent = new CountDownLatch(1);
        engine.sendMessage(info, new WRTMRequestListener() {
            @Override
            public void onSuccess() {
                sent.countDown();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        assertTrue(sent.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aMessageSentOnTheChannelReachesTheOtherMemberOnly() throws Exception {
        Member alice = new Member();
        Member bob = new Member();
        // bob joins first: his init frame reaches the relay before alice, who joins after him, sends
        IWRTMEngine b = join("room1-b", param("room1", "bob"), bob);
        IWRTMEngine a = join("room1", param("room1", "alice"), alice);

        send(a, WRTMRequestInfo.EventIdType.TYPE_MEETING, "{\"request\":\"info_mute\"}");

        WRTMSignalingMessage received = bob.messages.poll(10, TimeUnit.SECONDS);
        assertEquals("{\"request\":\"info_mute\"}", received.getBody());
        assertEquals("app:room1:alice", received.getSender());
        assertNull(alice.messages.poll(300, TimeUnit.MILLISECONDS));

        a.disconnectChannel();
        b.disconnectChannel();
        assertNull(WRTMGeneratorManager.get("room1"));
    }

    @Test
    public void singleEventsGoToTheSingleListenerAndNotTheEventListener() throws Exception {
        Member alice = new Member();
        Member bob = new Member();
        IWRTMEngine b = join("room2-b", param("room2", "bob"), bob);
        IWRTMEngine a = join("room2", param("room2", "alice"), alice);
        final BlockingQueue<WRTMSignalingMessage> single = new LinkedBlockingQueue<>();
        b.setWRTMSingleListener(new WRTMSingleListener() {
            @Override
            public void onWRTMSingleMessageReceived(List<WRTMSignalingMessage> messages) {
                single.addAll(messages);
            }
        });

        send(a, WRTMRequestInfo.EventIdType.TYPE_SINGLE, "call");

        assertEquals("call", single.poll(10, TimeUnit.SECONDS).getBody());
        assertNull(bob.messages.poll(300, TimeUnit.MILLISECONDS));
        a.disconnectChannel();
        b.disconnectChannel();
    }

    @Test
    public void connectingWithoutAChannelIdIsRefusedWithMinus99() throws Exception {
        Member member = new Member();
        IWRTMEngine engine = WRTMGeneratorManager.generate("nochannel");
        engine.setWRTMParameters(param("", "alice"));
        engine.connectChannel(member);
        assertEquals(Integer.valueOf(-99), member.errors.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void leavingWhileTheChannelIsStillConnectingClosesIt() throws Exception {
        Member member = new Member();
        IWRTMEngine engine = WRTMGeneratorManager.generate("room3");
        engine.setWRTMParameters(param("room3", "alice"));
        engine.connectChannel(member);
        engine.disconnectChannel();
        assertTrue(member.closed.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void connectingAgainAfterTheChannelClosedDoesNotCrash() throws Exception {
        Member member = new Member();
        IWRTMEngine engine = WRTMGeneratorManager.generate("room4");
        engine.setConfiguration(configuration);
        engine.setWRTMParameters(param("room4", "alice"));
        server.close();
        engine.connectChannel(member);
        assertTrue(member.closed.await(10, TimeUnit.SECONDS));
        Thread.sleep(300);
        engine.connectChannel(member);
        engine.disconnectChannel();
    }
}
