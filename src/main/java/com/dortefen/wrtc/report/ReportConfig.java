/*
 * Builds the two report endpoint URLs by appending fixed paths to a static base that
 * WRTCContext.setWRTCReportURL can replace at any time.
 */
package com.dortefen.wrtc.report;

public class ReportConfig {
    public static String baseUrl = "https://report.example";

    public static void setBaseUrl(String baseUrl) {
        ReportConfig.baseUrl = baseUrl;
    }

    public static String getProcessUrl() {
        return baseUrl + "/report/process";
    }

    public static String getDataUrl() {
        return baseUrl + "/report/data";
    }
}
