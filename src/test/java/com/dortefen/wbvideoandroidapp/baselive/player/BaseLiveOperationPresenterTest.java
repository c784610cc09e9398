package com.dortefen.wbvideoandroidapp.baselive.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dortefen.wbvideoandroidapp.baselive.bean.BaseLiveDataBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.google.gson.Gson;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.ShadowWLiveRequestKit;
import com.zenvelor.pushrequest.api.WLMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.live.LiveServer;

/**
 * A viewer's live room through the player's presenter against the live server stand-in: the room's
 * socket pushes the comments into the player's comment list; a room whose comments are closed
 * answers with the "comments closed" pop-up.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowWLiveRequestKit.class)
public class BaseLiveOperationPresenterTest {
    private final LiveServer server = new LiveServer();
    private final List<String> comments = new CopyOnWriteArrayList<>();
    private final List<String> popups = new CopyOnWriteArrayList<>();
    private final List<Integer> replies = new CopyOnWriteArrayList<>();
    private BaseLiveOperationPresenter presenter;
    private LiveListBean room;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("live.server", server.httpUrl());
        System.setProperty("live.socket.url", server.socketUrl());
        Application app = RuntimeEnvironment.getApplication();
        ContextManager.getInstance().init(app);
        AccountManagerEX.init(app);
        AccountManagerEX.getInstance().updateKeyIno("ppu-viewer", "u1", "", "");
        room = new Gson().fromJson("{\"channel_id\":\"77\",\"live_source\":2}", LiveListBean.class);

        presenter = new BaseLiveOperationPresenter();
        presenter.initLiveOperationPresenter(app);
        presenter.setLiveOperationPresenterListener(new BaseLiveOperationPresenter.BaseILiveRequestCallback() {
            public void onRoomInfo(RoomInfo roomInfo) {
            }

            public void onComment(MessageList message) {
                for (WLMessage m : message.WLMessageList) {
                    comments.add(m.getSender().getId() + ":" + m.getMessageContent());
                }
            }

            public void onWatcher(RoomInfo roomInfo) {
            }

            public void onRequest(int type, Object data) {
                if (type == 1) {
                    replies.add((Integer) data);
                }
            }
        }, null);
        presenter.setOnCloseRoomPopup(new BaseLiveOperationPresenter.onCloseRoomPopup() {
            public void closeRoomPopup() {
                popups.add("room");
            }

            public void forbiddenWordsPopup() {
                popups.add("banned");
            }

            public void closeCommentPopup() {
                popups.add("comments closed");
            }
        });
        presenter.onCreate(new BaseLiveDataBean("live", 2, 1001));
        await(presenter::isConnect);
        presenter.joinRoom(room);
    }

    @After
    public void tearDown() throws Exception {
        presenter.onDestroy();
        System.clearProperty("live.server");
        System.clearProperty("live.socket.url");
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindingTheCallbacksAgainLeavesOneNetworkReceiver() {
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).size();
        presenter.setLiveOperationPresenterListener(presenter.mLiveRequestCallback, null);
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).size());
    }

    @Test
    public void aSentCommentComesBackInTheRoomsCommentList() throws Exception {
        presenter.sendComment(room, "主播好", "", 2, null);
        // the comment comes back over the room's socket, the send's reply over HTTP: either may come first
        await(() -> !comments.isEmpty() && !replies.isEmpty());
        assertEquals("[u1:主播好]", comments.toString());
        assertEquals("[0]", replies.toString());
        assertEquals(0, popups.size());
    }

    @Test
    public void aCommentInARoomWithCommentsClosedOpensThatPopup() throws Exception {
        HttpURLConnection stop = (HttpURLConnection) new URL(server.httpUrl() + "/live/stop").openConnection();
        stop.setDoOutput(true);
        try (OutputStream out = stop.getOutputStream()) {
            out.write("authtoken=ppu-anchor&appid=1001&channel_id=77".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, stop.getResponseCode());

        presenter.sendComment(room, "主播好", "", 2, null);
        await(() -> !popups.isEmpty());
        assertEquals("[305]", replies.toString());
        assertEquals("[comments closed]", popups.toString());
        assertEquals(0, comments.size());
    }
}
