package com.dortefen.wsplatformsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.wsplatformsdk";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "";
  // Field from build type: release
  public static final boolean COLOR_LIKE = false;
}
