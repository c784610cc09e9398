package com.dortefen.wbvideoandroidapp.baselive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.dortefen.wbvideoandroidapp.baselive.livemanager.RunnableManager;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncListener;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.soldavik.live.bean.Anchor;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.ShadowWLiveRequestKit;
import com.zenvelor.pushrequest.api.WLiveRequestKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.live.LiveServer;

/**
 * The base live screens' request manager against the live server stand-in: the signed-in user's
 * token from the user centre goes with each request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWLiveRequestKit.class)
public class WBLiveHttpManagerTest {
    private final LiveServer server = new LiveServer();
    private final Map<Integer, Object> results = new ConcurrentHashMap<>();
    private CountDownLatch done;
    private WBLiveHttpManager manager;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("live.server", server.httpUrl());
        System.setProperty("live.socket.url", server.socketUrl());
        Application app = RuntimeEnvironment.getApplication();
        ContextManager.getInstance().init(app);
        AccountManagerEX.init(app);
    }

    @After
    public void tearDown() throws Exception {
        if (manager != null) {
            manager.releaseHttpManager();
        }
        System.clearProperty("live.server");
        System.clearProperty("live.socket.url");
        server.stop();
    }

    private void open() {
        manager = new WBLiveHttpManager(new SyncListener() {
            @Override
            public void onSyncComplete(int syncTag, Object object) {
                results.put(syncTag, object == null ? "null" : object);
                done.countDown();
            }

            @Override
            public void onSyncError(int syncTag, int errorCode, String errorMessage) {
                results.put(syncTag, errorCode);
                done.countDown();
            }
        }, new WLiveRequestKit.MessageListener() {
            @Override
            public void onMessageReceived(MessageList messages) {
            }

            @Override
            public void onSessionStatusChanged(int status) {
            }

            @Override
            public void onRoomInfoReceived(RoomInfo roomInfo) {
            }
        }, 1001, "live", 2, new Anchor("小王", ""));
        manager.startWSRequest();
    }

    private Object await(int tag) throws InterruptedException {
        done.await(10, TimeUnit.SECONDS);
        return results.get(tag);
    }

    @Test
    public void aSentCommentIsInTheRoomsCommentList() throws Exception {
        AccountManagerEX.getInstance().updateKeyIno("ppu-anchor", "u1", "", "");
        open();
        done = new CountDownLatch(1);
        manager.sendComment("77", "欢迎光临", "", 2, null);
        assertEquals(0, await(RunnableManager.SEND_COMMENT_TAG));

        done = new CountDownLatch(1);
        manager.getCommnetList("77", "", 0, null, 0, null);
        Object list = await(RunnableManager.GET_COMMENT_LIST_TAG);
        assertNotNull(list);
        MessageList messages = (MessageList) list;
        assertEquals(1, messages.WLMessageList.size());
        assertEquals("欢迎光临", messages.WLMessageList.get(0).getMessageContent());
        assertEquals("u1", messages.WLMessageList.get(0).getSender().getId());
    }

    @Test
    public void withNoSignedInUserTheServerRefusesTheComment() throws Exception {
        AccountManagerEX.getInstance().clearAll();
        open();
        done = new CountDownLatch(1);
        manager.sendComment("77", "欢迎光临", "", 2, null);
        Object code = await(RunnableManager.SEND_COMMENT_TAG);
        assertNotNull(code);
        org.junit.Assert.assertNotEquals(0, code);
    }
}
