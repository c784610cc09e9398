package com.wb.wbvideoandroidapp.multilive.live.popup;

/**
 * 滤镜条的一项：名称、滤镜图（resId，0 表示原图）和缩略图（imageId）
 */
public class DataFilter {
    private final String name;
    private final int resId;
    private final int imageId;

    public DataFilter(String name, int resId, int imageId) {
        this.name = name;
        this.resId = resId;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getImageId() {
        return imageId;
    }
}
