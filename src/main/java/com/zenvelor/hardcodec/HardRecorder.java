/*
 * Records camera video and PCM audio into an MPEG-4 file. Frames and samples go to a hardware
 * codec wrapper, and the wrapper's callback returns track formats and encoded samples for a
 * MediaMuxer. The muxer can only start after both an audio and a video track are added, so samples
 * that arrive earlier are deep-copied into a list and written in arrival order right after it
 * starts. startRecording creates that list before starting the codec. stopRecording stops the
 * codec, releases the muxer and discards any samples still waiting.
 */
package com.zenvelor.hardcodec;

import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IEncoderPtsCallback;
import com.zenvelor.core.codec.IBaseCodec;
import com.zenvelor.core.codec.IEncoderCallBack;
import com.zenvelor.core.constant.EncoderConstants;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.core.recorder.IRecorderMuxerApi;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.yuv.YUVConvertor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

/**
 * 硬编码录制器
 */
public class HardRecorder extends BaseRecorder implements IRecorderMuxerApi {
    private static final String TAG = "HardRecorder";
    /**
     * recordVideoFrame stamps the next video frame with this value, so setTimeStamp must be called
     * before each frame.
     */
    private long mCurFrameTimeStamp;
    /**
     * Both indices stay -1 until addTrack assigns them, and both being non-negative is what starts
     * the muxer.
     */
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;
    /**
     * Set once the muxer starts; it switches writeSampleData from buffering to writing directly.
     */
    private boolean mMuxerStart = false;
    private MediaMuxer mMediaMuxer;
    private IBaseCodec mHardCodec;

    /**
     * Samples held until the muxer starts. The list is null outside recording, created by
     * initBeforeStartHandle and set back to null after a flush or release; while it is null,
     * storing a sample does nothing.
     */
    private List<InitStoreFrameInfo> storeFrameInfos;
    /**
     * @param src_width 预览宽度
     * @param src_height 预览高度
     */
    public HardRecorder(String outputFilePath, int out_width, int out_height, int src_width, int src_height, int vBitrate, int vFps) {

        // If the muxer cannot be created the exception is only printed and mMediaMuxer stays null,
        // so addTrack returns -1 and every sample is dropped.
        try {
            mMediaMuxer = new MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The codec gets the preview size, while the output size set next is what startRecording
        // passes to YUVConvertor.
        mHardCodec = new HardEncoder(new EncoderCallBack(),src_width,src_height,vBitrate,vFps);
        mHardCodec.setOutWidth(out_width);
        mHardCodec.setOutHeight(out_height);
    }

    /**
     * 设置时间戳
     */
    @Override
    public void setTimeStamp(long timeStamp) {
        this.mCurFrameTimeStamp = timeStamp;
    }

    /**
     * 录制预览参数
     */
    @Override
    public void setPreviewSize(int src_width, int src_height) {
        //接收SDK内部设置录制宽高
        Log.d(TAG,"setPreviewSize "+src_width+" "+src_height);
        // Stored in static fields that the preprocess methods below read as the source frame size.
        EncoderConstants.VPREV_WIDTH = src_width;
        EncoderConstants.VPREV_HEIGHT = src_height;

        mHardCodec.setPreviewSize(src_width,src_height);
    }

    @Override
    public void setCamera(Camera mCamera, int frontIndex, boolean enbalePkMirror) {

    }
    @Override
    public void setEncoderPtsCallback(IEncoderPtsCallback callback) {
        mHardCodec.setEncoderPtsCallback(callback);
    }

    @Override
    public void initialize() {
        mHardCodec.initialize();
    }

    /**
     * 开始录制
     */
    @Override
    public void startRecording() {
        LogUtils.d(TAG,"startRecording: "+"outWidth="+mHardCodec.getOutWidth()+" outHeight="+mHardCodec.getOutHeight());
        // The pending-sample list must exist before the codec starts, or samples delivered before
        // both tracks are added are lost.
        initBeforeStartHandle();
        // The static converter output size is set before start so the first converted frame
        // already uses it.
        YUVConvertor.setOutputResolution(mHardCodec.getOutWidth(),mHardCodec.getOutHeight());
        mHardCodec.start();
    }

    /**
     * 停止录制，释放编码器和混流器
     */
    @Override
    public void stopRecording() {
        LogUtils.e(TAG,"stopRecording");
        if (mHardCodec != null) {
            mHardCodec.stop();
        }

        if(mMediaMuxer != null){
            mMediaMuxer.release();
        }

        // Samples still waiting, because the muxer never started, are discarded rather than
        // written.
        releaseBeforeStartHandle();
    }

    /**
     * 添加NV21格式的视频帧，HardCodec模式
     */
    @Override
    public void recordVideoFrame(BaseFrame frame) {
        // Only HardCodecFrame is accepted; any other BaseFrame throws ClassCastException.
        // getYUVData returns data laid out for the codec's color format, or null, in which case
        // the frame is dropped with a log line.
        HardCodecFrame f = (HardCodecFrame)frame;
        byte[] NV12 = f.getYUVData(mHardCodec.getVideoColorFormat());
        if(NV12 != null){
            // Each frame carries the timestamp from the latest setTimeStamp call, not one of its
            // own.
            mHardCodec.onProcessedYuvFrame(NV12,f.degree,f.isFront, 21,f.width,f.height,mCurFrameTimeStamp);
        }else {
            Log.d(TAG,"libyuv failure");
        }
    }

    /**
     * 录制pcm音频帧
     */
    @Override
    public void recordAudioSample(byte[] audioBuffer, int audioBufferLength, int audioBufferSize) {
        if(mHardCodec != null){
            // audioBufferSize is passed as the sample size and audioBufferLength is not used.
            mHardCodec.onGetPcmFrame(audioBuffer,audioBufferSize);
        }
    }

    /**
     * Converts an NV21 preview frame to I420 for a planar codec or NV12 for a semi-planar one,
     * rotating by degree and mirroring per isFront. Dimensions come from the static preview size,
     * and any other color format throws.
     */
    private byte[] portraitPreprocessYuvFrame(byte[] src, int degree, boolean isFront) {

        switch (mHardCodec.getVideoColorFormat()) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                return YUVConvertor.NV21ToI420(src, EncoderConstants.VPREV_WIDTH,
                        EncoderConstants.VPREV_HEIGHT, isFront, degree);
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                return YUVConvertor.NV21ToNV12(src, EncoderConstants.VPREV_WIDTH,
                        EncoderConstants.VPREV_HEIGHT, isFront, degree);
        }
        throw new IllegalStateException("Unsupported color format!");
    }

