package com.zenvelor.editor.wrapper.maker;

/**
 * 图片贴纸（文字贴纸存成的图片）。
 */
public class NoAnimIconConfig extends NoAnimBaseConfig {

    public NoAnimIconConfig(String id, String type, String path, float x, float y,
                            float scaleWidth, float scaleHeight, long startTime, long endTime) {
        super(id, type, path, x, y, scaleWidth, scaleHeight, startTime, endTime);
    }
}
