package com.wb.wbvideoandroidapp.multilive.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.utils.PlayUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.google.gson.Gson;
import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;
import com.utils.UserUtils;
import com.wb.wbvideoandroidapp.multilive.R;
import com.zenvelor.pushrequest.api.ShadowWLiveRequestKit;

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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.live.LiveServer;
import standin.merchant.MerchantServer;

/**
 * Watching a multi-anchor live room: the player page opens by its route on the room the list handed over, asks
 * for the room's channel, joins the room and shows its notice in the comment list; a comment typed
 * in the comment box goes to the room and comes back into that list. While the room's comments are
 * closed (1008) the box doesn't open and the closed notice shows; reopened (1009), it opens again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowWLiveRequestKit.class, instrumentedPackages = "com.umeng")
public class WBMultiPlayActivityTest {
    private final LiveServer live = new LiveServer();
    private final MerchantServer merchant = new MerchantServer();
    private ActivityController<WBMultiPlayActivity> controller;

    @Before
    public void setUp() throws Exception {
        live.start();
        System.setProperty("live.server", live.httpUrl());
        System.setProperty("live.socket.url", live.socketUrl());
        merchant.route("/app.example/app/customer/live/getChannel", call -> "{\"data\":{\"channel\":{\"channelId\":"
                + call.param("channelId") + ",\"token\":\"ppu-viewer\",\"notice\":\"欢迎来到新品直播间\"}}}");
        merchant.start();
        Application app = RuntimeEnvironment.getApplication();
        TestARouter.init();
        TestLibraryDistribute.install();
        ContextManager.getInstance().init(app);
        AccountManagerEX.init(app);
        UserUtils.setUserId(app, "u1");
        // the login as the list stores it before it opens the player
        AccountManagerEX.getInstance().storeLoginInfo("u1", "ppu-viewer", "小王");
        LiveListBean room = new Gson().fromJson("{\"channel_id\":\"77\",\"channel_title\":\"新品直播\",\"live_source\":2,"
                + "\"playUrl\":[\"rtmp://127.0.0.1/live/77\"],\"anchor\":{\"nickname\":\"主播A\",\"head_pic\":\"\"}}", LiveListBean.class);
        PlayUtils.getInstance().setLiveVideoList(new ArrayList<>(Collections.singletonList(room)));
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        merchant.stop();
        System.clearProperty("live.server");
        System.clearProperty("live.socket.url");
        live.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.wbvideoapp_comment_item_conent);
            rows.add(content.getText().toString());
        }
        return rows;
    }

    /** Opens the player on room 77 and waits until it has joined the room (its notice is listed). */
    private WBMultiPlayActivity openRoom() throws InterruptedException {
        // the live list's jump opens the player by its route, with these extras
        ARouter.getInstance().build("/multilive/player/activity/WBMultiPlayActivity").withInt("position", 0)
                .withString("title", "新品直播").withString("biz", "live").withLong("source", 2L)
                .withLong("appid", 1001L).withString("channelId", "77").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WBMultiPlayActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(WBMultiPlayActivity.class, intent).setup();
        WBMultiPlayActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.wbvideoapp_live_item_comment_list) != null
                && ((RecyclerView) activity.findViewById(R.id.wbvideoapp_live_item_comment_list)).getChildCount() > 0);
        return activity;
    }

    /** Another client of the room pushes a message of this type into it. */
    private void push(int type, String text) throws Exception {
        JSONObject message = new JSONObject().put("sender_id", "admin").put("sender_biz", "live").put("sender_source", 2)
                .put("msg_type", type).put("content", new JSONObject().put("msg", text));
        String form = "authtoken=ppu-admin&appid=1001&channel_id=77&comment=" + URLEncoder.encode(message.toString(), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(live.httpUrl() + "/live/comment/push").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void theRoomsNoticeShowsAndASentCommentComesBackIntoTheList() throws Exception {
        WBMultiPlayActivity activity = openRoom();
        RecyclerView comments = activity.findViewById(R.id.wbvideoapp_live_item_comment_list);
        assertEquals("新品直播", ((TextView) activity.findViewById(R.id.wbvideoapp_live_item_title)).getText().toString());
        assertEquals("[欢迎来到新品直播间]", rows(comments).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.multi_pop_prompt_view).getVisibility());

        activity.findViewById(R.id.wbvideoapp_live_item_comment_edittext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog box = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("123")).getDialog();
        ((EditText) box.findViewById(R.id.wbvideoapp_face_content_comment)).setText("主播好");
        box.findViewById(R.id.publish_face_comment).performClick();

        await(() -> comments.getChildCount() > 1);
        List<String> rows = rows(comments);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).endsWith("：主播好"));
    }

    @Test
    public void whileTheRoomsCommentsAreClosedTheCommentBoxStaysShut() throws Exception {
        WBMultiPlayActivity activity = openRoom();
        View entry = activity.findViewById(R.id.wbvideoapp_live_item_comment_edittext);
        View closedNotice = activity.findViewById(R.id.comment_view);

        push(1008, "");
        await(() -> closedNotice.getVisibility() == View.VISIBLE);
        assertEquals("评论功能已关闭", ((TextView) closedNotice.findViewById(R.id.commentview_textview)).getText().toString());
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("123"));

        push(1009, "");
        push(2, "评论已开启");
        RecyclerView comments = activity.findViewById(R.id.wbvideoapp_live_item_comment_list);
        await(() -> rows(comments).size() > 1);
        assertEquals("[欢迎来到新品直播间, admin：评论已开启]", rows(comments).toString());
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("123"));
    }

    @Test
    public void aGoodsMessageShowsItsCardUntilThatGoodIsTakenDown() throws Exception {
        WBMultiPlayActivity activity = openRoom();
        View card = activity.findViewById(R.id.living_good);
        assertEquals(View.GONE, card.getVisibility());

        // the anchor puts a good up (goods messages are type 3001), then takes another one down
        push(3001, "{\"type\":1,\"id\":\"g1\",\"ext\":{\"image_url\":\"\",\"desc_url\":\"https://shop.example/g1\"}}");
        await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.getVisibility());
        push(3001, "{\"type\":2,\"id\":\"g2\"}");
        push(2, "看看这件");
        RecyclerView comments = activity.findViewById(R.id.wbvideoapp_live_item_comment_list);
        await(() -> rows(comments).size() > 1);
        assertEquals(View.VISIBLE, card.getVisibility());

        push(3001, "{\"type\":2,\"id\":\"g1\"}");
        await(() -> card.getVisibility() == View.GONE);
        assertEquals(View.GONE, card.getVisibility());
    }
}
