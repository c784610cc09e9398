/*
 * Holds one thumbnail of a video frame: the bitmap, whether it is placeholder data filled in
 * automatically, whether its update has finished, and its position from the start of the video.
 * toString leaves out the placeholder flag.
 */
package com.dortefen.wbvideoandroidapp.editor.bean;

import android.graphics.Bitmap;

public class FrameImageData {

    private boolean isHaveDefault; // 是否自动填充的数据，假数据
    private Bitmap bitmap; //缩略图
    private boolean isFinishUpdate; // 是否更新完成
    /**
     * Stays at -1 until setAbsPos is called, which marks a frame with no position yet.
     */
    private int absPos = -1;//相对视频开始的位置


    public int getAbsPos() {
        return absPos;
    }

    public void setAbsPos(int absPos) {
        this.absPos = absPos;
    }

    public boolean isHaveDefault() {
        return isHaveDefault;
    }

    public void setHaveDefault(boolean have) {
        isHaveDefault = have;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isFinishUpdate() {
        return isFinishUpdate;
    }

    public void setFinishUpdate(boolean finishUpdate) {
        isFinishUpdate = finishUpdate;
    }

    @Override
    public String toString() {
        return "FrameImageData{" +
                "bitmap=" + bitmap +
                ", isFinishUpdate=" + isFinishUpdate +
                ", absPos=" + absPos +
                '}';
    }
}
