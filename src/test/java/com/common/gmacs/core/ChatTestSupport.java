package com.common.gmacs.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.internal.ClientInternal;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Two chat clients of the SDK on the local chat server, each test logging them in as new users.
 */
public final class ChatTestSupport {
    private static final AtomicInteger USERS = new AtomicInteger();

    private ChatTestSupport() {
    }

    /** Starts the SDK with two clients (once a process) and logs in two new users. */
    public static String[] loginTwoUsers() throws Exception {
        // The engine's event thread of an earlier test has been stopped with that test's loopers.
        Field handler = ClientInternal.class.getDeclaredField("handler");
        handler.setAccessible(true);
        handler.set(null, null);
        WChatClient.initClients(RuntimeEnvironment.getApplication(),
                Arrays.asList(new SDKOptions("app"), new SDKOptions("app")));
        int n = USERS.incrementAndGet();
        final String[] ids = {"alice" + n, "bob" + n};
        Map<WChatClient, LoginUser> users = new HashMap<>();
        users.put(WChatClient.at(0), new LoginUser(ids[0], 1, "token", "device-a"));
        users.put(WChatClient.at(1), new LoginUser(ids[1], 1, "token", "device-b"));
        final List<Integer> codes = new ArrayList<>();
        WChatClient.loginBatch(users, new ClientManager.CallBack() {
            @Override
            public void done(int errorCode, String errorMessage) {
                codes.add(errorCode);
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codes.size() == 1;
            }
        });
        return ids;
    }

    /**
     * Starts the test on a new default EventBus. The main looper's queue is emptied after each test: EventBus's
     * main-thread poster, if an earlier test left it waiting there for its message, delivers no event posted from
     * another thread any more (the talk list's RecentTalksEvent comes from the chat SDK's thread).
     */
    public static void newDefaultEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    public static final class Received implements MessageManager.ReceiveMsgListener {
        final List<Message> messages = new ArrayList<>();

        @Override
        public synchronized void msgReceived(List<Message> list) {
            messages.addAll(list);
        }

        synchronized int size() {
            return messages.size();
        }
    }

    /** Collects the results of one send. */
    public static class Sent implements MessageManager.SendIMMsgListener {
        volatile int code = Integer.MIN_VALUE;
        volatile Message message;

        @Override
        public void onAfterSaveMessage(Message message, int errorCode, String errorMessage) {
        }

        @Override
        public void onSendMessageResult(Message message, int errorCode, String errorMessage) {
            this.message = message;
            code = errorCode;
        }
    }
}
