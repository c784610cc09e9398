package com.zenvelor.core.api;

import com.zenvelor.core.util.LogUtils;

/**
 * SDK 的全局设置
 */
public class ZenveLorConfig {

    /**
     * 打开时输出全部日志，关闭时不输出
     */
    public static void enableLog(boolean enable) {
        LogUtils.setLEVEL(enable ? LogUtils.VERBOSE : LogUtils.NOTHING);
    }
}
