/*
 * Holds one video frame for the hardware codec path in one of two layouts, recorded in pixType.
 * copyYUVData stores an NV21 byte array (21), and gatherFromGL reads RGBA pixels back from a GL
 * framebuffer (43). getYUVData(int) and toBitmap convert from whichever layout was stored last, so
 * one capture method must run first. Audio, timestamp and texture members do nothing or return
 * fixed values, and hasVideoFrame is always true. The RGBA readback buffer is kept and reused
 * while the size stays the same, and release drops it.
 */
package com.zenvelor.hardcodec;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.util.BitmapUtils;
import com.zenvelor.yuv.YUVConvertor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class HardCodecFrame extends BaseFrame {
    private static final String TAG = "HardCodecFrame";
    /**
     * In YUV mode this is the caller's own array; in RGBA mode it is dataBuffer's backing array,
     * which the next gatherFromGL overwrites.
     */
    public byte[] data;
    public int width;
    public int height;
    public int colorFormat;
    public int degree;
    public boolean isFront;
    public int pixType;//输出的数据，21：NV21格式, 43：RGBA格式

    /**
     * Reused across gatherFromGL calls and reallocated only when the frame size changes.
     */
    private ByteBuffer dataBuffer;
    /**
     * YUV格式回调后，将YUV数据保存起来
     * @param data
     * @param width
     * @param height
     * @param colorFormat
     * @param degree
     * @param isFront
     */
    @Override
    public void copyYUVData(final byte[] data, final int width, final int height, int colorFormat, final int degree, final boolean isFront) throws Exception {
        // Only the reference is kept, so later changes the caller makes to this array show up in
        // the frame.
        this.data = data;
        this.width = width;
        this.height = height;
        this.colorFormat = colorFormat;
        this.degree = degree;
        this.isFront = isFront;
        pixType = 21;
    }

    /**
     * Texture格式回调后，将Texture数据保存起来
     * @param texId
     * @param flags
     * @param width
     * @param height
     */
    @Override
    public void gatherFromGL(int texId, int flags, int width, int height) throws Exception {
        this.width = width;
        this.height = height;
        this.pixType = 43;

        // Four bytes per RGBA pixel, e.g. 720x1280 gives 3,686,400 bytes.
        int dataBufferLength = width * height * 4;

        if (dataBuffer == null || dataBuffer.capacity() != dataBufferLength) {
            dataBuffer = ByteBuffer.allocate(dataBufferLength);
        }

        dataBuffer.clear();

        // glBindFramebuffer takes a framebuffer name, so texId must be a framebuffer object for
        // glReadPixels to read from it.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, texId);
        // Alignment 1 writes rows tightly packed, so the buffer holds exactly width*4 bytes per
        // row.
        GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);
        /**参数	说明
         x	            读取的像素矩形左下角的窗口坐标
         y	            读取的像素矩形左下角的窗口坐标
         width	        读取的像素矩形宽度
         height	        读取的像素矩形高度
         format	        一些符号常量指定如何将位写入数组。这里使用 GL_RGBA.
         type	        同一像素的颜色组成部分所使用的数据类型。这里使用 GL_UNSIGNED_BYTE.
         data	        保存读取数据的像素数组 */
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, dataBuffer);

        // A buffer from ByteBuffer.allocate is heap-backed, so array() returns its storage without
        // copying.
        data = dataBuffer.array();

        // Restores the default framebuffer binding so later GL drawing is not redirected.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        return ;
    }

    @Override
    public void fromNioBufferSamples(Buffer[] bufferArray, int sampleRate, int channel) {

    }

    @Override
    public void copyFrame(BaseFrame sourceFrame, boolean copyWhenEncode) {

    }

    @Override
    public void copyAudio(short[] data) {

    }

    @Override
    public boolean hasAudioFrame() {
        return false;
    }

    @Override
    public boolean hasVideoFrame() {
        return true;
    }

    @Override
    public long getTimeStamp() {
        return 0;
    }

    @Override
    public void setTimeStamp(long timeStamp) {

    }

    /**
     * The no-argument form always returns null; conversion goes through getYUVData(int).
     */
    @Override
    public byte[] getYUVData() {
        return null;
    }

    // outFormat: 21 输出NV12, 19 输出I420
    public byte[] getYUVData(int outFormat) {
        // Nothing captured yet gives null.
        if (data == null) return null;

        byte[] yuvData = null;
        // An outFormat other than 21 or 19, or a pixType other than 21 or 43, leaves yuvData null.
        // RGBA input is converted with false and 0 where the NV21 path passes isFront and degree.
        switch (outFormat) {
            case 21:
                if (pixType == 21)
                    yuvData = YUVConvertor.NV21ToNV12(data, width, height, isFront, degree);
                else if (pixType == 43)
                    yuvData = YUVConvertor.RGBAToNV12(data, width, height, false, 0);
                break;
            case 19:
                if (pixType == 21)
                    yuvData = YUVConvertor.NV21ToI420(data, width, height, isFront, degree);
                else if (pixType == 43)
                    yuvData = YUVConvertor.RGBAToI420(data, width, height, false, 0);
                break;
        }
        return yuvData;
    }

    @Override
    public void setAbsoluteTimeStamp(long absoluteTimeStamp) {

    }

    @Override
    public long getAbsoluteTimeStamp() {
        return 0;
    }

    @Override
    public short[] getAudioData() {
        return new short[0];
    }

    @Override
    public byte[] copyDataToParam(byte[] param) {
        // Copies all of data, so param must be at least data.length long, or System.arraycopy
        // throws.
        System.arraycopy(this.data, 0, param, 0, this.data.length);
        return param;
    }

    @Override
    public Bitmap toBitmap(int outWidth, int outHeight) {
        Bitmap outBitmap = null;

        if (pixType == 21) {
            int width = this.width, height = this.height;
            // A 90 or 270 degree rotation swaps the requested size. For example, outWidth 720 and
            // outHeight 1280 at 90 degrees pass 1280x720 along with the source size.
            if (degree == 90 || degree == 270) {
                width = outHeight;
                height = outWidth;
            } else {
                width = outWidth;
                height = outHeight;
            }
            outBitmap = BitmapUtils.dataToBitmap(data, this.width, this.height, degree, width, height);
        } else if (pixType == 43) {
            // RGBA data uses outWidth and outHeight directly as its dimensions, with no rotation
            // swap.
            outBitmap = BitmapUtils.rgbaByteArray2Bitmap(data, outWidth, outHeight);
        }
        return outBitmap;
    }

    @Override
    public int toTexture(int textureId) {
        return -1;
    }

    @Override
    public int getSampleSize() {
        return 0;
    }

    @Override
    public int getTextureId() {
        return 0;
    }

    @Override
    public void setTextureId(int textureId) {

    }

    @Override
    public void release() {
        // Only the buffer is dropped; data may still refer to its array.
        if(dataBuffer != null) {
            dataBuffer.clear();
            dataBuffer = null;
        }
    }

    /**
     * Factory registered as "HardCodecFrame": each call ignores params and returns a new frame,
     * and invokeStaticMethod always returns null.
     */
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object... params) throws Exception {
            return (ENTITY) (new HardCodecFrame());
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object... params) throws Exception {
            return null;
        }
    }
}
