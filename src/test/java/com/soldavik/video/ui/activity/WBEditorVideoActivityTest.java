package com.soldavik.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.soldavik.R;
import com.utils.StartedActivities;
import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.codec.FFMpegCodecGeneratorRegister;
import com.zenvelor.mediacodec.MediaCodecGeneratorRegister;
import com.zenvelor.timeline.TimelineGeneratorRegister;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The editor of a recorded shop video: its filter panel, and 下一步 that exports the video with its cover. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class WBEditorVideoActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // what the application registers when it starts
        TimelineGeneratorRegister.register();
        ActionGeneratorRegister.register();
        FFMpegCodecGeneratorRegister.register();
        MediaCodecGeneratorRegister.register();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A 48x64 clip of 15 s, as the recorder leaves it; its first frame is the default cover (300x480). */
    private WBEditorVideoActivity open() throws Exception {
        File clip = folder.newFile("shop.mp4");
        DataSource source = DataSource.toDataSource(clip.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "48");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addScaledFrame(source, 0, 300, 480, Bitmap.createBitmap(300, 480, Bitmap.Config.ARGB_8888));
        return activities.start(WBEditorVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WBEditorVideoActivity.class).putExtra("videoPath", clip.getPath()));
    }

    @Test
    public void theFilterPanelOpensAndCloses_andNextExportsWithTheFirstFrameAsCover() throws Exception {
        WBEditorVideoActivity editor = open();
        assertEquals(View.VISIBLE, editor.mTopLayout.getVisibility());
        assertEquals(View.GONE, editor.mExportLoding.getVisibility());

        editor.mChoiceFilterImageView.performClick();
        assertEquals(View.VISIBLE, editor.mSelectFilterView.getVisibility());
        assertEquals(View.GONE, editor.mTopLayout.getVisibility());
        assertEquals(View.GONE, editor.mChoiceBottomLayout.getVisibility());
        editor.findViewById(R.id.wbvideoapp_filter_commonview_cancel).performClick();
        assertEquals(View.GONE, editor.mSelectFilterView.getVisibility());
        assertEquals(View.VISIBLE, editor.mTopLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.mChoiceBottomLayout.getVisibility());

        editor.mNextImageview.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the export runs, the buttons wait for it, and the cover is saved beside it
        assertEquals(View.VISIBLE, editor.mExportLoding.getVisibility());
        assertFalse(editor.mNextImageview.isEnabled());
        assertFalse(editor.mCancelImageview.isEnabled());
        File[] covers = new File(editor.getExternalFilesDir(""), "zenvelor_app_cover").listFiles();
        assertEquals(1, covers.length);
        assertTrue(covers[0].length() > 0);
    }

    @Test
    public void theEditorOpensWhileSharedStorageIsNotMounted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        WBEditorVideoActivity editor = open();
        assertEquals(View.VISIBLE, editor.mTopLayout.getVisibility());
        assertFalse(editor.isFinishing());
    }
}
