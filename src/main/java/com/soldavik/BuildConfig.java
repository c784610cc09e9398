package com.soldavik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soldavik";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hy";
  public static final int VERSION_CODE = 208;
  public static final String VERSION_NAME = "4.7.1";
  public static final String TINKER_ID = "4.7.1";
}
