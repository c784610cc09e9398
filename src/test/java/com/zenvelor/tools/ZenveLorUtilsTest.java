package com.zenvelor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * A video's cover frame: the asked size turns to follow the video's orientation (rotation
 * included), and a time past the end gives no frame.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenveLorUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String path;

    @Before
    public void landscapeVideoShotTurned() throws Exception {
        path = folder.newFile("clip.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // the frame the retriever gives at 1 s when asked for a portrait 180x320
        ShadowMediaMetadataRetriever.addScaledFrame(DataSource.toDataSource(path), 1000 * 1000, 180, 320,
                Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void aLandscapeRequestOnAPortraitVideoIsTurned() {
        Bitmap cover = ZenveLorUtils.getFrameAtTime(path, 1000, 320, 180);

        assertEquals(180, cover.getWidth());
        assertEquals(320, cover.getHeight());
        assertNull(ZenveLorUtils.getFrameAtTime(path, 3001, 320, 180));
    }
}
