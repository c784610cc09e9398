package com.zenvelor.recorder.video;

import android.graphics.Bitmap;

/**
 * Read-only view of one recorded segment. The fields are package-private, so only code in this
 * package sets them; callers see them through getters.
 */
public class Clip {

    /**
     * Clip lifecycle values returned by getState(). These are separate from the recorder-level
     * state the presenter compares against 0 and 1.
     */
    public final static int STATE_IDLE       = 0;
    public final static int STATE_RECORDING  = 1;
    public final static int STATE_COMPOSING  = 2;
    public final static int STATE_COMPOSED   = 3;

    String id;
    int state;
    long duration;
    String path;

    int width;
    int height;
    int orientation;

    Bitmap firstFrame;

    Bitmap lastFrame;

    /**
     * 片段ID
     * @return 返回片段ID
     */
    public String getId(){
        return id;
    }

    /**
     * 录制片段状态，可取值为：
     * STATE_IDLE       = 0;
     * STATE_RECORDING  = 1;
     * STATE_COMPOSING  = 2;
     * STATE_COMPOSED   = 3;
     * @return 返回录制片段状态
     */
    public int getState() {
        return state;
    }
    /**
     * 获取片段录制时长
     * @return 返回当前片段时长
     */
    public long getDuration() {
        return duration;
    }
    /**
     * 获取片段地址
     * @return 返回当前片段地址
     */
    public String getPath() {
        return path;
    }
    /**
     * 获取片段视频宽度
     * @return 返回当前片段宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取片段视频高度
     * @return 返回当前片段高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取片段视频旋转方向
     * @return 返回当前片段旋转方向
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * 获取片段视频第一帧的图片
     * @return 返回当前片段的第一帧
     */
    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    /**
     * 获取片段视频最后一帧的图片
     * @return 返回当前片段的最后一个帧
     */
    public Bitmap getLastFrame() {
        return lastFrame;
    }
}
