package com.soldavik.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.MerchantServer;
import standin.merchant.VideoRoutes;

/** A post's videos: the publish rule page opens them; a video is deleted; publishing stops at the post's limit. */
@RunWith(RobolectricTestRunner.class)
public class CardVideoActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    private final MerchantServer server = new MerchantServer();
    private VideoRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = VideoRoutes.install(server);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int rows(View root) {
        ViewGroup list = root.findViewById(R.id.rv_video);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += list.getChildAt(i).findViewById(R.id.tv_delete) != null ? 1 : 0;
        }
        return rows;
    }

    @Test
    public void theRulePageOpensThePostsVideosAndOneIsDeletedThenPublishingStopsAtTheLimit() throws Exception {
        routes.addPost(21, "家电维修", 3, "图片不清晰请重新上传").addPost(22, "空调清洗", 1, "");
        routes.addVideo(21, 1, "https://wos.example/a.mp4", "");
        routes.addVideo(22, 1, "https://wos.example/b.mp4", "");
        routes.addVideo(21, 2, "https://wos.example/c.mp4", "");
        routes.setMaxVideoNum(21, 2);

        // the publish rule page, as the post list opens it: the post's fields under PARAMS.params
        HashMap<String, Object> post = new HashMap<>();
        post.put("infoId", "21");
        post.put("title", "家电维修");
        post.put("auditState", 3);
        post.put("auditFailMsg", "图片不清晰请重新上传");
        post.put("addDate", "2026-12-01");
        post.put("pv", 35);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", post);
        VideoPublishRuleActivity rule = activities.start(VideoPublishRuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPublishRuleActivity.class).putExtra("PARAMS", params));
        rule.findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(rule).getNextStartedActivity();
        assertEquals(CardVideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(rule.isFinishing());

        CardVideoActivity screen = activities.start(CardVideoActivity.class, next);
        View root = screen.findViewById(android.R.id.content);
        // the post's two videos, not the other post's
        MainLooperWaits.until(() -> rows(root) == 2);
        assertEquals("家电维修", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(ViewTexts.withText(root, "审核失败(图片不清晰请重...)"));
        assertNotNull(ViewTexts.withText(root, "审核通过"));

        // with two videos the post is at its limit
        screen.findViewById(R.id.rl_ok).performClick();
        MainLooperWaits.until(() -> "该帖子下发布的视频已达上限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        View waiting = (View) ViewTexts.withText(root, "待审核").getParent();
        waiting.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_sure).performClick();
        MainLooperWaits.until(() -> routes.videos().get(2).get("state").getAsInt() == 4);
        MainLooperWaits.until(() -> rows(root) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(ViewTexts.withText(root, "待审核"));

        // one video left: publishing opens the publish screen for this post
        screen.findViewById(R.id.rl_ok).performClick();
        MainLooperWaits.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(21L, publish.getLongExtra("infoId", 0));
    }

    @Test
    public void aPublishSwitchThatFailsIsAnsweredAsRefusedNotAsAFailedDelete() throws Exception {
        routes.addPost(21, "家电维修", 1, "");
        server.route("/api.merchant.example/app/video/getpublishswitch", call -> null);
        CardVideoActivity screen = activities.start(CardVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardVideoActivity.class).putExtra("infoId", "21"));

        screen.findViewById(R.id.rl_ok).performClick();
        MainLooperWaits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该帖子下发布的视频已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPageOpenedWithoutThePostLoadsItsVideosFromThePlaceholder() throws Exception {
        routes.addPost(21, "家电维修", 1, "");
        routes.addVideo(21, 1, "https://wos.example/a.mp4", "");
        CardVideoActivity screen = activities.start(CardVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardVideoActivity.class).putExtra("infoId", "21"));
        View root = screen.findViewById(android.R.id.content);

        root.findViewById(R.id.ll_no_video).performClick();
        MainLooperWaits.until(() -> rows(root) == 1);
    }
}
