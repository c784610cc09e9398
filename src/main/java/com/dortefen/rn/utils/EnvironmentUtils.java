package com.dortefen.rn.utils;

import com.dortefen.rn.BuildConfig;

/**
 * 运行环境
 */
public final class EnvironmentUtils {
    /**
     * The RN SDK's own build type.
     */
    public static final boolean isDebug = BuildConfig.DEBUG;

    private EnvironmentUtils() {
    }
}
