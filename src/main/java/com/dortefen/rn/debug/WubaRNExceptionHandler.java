package com.dortefen.rn.debug;

import android.content.Context;

/**
 * 接入方处理RN页面异常
 */
public interface WubaRNExceptionHandler {
    void handleException(Context context, Throwable throwable);
}
