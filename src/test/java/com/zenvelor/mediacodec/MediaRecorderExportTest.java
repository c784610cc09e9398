package com.zenvelor.mediacodec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.Surface;

import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.codec.FFMpegCodecGeneratorRegister;
import com.zenvelor.editor.Editor;
import com.zenvelor.editor.EditorErrorConstant;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.IEditorListener;
import com.zenvelor.timeline.TimelineGeneratorRegister;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 导出格式 1：编辑器把时间轴逐帧交给注册名 "MediaRecorder" 的 MediaCodec 编码器，经 MediaMuxer 写出。
 * Robolectric 的编码器把收到的 YUV 原样当作输出，它的 MediaMuxer 把样本数据依次写进文件。
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRecorderExportTest {
    private static final int SIZE = 64;
    private static final int FRAME_BYTES = SIZE * SIZE * 3 / 2;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Object> results = new ArrayList<>();

    @Before
    public void registerSdk() {
        TimelineGeneratorRegister.register();
        ActionGeneratorRegister.register();
        FFMpegCodecGeneratorRegister.register();
        MediaCodecGeneratorRegister.register();
    }

    private final List<MediaFormat> configured = new ArrayList<>();

    private void addAvcEncoder(int colorFormat) {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, SIZE, SIZE);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(true).setColorFormats(new int[]{colorFormat}).build())
                .build());
        ShadowMediaCodec.addEncoder("test.avc.encoder", new ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        out.put(in);
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        configured.add(format);
                    }
                }));
    }

    private JSONObject twoImages() throws Exception {
        JSONArray images = new JSONArray()
                .put(new JSONObject().put("id", "a").put("path", folder.newFile("a.png").getPath()))
                .put(new JSONObject().put("id", "b").put("path", folder.newFile("b.png").getPath()));
        JSONArray stages = new JSONArray().put(imageStage("a", 200)).put(imageStage("b", 100));
        return new JSONObject()
                .put("resource", new JSONObject().put("video", new JSONArray()).put("image", images)
                        .put("text", new JSONArray()).put("audio", new JSONArray()))
                .put("timeline", new JSONObject().put("type", "adaptive").put("music", new JSONArray()).put("stages", stages));
    }

    private static JSONObject imageStage(String id, long length) throws Exception {
        return new JSONObject().put("name", "FrameStage").put("id", id).put("resource_type", "image")
                .put("resource_id", id)
                .put("timeline", new JSONObject().put("base", "timeline").put("start_point", "0").put("length", String.valueOf(length)));
    }

    private Object export(File output) throws Exception {
        Editor editor = new Editor(RuntimeEnvironment.getApplication(), null, null, new ResultListener());
        ExportConfig config = new ExportConfig.Builder().setWidth(SIZE).setHeight(SIZE).setEncoderFormat(1)
                .setVideoSavePath(output.getPath()).build();
        assertTrue(editor.export(twoImages(), config));
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        editor.release();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void exportInTheMediaRecorderFormatWritesEveryFrameThroughTheMuxer() throws Exception {
        addAvcEncoder(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        File output = new File(folder.getRoot(), "out.mp4");

        JSONObject result = (JSONObject) export(output);

        assertEquals(output.getAbsolutePath(), result.getString("videoSavePath"));
        assertEquals(300, result.getLong("duration"));
        // 300 ms of picture stages, stepped by their 25 fps (a frame every 40 ms): frames at 0, 40, ..., 280
        assertEquals(8L * FRAME_BYTES, output.length());
        // the encoder gets the export's size and bitrate less the 64 kbps kept for audio
        MediaFormat format = configured.get(0);
        assertEquals(SIZE, format.getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(2000000 - 64000, format.getInteger(MediaFormat.KEY_BIT_RATE));
        assertEquals(24, format.getInteger(MediaFormat.KEY_FRAME_RATE));
    }

    @Test
    public void exportWithoutAnH264EncoderReportsTheSynthesizeError() throws Exception {
        File output = new File(folder.getRoot(), "out.mp4");

        Object result = export(output);

        assertEquals(EditorErrorConstant.ERROR_CODE_SYNTHESIZE_ERROR, result);
    }

    private class ResultListener implements IEditorListener {
        @Override
        public void onExportStopped(JSONObject result) {
            results.add(result);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            results.add(errorCode);
        }

        @Override
        public void onJsonParsed(JSONObject description) {
        }

        @Override
        public void onPlayPrepared() {
        }

        @Override
        public void onPlayStarted() {
        }

        @Override
        public void onPlayPaused() {
        }

        @Override
        public void onPlaying(long currentPosition) {
        }

        @Override
        public void onPlayResumed() {
        }

        @Override
        public void onPlayStopped() {
        }

        @Override
        public void onPlayFinished() {
        }

        @Override
        public void onExportStarted() {
        }

        @Override
        public void onExporting(int progress) {
        }

        @Override
        public void onExportCanceled() {
        }

        @Override
        public void onAudioTrackStarted() {
        }
    }
}
