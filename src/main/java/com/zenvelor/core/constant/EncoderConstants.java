package com.zenvelor.core.constant;

/**
 * 编码用的共享参数：最近一次设置的预览宽高
 */
public class EncoderConstants {

    public static int VPREV_WIDTH;
    public static int VPREV_HEIGHT;

    /**
     * 硬编码 H.264 有问题、只用软编码的机型（Build.MODEL）；目前没有已知的机型
     */
    public static final String[] H264_HW_EXCEPTION_MODELS = {};
}
