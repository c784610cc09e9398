/*
 * Wraps a native H.264 video encoder: the fields hold the encoder settings, initVideoEncoder hands
 * the size, stride, bitrate, frame rate and GOP values to native initEncoder, and each encode call
 * passes raw frame bytes and the current colorFormat to native startEncode, returning its output.
 * The dimension, format and bitrate setters only change fields, so they must run before
 * createVideo or initVideoEncoder to take effect. The stopped flag and stopLock pair init with
 * stop, so the native stopEncode runs at most once per init through stop or stopEncoding.
 */
package com.zenvelor.softcodec.encoder;

import android.util.Log;

import com.zenvelor.softcodec.codec.CodecConstants;
import com.zenvelor.softcodec.codec.CodecFrame;
import com.zenvelor.softcodec.codec.EncodeFrame;

public class Encoder {

    static {
        // Both native libraries load once, when the class is first used and before any native
        // method can run, with openh264 loaded first.
        System.loadLibrary("openh264");
        System.loadLibrary("videoencode");
    }

    private boolean usingPlaceholder = false;
    private int colorFormat = CodecConstants.YUV_FORMAT;
    private int frameRate = 24;

    private int mVGop = 24;

    private int mVBitrate = 1200000;

    /**
     * These size and stride defaults reach initEncoder unless setDimensions or setResolution
     * replaces them first.
     */
    private int width = 640;

    private int height = 480;

    private int yStride = 480;

    private int uvStride = 480;

    private static Object initLock = new Object();
    private static Object stopLock = new Object();
    private int quality = 90;
    private boolean lowLatency = false;


    private int sampleRate = 44100;
    private int channelCount = 2;

    private int mABitrate = 128000;

    private boolean flushRequested = false;

    private boolean keyFrameRequested = false;

    private boolean headerWritten = false;

    private boolean useAnnexB = false;

    private boolean reuseBuffers = true;
    /**
     * Starts true, so calling stop before any init never reaches the native stopEncode;
     * initVideoEncoder clears it.
     */
    private boolean stopped = true;


    public Encoder(int bitrate, int frameRate){
        setBitrate(bitrate);
        setFrameRate(frameRate);
    }

    public void initVideoEncoder(){
        Log.e("Encoder","init video encoder");
        // Holding stopLock keeps init and stop from interleaving, so the stopped flag and the
        // native state change together.
        synchronized (stopLock){
            stopped = false;
            initEncoder(width,height,yStride,uvStride, mVBitrate,frameRate,mVGop);
        }
        Log.e("Encoder","init video encoder end "+mVBitrate);
    }

    public void setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
    }

    public void setDimensions(int width, int height, int yStride, int uvStride) {
        this.width = width;
        this.height = height;
        this.yStride = yStride;
        this.uvStride = uvStride;
    }

    public void setBitrate(int bitrate) {
        mVBitrate = bitrate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public byte[] encodeFrame(EncodeFrame frame){
        // colorFormat is read at call time, so changing it between frames affects the next encode.
        return startEncode(frame.data, frame.keyFrame, frame.rotation, colorFormat);
    }

    public void stop(){
        synchronized (stopLock){
            Log.d("Encoder","stop");
            stopEncoding();
            Log.d("Encoder","stop end");
        }
    }

    /**
     * Not synchronized itself; stop() wraps it in stopLock, while direct callers get only the
     * stopped guard.
     */
    public void stopEncoding(){
        if(!stopped){
            Log.d("Encoder","stopEnc");
            stopped = true;
            stopEncode();

        }
    }

    public byte[] encodeNullable(EncodeFrame frame){
        byte[] encoded = null;
        // A null frame yields null without any native call.
        if(frame!=null){
            Log.e("Encoder","startcode");
            encoded =  encodeFrame(frame);
        }
        return encoded;
    }

    private native void initEncoder(int width,int height, int yStride, int uvStride,int bitrate,int frameRate,int videoGop);
    private native byte[] startEncode(byte[] frameData,boolean keyFrame, int rotation,int colorFormat);
    public native void stopEncode();
    private native boolean isKeyFrame();

    public boolean checkKeyFrame(){
        return isKeyFrame();
    }

    /**
     * The soft encoders' calls: frames come in at the input size and the native encoder is built
     * for the output size, with the I420 strides of that width.
     */
    public void setResolution(int inWidth, int inHeight, int outWidth, int outHeight) {
        // For an output of 1280x720 this gives yStride 1280 and uvStride 640, since I420 chroma
        // planes are half the width.
        setDimensions(outWidth, outHeight, outWidth, outWidth / 2);
    }

    public void setVideoFormat(int videoFormat) {
        setColorFormat(videoFormat);
    }

    public void createVideo() {
        initVideoEncoder();
    }

    public byte[] onProcessedData(CodecFrame frame) {
        // Frames on this path never ask for a key frame, and the rotation comes from frame.degree.
        return encodeNullable(new EncodeFrame(frame.data, false, frame.degree));
    }

    public boolean isVideoKeyFrame() {
        return checkKeyFrame();
    }
}
