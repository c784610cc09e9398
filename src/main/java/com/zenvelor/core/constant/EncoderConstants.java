package com.zenvelor.core.constant;

/**
 * 编码用的共享参数：最近一次设置的预览宽高
 */
public class EncoderConstants {

    public static int VPREV_WIDTH;
    public static int VPREV_HEIGHT;
}
