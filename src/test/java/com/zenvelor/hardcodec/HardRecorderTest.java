package com.zenvelor.hardcodec;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IEncoderPtsCallback;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.yuv.YUVConvertor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The registered "HardRecorder": camera NV21 frames are converted to the encoder's NV12 at the
 * output size (rounded up to a multiple of 16) and written through MediaMuxer once both the video
 * and the audio track are there. Robolectric's encoder hands its input back as output, and its
 * MediaMuxer writes the sample bytes to the file one after another.
 */
@RunWith(RobolectricTestRunner.class)
public class HardRecorderTest {
    /** 100x60 rounds up to 112x64. */
    private static final int OUT_FRAME_BYTES = 112 * 64 * 3 / 2;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void register() {
        HardCodecGeneratorRegister.register();
    }

    @After
    public void resetOutput() {
        YUVConvertor.setOutputResolution(0, 0);
    }

    private static void addAvcEncoder(int colorFormat) {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 112, 64);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(true).setColorFormats(new int[]{colorFormat}).build())
                .build());
        ShadowMediaCodec.addEncoder("test.avc.encoder", new ShadowMediaCodec.CodecConfig(OUT_FRAME_BYTES,
                OUT_FRAME_BYTES, (ByteBuffer in, ByteBuffer out) -> out.put(in)));
    }

    private static HardCodecFrame cameraFrame() throws Exception {
        HardCodecFrame frame = EntityGeneratorProtocol.generateEntity("HardCodecFrame", new Object[0]);
        frame.copyYUVData(new byte[64 * 48 * 3 / 2], 64, 48, 21, 90, true);
        return frame;
    }

    @Test
    public void cameraFramesAreEncodedAtTheAlignedSizeIntoTheFile() throws Exception {
        addAvcEncoder(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        File output = new File(folder.getRoot(), "clip.mp4");
        BaseRecorder recorder = EntityGeneratorProtocol.generateEntity("HardRecorder", new Object[]{
                null, null, output.getPath(), 100, 60, 64, 48, 1000000, null, null, null, 15});
        final List<Long> pts = new ArrayList<>();
        ((HardRecorder) recorder).setEncoderPtsCallback(new IEncoderPtsCallback() {
            @Override
            public void onEncoderPts(long time) {
                pts.add(time);
            }
        });
        recorder.setPreviewSize(64, 48);
        recorder.initialize();
        recorder.startRecording();

        recorder.recordAudioSample(new byte[2048], 2048, 2048);
        recorder.setTimeStamp(0);
        recorder.recordVideoFrame(cameraFrame());
        recorder.setTimeStamp(40);
        recorder.recordVideoFrame(cameraFrame());
        recorder.stopRecording();

        // the first frame's output comes with the second; both follow the muxer's start
        assertEquals(Arrays.asList(0L, 40L), pts);
        // the sound encoded before the video track was there is kept and written too
        assertEquals(2L * OUT_FRAME_BYTES + 2048, output.length());
    }

    @Test
    public void cameraFramesEncodedBeforeTheFirstSoundStillReachTheFile() throws Exception {
        addAvcEncoder(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        File output = new File(folder.getRoot(), "clip.mp4");
        BaseRecorder recorder = EntityGeneratorProtocol.generateEntity("HardRecorder", new Object[]{
                null, null, output.getPath(), 100, 60, 64, 48, 1000000, null, null, null, 15});
        recorder.setPreviewSize(64, 48);
        recorder.initialize();
        recorder.startRecording();

        // the camera's first frames come before the microphone's first sound
        recorder.setTimeStamp(0);
        recorder.recordVideoFrame(cameraFrame());
        recorder.setTimeStamp(40);
        recorder.recordVideoFrame(cameraFrame());
        recorder.recordAudioSample(new byte[2048], 2048, 2048);
        recorder.stopRecording();

        // both frames were encoded before the muxer started and are written once it does
        assertEquals(2L * OUT_FRAME_BYTES + 2048, output.length());
    }
}
