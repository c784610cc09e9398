/*
 * Records camera frames and microphone PCM into an MP4 file using a hardware encoder. The
 * constructor builds the muxer and an encoder that is handed this recorder as its callback. The
 * track and sample methods forward straight into the muxer. Video frames are turned into YUV in
 * the encoder's colour format, and audio samples are passed through to the encoder. initialize
 * prepares the encoder. startRecording configures the YUV converter, starts the encoder and opens
 * the output file. stopRecording shuts down the encoder and then the muxer.
 */
package com.zenvelor.hardcodec.recorder;

import android.util.Log;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.codec.IBaseCodec;
import com.zenvelor.core.codec.IEncoderCallBack;
import com.zenvelor.core.codec.IEncoderMuxer;
import com.zenvelor.core.constant.EncoderConstants;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.hardcodec.HardCodecFrame;
import com.zenvelor.hardcodec.HardEncoder;
import com.zenvelor.muxer.WBMp4Muxer;
import com.zenvelor.yuv.YUVConvertor;

import java.nio.ByteBuffer;

/**
 * Description :硬编码Recorder
 */
public class HardRecorder extends BaseRecorder implements IEncoderCallBack {
    public static final String NAME = "HardRecorder";
    private IBaseCodec codec;
    private IEncoderMuxer muxer;
    private String filePath;

    public HardRecorder(String filePath, int outWidth, int outHeight, int inWidth, int inHeight, int fps, int bitRate) {
        // The muxer's event handler ignores all four events, so this class gets no notice of
        // start, finish, pause or resume; the boolean flag is passed as it stands.
        muxer = new WBMp4Muxer(new WBMp4Muxer.EventHandler() {
            @Override
            public void onRecordStarted(String outPutFilePath) {
            }

            @Override
            public void onRecordFinished(String outPutFilePath) {
            }

            @Override
            public void onRecordPause(String outPutFilePath) {
            }

            @Override
            public void onRecordResume(String outPutFilePath) {
            }
        }, true);
        this.filePath = filePath;
        // The encoder takes the input size, frame rate and bit rate directly. The output size is
        // applied through setters afterwards, and startRecording reads it back from the encoder.
        codec = new HardEncoder(this, inWidth, inHeight, fps, bitRate);
        codec.setOutWidth(outWidth);
        codec.setOutHeight(outHeight);
    }

    /**
     * Returns the muxer's track index unchanged; that index is what later writeSampleData calls
     * must pass.
     */
    @Override
    public int addTrack(boolean isVideo, int colorFormat, int width, int height, int sampleRate) {
        return muxer.addTrack(isVideo, colorFormat, width, height, sampleRate);
    }

    @Override
    public void writeSampleData(int index, ByteBuffer buffer, long pts, int size, int sampleRate, int flags) {
        muxer.writeSampleData(index, buffer, pts, size, sampleRate, flags);
    }

    @Override
    public void initialize() {
        codec.initialize();
    }

    @Override
    public void startRecording() {
        // The converter's output size is set from the encoder before the encoder starts, so frames
        // converted after start match the encoder's configured output.
        YUVConvertor.setOutputResolution(codec.getOutWidth(), codec.getOutHeight());
        Log.d("ailey507", "HardRecorder outWidth=" + codec.getOutWidth() + " outHeight=" + codec.getOutHeight());
        codec.start();
        muxer.record(filePath);
    }

    @Override
    public void stopRecording() {
        // Shutdown runs in the reverse order of startRecording: the encoder stops first, then the
        // muxer.
        codec.stop();
        muxer.stop();
    }

    @Override
    public void setPreviewSize(final int previewWidth, final int previewHeight) {
        Log.d("ailey507", "setPreviewSize " + previewWidth + " " + previewHeight);
        // These are static globals, so they are shared by every recorder instance and the last
        // call wins.
        EncoderConstants.VPREV_WIDTH = previewWidth;
        EncoderConstants.VPREV_HEIGHT = previewHeight;
        codec.setPreviewSize(previewWidth, previewHeight);
    }

    @Override
    public void recordVideoFrame(BaseFrame frame) {
        // Only HardCodecFrame is accepted; any other BaseFrame subclass throws ClassCastException
        // here.
        HardCodecFrame hardFrame = (HardCodecFrame) frame;
        byte[] data = hardFrame.getYUVData(codec.getVideoColorFormat());
        // A null conversion result drops the frame after a log line, so the video simply skips
        // that frame.
        if (data != null) {
            // Rotation, camera facing and source size come from the frame; the pixel-format
            // argument 21 and the trailing 0 are fixed.
            codec.onProcessedYuvFrame(data, hardFrame.degree, hardFrame.isFront, 21
                    , hardFrame.width, hardFrame.height, 0);
        } else {
            Log.d("ailey507", "libyuv failure");
        }
    }

    @Override
    public void recordAudioSample(byte[] audioSample, int size, int readSamples) {
        // The byte size argument is not forwarded; only the buffer and the sample count reach the
        // encoder.
        codec.onGetPcmFrame(audioSample, readSamples);
    }

    public static int getSupportAudioType() {
        return 16;
    }

    public static class EntityFactory implements EntityGeneratorProtocol.EntityGenerator {
        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            // Arguments are taken by position: index 2 is the file path, 3 and 4 are the output
            // width and height, 5 and 6 are the input width and height, 7 is fps and 11 is the bit
            // rate. Any other index is ignored, and a wrong type fails the cast.
            return (ENTITY) new HardRecorder((String) args[2], (int) args[3], (int) args[4]
                    , (int) args[5], (int) args[6], (int) args[7], (int) args[11]);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] args) throws Exception {
            // This is the only method name recognised; any other name returns null and does not
            // throw.
            if ("getSupportAudioType".equals(methodName)) {
                return (RESULT) (new Integer(HardRecorder.getSupportAudioType()));
            }
            return null;
        }

    }

    @Override
    public void onRecordError(int error, String msg) {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onReconnect(String url) {

    }
}
