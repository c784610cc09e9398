package com.soldavik.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.loginsdk.ticket.impl.TicketManager;
import com.soldavik.R;
import com.soldavik.live.bean.LiveListBean;
import com.soldavik.live.utils.PlayUtils;
import com.zenvelor.pushrequest.api.ShadowWLiveRequestKit;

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

import java.time.Duration;
import java.util.Arrays;

import standin.live.LiveServer;

/**
 * The live watch screen against the live server stand-in: it connects the room's socket, joins the
 * room through the request kit and shows the comments that the server pushes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowWLiveRequestKit.class)
public class WBLivePlayActivityTest {
    private static final long APP_ID = 1001;
    private static final long CHANNEL = 77;

    private final LiveServer server = new LiveServer();
    private final RoomViewer viewer = new RoomViewer(server, APP_ID, CHANNEL);
    private ActivityController<WBLivePlayActivity> controller;

    @Before
    public void setUp() throws Exception {
        RoomViewer.startApp(server, "ppu-viewer");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RoomViewer.stopApp(server);
    }

    private static LiveListBean live(String title) {
        LiveListBean bean = new LiveListBean();
        bean.channelId = CHANNEL;
        bean.title = title;
        bean.status = "NORMAL";
        bean.extJson = "{\"nickname\":\"小王\",\"head_pic\":\"\"}";
        bean.createTime = System.currentTimeMillis();
        return bean;
    }

    private WBLivePlayActivity open() {
        return open(live("新店开张"));
    }

    private WBLivePlayActivity open(LiveListBean... lives) {
        PlayUtils.getInstance().setLiveVideoList(Arrays.asList(lives));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBLivePlayActivity.class)
                .putExtra("position", 0).putExtra("appid", APP_ID).putExtra("biz", "live").putExtra("source", 2L);
        controller = Robolectric.buildActivity(WBLivePlayActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void joinsTheRoomAndShowsAPushedComment() throws Exception {
        View page = open().mRecyclerView.getChildAt(0);
        assertEquals("新店开张", ((TextView) page.findViewById(R.id.wbvideoapp_live_item_title)).getText().toString());

        TextView watching = page.findViewById(R.id.wbvideoapp_live_item_watch_count);
        RoomViewer.await(() -> "1人正在浏览".equals(watching.getText().toString()));
        assertEquals("1人正在浏览", watching.getText().toString());

        assertEquals(0, viewer.comment("欢迎光临"));
        ListView comments = page.findViewById(R.id.wbvideoapp_live_item_comment_list);
        RoomViewer.await(() -> comments.getAdapter().getCount() == 1);
        ListAdapter adapter = comments.getAdapter();
        assertEquals(1, adapter.getCount());
        TextView line = adapter.getView(0, null, comments).findViewById(R.id.wbvideoapp_comment_item_conent);
        assertTrue(line.getText().toString(), line.getText().toString().endsWith("欢迎光临"));
    }

    @Test
    public void aRoomThatStopsShowsTheEndOfTheLive() throws Exception {
        View page = open().mRecyclerView.getChildAt(0);
        TextView watching = page.findViewById(R.id.wbvideoapp_live_item_watch_count);
        RoomViewer.await(() -> "1人正在浏览".equals(watching.getText().toString()));

        viewer.post("/live/stop", "userid=anchor");
        viewer.join();
        View finished = page.findViewById(R.id.wbvideoapp_live_item_finish);
        RoomViewer.await(() -> finished.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, finished.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.wbvideoapp_live_item_online).getVisibility());
        assertEquals("2次浏览", ((TextView) page.findViewById(R.id.wbvideoapp_finishlive_browsecount)).getText().toString());
    }

    @Test
    public void swipingToTheNextLiveLeavesTheRoomAndJoinsTheNext() throws Exception {
        LiveListBean next = live("第二场");
        next.channelId = CHANNEL + 1;
        WBLivePlayActivity activity = open(live("新店开张"), next);
        TextView watching = activity.mRecyclerView.getChildAt(0).findViewById(R.id.wbvideoapp_live_item_watch_count);
        RoomViewer.await(() -> "1人正在浏览".equals(watching.getText().toString()));

        activity.mRecyclerView.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RoomViewer nextRoom = new RoomViewer(server, APP_ID, CHANNEL + 1);
        RoomViewer.await(() -> nextRoom.users().length() == 1 && viewer.users().length() == 0);
        assertEquals(1, nextRoom.users().length());
        assertEquals(0, viewer.users().length());
    }

    @Test
    public void aViewerWithoutTicketIsNotLetIn() throws Exception {
        TicketManager.getInstance().clearAllTickets();
        open();
        RoomViewer.await(() -> "加入房间失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入房间失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, viewer.users().length());
    }
}
