package com.zenvelor.core.struct;

/**
 * 一张图片素材的地址
 */
public class ImageInfo {
    public String url;
}
