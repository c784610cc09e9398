package com.telnetor.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnetor.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 171212;
  public static final String VERSION_NAME = "V2.0.2";
  public static final String APP_URL = "payment.example";
  public static final boolean HTTPS = false;
  public static final int SDK_STATUS = 225;
  public static final boolean LOG_DEBUG = false;
}
