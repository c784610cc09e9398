package com.dortefen.wbvideoandroidapp.common;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APP_PACKAGE_NAME = "com.dortefen.wbvideoandroidapp";
  public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.wbvideoandroidapp.common";
  public static final String BUILD_TYPE = "release";
  public static final String APP_VERSION_NAME = "4.7.1";
}
