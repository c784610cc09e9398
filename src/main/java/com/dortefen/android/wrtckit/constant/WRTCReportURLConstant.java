/*
 * Base addresses for uploading logs, one for each server environment.
 */
package com.dortefen.android.wrtckit.constant;

/**
 * 上传日志的域名地址
 */
public class WRTCReportURLConstant {

    public static final String ENV_STABLE = "http://videoreport-stable.example";
    public static final String ENV_ONLINE = "https://video-report.example";
}
