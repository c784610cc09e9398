package com.dortefen.loginsdk.internal;

import android.content.Context;

/**
 * sdk初始化步骤
 */
public interface InitStep {
    /**
     * 初始化过程
     *
     * @return 成功或失败
     */
    boolean process(Context context);
}