    /**
     * Same conversion as the portrait variant but always with rotation 0.
     */
    private byte[] landscapePreprocessYuvFrame(byte[] src, int degree, boolean isFront) {
        switch (mHardCodec.getVideoColorFormat()) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                return YUVConvertor.NV21ToI420(src, EncoderConstants.VPREV_WIDTH,
                        EncoderConstants.VPREV_HEIGHT, isFront, 0);
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                return YUVConvertor.NV21ToNV12(src, EncoderConstants.VPREV_WIDTH,
                        EncoderConstants.VPREV_HEIGHT, isFront, 0);
        }
        throw new IllegalStateException("Unsupported color format!");

    }
    private void initBeforeStartHandle(){
        // An existing list is kept, so calling this again does not discard waiting samples.
        if(storeFrameInfos == null) storeFrameInfos = new LinkedList<>();
    }
    private void storeBeforeStartFrame(int trackIndex,ByteBuffer buff,MediaCodec.BufferInfo bufferInfo){
        // After a flush or release the list is null and the sample is silently dropped.
        if(storeFrameInfos !=null){
            storeFrameInfos.add(new InitStoreFrameInfo(trackIndex,buff,bufferInfo));
        }
    }
    /**
     * Called from addTrack once the muxer starts. It writes each stored sample in arrival order,
     * then sets the list to null so later samples go straight to the muxer.
     */
    private void rewriteBeforeStartFrame(){
        if(storeFrameInfos != null) {
            for (InitStoreFrameInfo frame : storeFrameInfos) {
                mMediaMuxer.writeSampleData(frame.bufTrackIndex, frame.bufByteBuf, frame.bufBufferInfo);
                frame.clear();
            }
            storeFrameInfos.clear();
            storeFrameInfos = null;
        }
    }
    /**
     * Used on stop: clears every stored buffer without writing it.
     */
    private void releaseBeforeStartHandle(){
        if(storeFrameInfos != null) {
            for (InitStoreFrameInfo frame : storeFrameInfos) {
                frame.clear();
            }
            storeFrameInfos.clear();
            storeFrameInfos = null;
        }
    }
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {

            // Argument positions map as: 2 output path, 3 and 4 output width and height, 5 and 6
            // preview width and height, 7 video bitrate, 11 frame rate; other positions are
            // ignored. A wrong type or a null at these positions throws on the cast or the
            // unboxing.
            HardRecorder recorder = new HardRecorder((String) args[2], (int) args[3], (int) args[4], (int) args[5], (int) args[6], (int) args[7], (int) args[11]);
            return (ENTITY)
                    recorder;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String name, Object[] args) throws Exception {
            // Only getSupportAudioType gets an answer; any other name returns null.
            if("getSupportAudioType".equals(name)) {
                return (RESULT) Integer.valueOf(16);
            }
            return null;
        }
    }

    /**
     * One buffered sample: its track index, a private copy of its bytes and a BufferInfo rewritten
     * to offset 0.
     */
    private class InitStoreFrameInfo{
        int bufTrackIndex = -1;
        ByteBuffer bufByteBuf;
        MediaCodec.BufferInfo bufBufferInfo;
        InitStoreFrameInfo(int trackIndex,ByteBuffer buff,MediaCodec.BufferInfo bufferInfo){
            bufTrackIndex = trackIndex;
            bufByteBuf = buff;
            bufBufferInfo = bufferInfo;
        }
        /**
         * ByteBuffer.clear only resets position and limit; the bytes stay until the buffer is
         * dropped.
         */
        void clear(){
            if(bufByteBuf != null) bufByteBuf.clear();
            bufTrackIndex = -1;
            bufBufferInfo = null;
        }
    }

    /** 编码器回调 */
    private class EncoderCallBack implements IEncoderCallBack {

        @Override
        public void onReconnect(String msg) {

        }
        @Override
        public void onDisconnect() {

        }

        /**
         * Stores the index the muxer returns for the given kind of track; a second call for the
         * same kind overwrites it.
         */
        @Override
        public int addTrack(boolean isVideo, MediaFormat mediaFormat) {
            int trackIndex;
            if (mMediaMuxer == null) {
                return -1;
            }
            if (isVideo) {
                mVideoTrackIndex = mMediaMuxer.addTrack(mediaFormat);
                trackIndex = mVideoTrackIndex;
            } else {
                mAudioTrackIndex = mMediaMuxer.addTrack(mediaFormat);
                trackIndex = mAudioTrackIndex;
            }
            // 音视频轨道都添加后才启动混流器
            if( mVideoTrackIndex >= 0 && mAudioTrackIndex >= 0){
                mMediaMuxer.start();
                mMuxerStart = true;
                // Buffered samples are written here, right after the muxer starts, in the order
                // they arrived.
                rewriteBeforeStartFrame();
            }
            // Returns -1 when there is no muxer, otherwise the muxer's index for this track.
            return trackIndex;
        }

        @Override
        public void onRecordError(int errorCode, String errorFmt) {

        }

        @Override
        public void writeSampleData(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {

             // Samples that arrive before both tracks are added are copied and stored until the muxer starts.
             if(mMediaMuxer != null && mMuxerStart){
                 mMediaMuxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
             } else if (mMediaMuxer != null) {
                 // duplicate() has its own position and limit, so the codec's buffer state is
                 // untouched while offset to offset+size is copied. For example, offset 4 and size
                 // 1000 copy bytes 4 through 1003 into a 1000-byte direct buffer.
                 ByteBuffer src = byteBuffer.duplicate();
                 src.position(bufferInfo.offset);
                 src.limit(bufferInfo.offset + bufferInfo.size);
                 // A private copy is taken because a codec output buffer may be reused once it is
                 // released back to the codec.
                 ByteBuffer copy = ByteBuffer.allocateDirect(bufferInfo.size);
                 copy.put(src);
                 // flip sets position 0 and limit to the copied size, ready for writeSampleData.
                 copy.flip();
                 MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                 // The offset becomes 0 because the copy starts at the sample's first byte; time
                 // and flags are kept.
                 info.set(0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
                 storeBeforeStartFrame(trackIndex, copy, info);
             }
        }
    }

}
