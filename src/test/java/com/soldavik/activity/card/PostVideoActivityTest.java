package com.soldavik.activity.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.dortefen.wos.WUploadManager;
import com.soldavik.R;
import com.soldavik.bean.card.CardVideoEntity;
import com.soldavik.hychat.util.UIKitEnvi;
import com.utils.CompressImageUtil;
import com.utils.MainLooperWaits;
import com.utils.StartedActivities;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.MerchantServer;
import standin.merchant.UploadRoutes;

/**
 * The publish screen of a shop video: a publish without a video is refused; a publish puts the
 * compressed cover to the upload address it asked for, then the video into the storage with its token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class PostVideoActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        UIKitEnvi.initialize(RuntimeEnvironment.getApplication());
        // the file upload SDK, as the app's start sets it up after the privacy consent
        WUploadManager.get().init(RuntimeEnvironment.getApplication(), true);
    }

    @Test
    public void aPublishWithoutAVideoIsRefused() {
        PostVideoActivity screen = activities.start(PostVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostVideoActivity.class));
        screen.findViewById(R.id.bt_goods_publish_save).performClick();
        assertEquals("请先选择需要上传的视频", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // a video without its thumbnail leaves the screen without a video as well
        screen.onNewIntent(new Intent().putExtra("postVideoPath", "/sdcard/a.mp4"));
        screen.findViewById(R.id.bt_goods_publish_save).performClick();
        assertEquals("请先选择需要上传的视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPublishPutsTheCoverThenTheVideoIntoTheStorage() throws Exception {
        MerchantServer server = new MerchantServer();
        UploadRoutes uploads = UploadRoutes.install(server);
        String base = server.start();
        try {
            File cover = folder.newFile("cover.png");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            File video = folder.newFile("a.mp4");
            Files.write(video.toPath(), "a shop's video".getBytes());
            PostVideoActivity screen = activities.start(PostVideoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PostVideoActivity.class));
            screen.onNewIntent(new Intent().putExtra("postVideoPath", video.getPath()).putExtra("postVideoThumbPath", cover.getPath()));
            screen.findViewById(R.id.bt_goods_publish_save).performClick();

            // the cover goes to the upload address it asked for, the video to the storage with its token
            MainLooperWaits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            MerchantServer.Call put = server.received().stream().filter(c -> "PUT".equals(c.method)).findFirst().get();
            byte[] compressed = Files.readAllBytes(CompressImageUtil.getPhotoCacheDir(RuntimeEnvironment.getApplication(), cover).toPath());
            assertArrayEquals(compressed, uploads.file(put.path));
            CardVideoEntity published = (CardVideoEntity) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    .getSerializableExtra("videoEntity");
            assertArrayEquals(Files.readAllBytes(video.toPath()), uploads.file(published.getVideoUrl().substring(base.length())));
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
