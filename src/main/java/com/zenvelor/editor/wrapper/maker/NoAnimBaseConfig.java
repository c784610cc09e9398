package com.zenvelor.editor.wrapper.maker;

/**
 * 一张不带动画的贴图：id、类型（sticker、gif 等）、本地路径、中心位置（画面宽高的比例）、缩放与显示的时间段（毫秒）。
 */
public class NoAnimBaseConfig {
    public final String id;
    public final String type;
    public final String path;
    public final float x;
    public final float y;
    public final float scaleWidth;
    public final float scaleHeight;
    public final long startTime;
    public final long endTime;

    public NoAnimBaseConfig(String id, String type, String path, float x, float y,
                            float scaleWidth, float scaleHeight, long startTime, long endTime) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.x = x;
        this.y = y;
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
