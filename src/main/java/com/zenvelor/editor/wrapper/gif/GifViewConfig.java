package com.zenvelor.editor.wrapper.gif;

import com.zenvelor.editor.wrapper.maker.NoAnimBaseConfig;

/**
 * 一张动图贴纸：中心位置（画面宽高的比例，相对画面中心的偏移）、缩放、旋转角度与显示的时间段。
 */
public class GifViewConfig extends NoAnimBaseConfig {
    public final float angle;

    public GifViewConfig(String id, String type, String path, float x, float y,
                         float scaleWidth, float scaleHeight, float angle, long startTime, long endTime) {
        super(id, type, path, x, y, scaleWidth, scaleHeight, startTime, endTime);
        this.angle = angle;
    }
}
