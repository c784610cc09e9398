package com.dortefen.rn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_DEBUG = BuildConfig.DEBUG;
  public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.rn";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_VERSION = "3.8.21";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
