package com.dortefen.xxzl.common;

/**
 * Fixed build constants for this library: release build with debug and tracing off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_TRACE = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.xxzl.common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "dev";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.4.24";
}
