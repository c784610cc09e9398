package com.soldavik.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.UserUtils;
import com.zenvelor.pushrequest.api.ShadowWLiveRequestKit;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowDialog;

import standin.live.LiveServer;

/**
 * The anchor's push screen against the live server stand-in: it opens the room through the
 * request kit, hears a viewer's visit and comments, and leaving through the close dialog closes the room.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowWLiveRequestKit.class)
public class WBLivePusherActivityTest {
    private static final long APP_ID = 1001;
    private static final long CHANNEL = 88;

    private final LiveServer server = new LiveServer();
    private final RoomViewer viewer = new RoomViewer(server, APP_ID, CHANNEL);
    private ActivityController<WBLivePusherActivity> controller;

    @Before
    public void setUp() throws Exception {
        RoomViewer.startApp(server, "ppu-anchor");
        UserUtils.setUserId(RuntimeEnvironment.getApplication(), "u1");
        UserUtils.setName(RuntimeEnvironment.getApplication(), "店长");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        UserUtils.setName(RuntimeEnvironment.getApplication(), "");
        RoomViewer.stopApp(server);
    }

    private WBLivePusherActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBLivePusherActivity.class)
                .putExtra(WBLivePusherActivity.PUSH_URL, "rtmp://127.0.0.1/live/88")
                .putExtra(WBLivePusherActivity.TITLE, "新品试吃")
                .putExtra(WBLivePusherActivity.APPID, APP_ID)
                .putExtra(WBLivePusherActivity.BIZ, "live")
                .putExtra(WBLivePusherActivity.SOURCE, 2L)
                .putExtra(WBLivePusherActivity.CHANNEL_ID, CHANNEL)
                .putExtra(WBLivePusherActivity.FRAME_RATE, 15)
                .putExtra(WBLivePusherActivity.BIT_RATE, 800 * 1000);
        controller = Robolectric.buildActivity(WBLivePusherActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void aViewersCommentsAndVisitReachTheAnchor() throws Exception {
        WBLivePusherActivity activity = open();
        RoomViewer.await(() -> viewer.users().length() == 1);
        viewer.join();
        assertEquals(0, viewer.comment("主播好"));
        assertEquals(0, viewer.comment("这个怎么卖"));

        // pushed to the anchor's socket: both comments, under the name the viewer came in with, and the two in the room
        RoomViewer.await(() -> activity.mCommentList.getAdapter().getCount() == 2);
        View row = activity.mCommentList.getAdapter().getView(1, null, activity.mCommentList);
        assertEquals("小李:  这个怎么卖",
                ((TextView) row.findViewById(R.id.wbvideoapp_comment_item_conent)).getText().toString());
        assertEquals("2人浏览", activity.mWatchCount.getText().toString());
    }

    @Test
    public void startsTheLiveAndTheCloseDialogEndsIt() throws Exception {
        WBLivePusherActivity activity = open();
        assertEquals("新品试吃", activity.mLiveTitle.getText().toString());

        // The anchor is in the room on the server, with the profile the screen sends.
        RoomViewer.await(() -> viewer.users().length() == 1);
        JSONArray users = viewer.users();
        assertEquals(1, users.length());
        assertEquals("店长", new JSONObject(users.getJSONObject(0).getString("ext_json")).getString("nickname"));
        assertEquals(0, viewer.comment("主播好"));

        activity.mCloseLive.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出直播吗?", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_sure).performClick();

        RoomViewer.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(LiveServer.ROOM_CLOSED, viewer.comment("还在吗"));
    }
}
