package com.soldavik.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldavik.R;
import com.soldavik.activity.mycenter.VideoPlayActivity;
import com.soldavik.bean.card.CardVideoEntity;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.MerchantServer;
import standin.merchant.VideoRoutes;

/** Publishing a video on a post, and moving a published video to another post. */
@RunWith(RobolectricTestRunner.class)
public class VideoSelectPublishActivityTest {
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

    private VideoSelectPublishActivity open() {
        CardVideoEntity video = new CardVideoEntity();
        video.setVideoUrl("https://wos.example/video/v1.mp4");
        video.setFirstFrameUrl("https://pic.example/v1.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSelectPublishActivity.class)
                .putExtra("videoEntity", video);
        return activities.start(VideoSelectPublishActivity.class, intent);
    }

    /** The post row whose title is title (its clickable root). */
    private static View row(VideoSelectPublishActivity screen, String title) {
        View text = ViewTexts.withText(screen.findViewById(R.id.rv_video), title);
        return text == null ? null : (View) text.getParent();
    }

    @Test
    public void theVideoIsPublishedOnThePostChosen() throws Exception {
        routes.addPost(11, "家电维修", 1, "").addPost(12, "空调清洗", 3, "图片不清晰请重新上传");
        VideoSelectPublishActivity screen = open();
        MainLooperWaits.until(() -> row(screen, "空调清洗") != null);
        // a refused post shows the start of its reason
        assertNotNull(ViewTexts.withText(screen.findViewById(R.id.rv_video), "审核失败(图片不清晰请重...)"));

        row(screen, "空调清洗").performClick();
        screen.findViewById(R.id.rl_ok).performClick();
        MainLooperWaits.until(() -> routes.videos().size() == 1);
        JsonObject video = routes.videos().get(0);
        assertEquals("12", video.get("infoId").getAsString());
        assertEquals("https://wos.example/video/v1.mp4", video.get("videoUrl").getAsString());
        assertEquals("https://pic.example/v1.jpg", video.get("firstFrameUrl").getAsString());
        assertEquals(2, video.get("state").getAsInt());
        MainLooperWaits.until(screen::isFinishing);
        assertEquals("发布视频成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoPostNothingIsPublishedAndThePlayButtonPlaysTheVideo() throws Exception {
        VideoSelectPublishActivity screen = open();
        MainLooperWaits.until(() -> server.received().size() >= 1);
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.rl_ok).performClick();
        assertEquals("没有可选的帖子，请先发布帖子", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://wos.example/video/v1.mp4", play.getStringExtra("videoPath"));
        for (MerchantServer.Call call : server.received()) {
            assertFalse(call.path.endsWith("publishvideo"));
        }
    }

    /** The same post list on the screen that moves a published video to another post (the 修改 of the video list). */
    @Test
    public void theVideoMovesToThePostChosenAndStaysWhenTheSameOneIsKept() throws Exception {
        routes.addPost(11, "家电维修", 1, "").addPost(12, "空调清洗", 1, "");
        long id = routes.addVideo(12, 1, "https://wos.example/v.mp4", "");
        CardVideoEntity video = new CardVideoEntity();
        video.setId(id);
        video.setVideoUrl("https://wos.example/v.mp4");
        VideoSelectCardActivity screen = activities.start(VideoSelectCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoSelectCardActivity.class).putExtra("videoEntity", video));
        View list = screen.findViewById(R.id.rv_video);
        MainLooperWaits.until(() -> ViewTexts.withText(list, "家电维修") != null);

        // the post the video is on comes first and is chosen: keeping it sends nothing
        int calls = server.received().size();
        screen.findViewById(R.id.rl_ok).performClick();
        assertEquals("该视频已关联在该帖子下", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.received().size());

        ((View) ViewTexts.withText(list, "家电维修").getParent()).performClick();
        screen.findViewById(R.id.rl_ok).performClick();
        MainLooperWaits.until(() -> "11".equals(routes.videos().get(0).get("infoId").getAsString()));
        MainLooperWaits.until(() -> "关联帖子成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
