package com.example.zenvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TemplateTranscodingActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<TemplateTranscodingActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    static String video(TemporaryFolder folder, int width, int height, int bitrate) throws Exception {
        String path = folder.newFile("source.mp4").getPath();
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height), new byte[16]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "" + bitrate);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        return path;
    }

    private TemplateTranscodingActivity launch(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateTranscodingActivity.class);
        intent.putExtra("ResoucevideoPath", path);
        controller = Robolectric.buildActivity(TemplateTranscodingActivity.class, intent).setup();
        return controller.get();
    }

    private static String text(TemplateTranscodingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSourceWithinTheTemplateIsReportedDoneWithoutTranscoding() throws Exception {
        String path = video(folder, 1280, 720, 2000000);
        TemplateTranscodingActivity activity = launch(path);
        assertEquals("1280", text(activity, R.id.tem_transcoding_src_width));

        activity.findViewById(R.id.transcoding_operate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("不需要转码", text(activity, R.id.transcoding_progress));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transcoding_result).getVisibility());
        assertEquals(" " + path, text(activity, R.id.video_path));
        assertEquals("预览", ((Button) activity.findViewById(R.id.transcoding_operate)).getText().toString());
        assertTrue(!activity.findViewById(R.id.tem_video_bitrate).isEnabled());
    }

    @Test
    public void aSourceWithoutAVideoTrackIsRefusedAndThePageCloses() throws Exception {
        String path = folder.newFile("voice.m4a").getPath();
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), new byte[16]);
        TemplateTranscodingActivity activity = launch(path);

        assertEquals("此视频没有视频track，无法转码！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingTheSmallerRangeScalesTheShortSideAndCapsTheBitrate() throws Exception {
        TemplateTranscodingActivity activity = launch(video(folder, 1920, 1080, 8000000));

        activity.findViewById(R.id.switch_tem).performClick();
        activity.findViewById(R.id.range_tem_click).performClick();
        activity.findViewById(R.id.switch_range_480).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("480", text(activity, R.id.video_standard));
        assertEquals("852", text(activity, R.id.tem_edit_dst_width));
        assertEquals("480", text(activity, R.id.tem_edit_dst_height));
        assertEquals("1200000", text(activity, R.id.tem_edit_dst_bitrate));
    }
}
