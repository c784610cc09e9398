package com.example.zenvelor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;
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
public class TranscodingActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<TranscodingActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static String text(TranscodingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anOversizedSourceIsHalvedAndItsLimitsHold() throws Exception {
        String path = TemplateTranscodingActivityTest.video(folder, 3840, 2160, 8000000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranscodingActivity.class);
        intent.putExtra("ResoucevideoPath", path);
        controller = Robolectric.buildActivity(TranscodingActivity.class, intent).setup();
        TranscodingActivity activity = controller.get();

        assertEquals("原始3840", text(activity, R.id.transcoding_src_width));
        assertEquals("1920", text(activity, R.id.edit_dst_width));
        assertEquals("1080", text(activity, R.id.edit_dst_height));
        assertEquals("3000000", text(activity, R.id.edit_dst_bitrate));

        ((EditText) activity.findViewById(R.id.edit_dst_width)).setText("4000");
        assertEquals("转码导出的宽或高不能超过原分辨率！", ShadowToast.getTextOfLatestToast());
        assertEquals("3840", text(activity, R.id.edit_dst_width));

        ((EditText) activity.findViewById(R.id.edit_dst_bitrate)).setText("6000000");
        assertEquals("转码导出的码率不能大于5000kbps！", ShadowToast.getTextOfLatestToast());
        assertEquals("3000000", text(activity, R.id.edit_dst_bitrate));
    }

    @Test
    public void aSourceWithoutBitrateOrRotationTagsOpens() throws Exception {
        String path = folder.newFile("source.mp4").getPath();
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720), new byte[16]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranscodingActivity.class);
        intent.putExtra("ResoucevideoPath", path);
        controller = Robolectric.buildActivity(TranscodingActivity.class, intent).setup();
        TranscodingActivity activity = controller.get();

        assertEquals("原始1280", text(activity, R.id.transcoding_src_width));
        assertEquals("720", text(activity, R.id.edit_dst_height));
    }
}
