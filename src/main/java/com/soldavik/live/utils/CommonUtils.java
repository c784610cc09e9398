package com.soldavik.live.utils;

import java.util.UUID;

/**
 * 直播公共方法
 */
public class CommonUtils {

    /**
     * 生成文件名用的唯一 id（封面图片等）
     */
    public static String createID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
