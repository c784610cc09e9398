package com.dortefen.xxzl.sauron;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.xxzl.sauron";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String VERSION_NAME = "1.0.60";

  public static final String Back_UpGrab_Version = "1.0.0";//版本号
  public static final String Finger_Print_Version = "1.0.16";//版本号
}
