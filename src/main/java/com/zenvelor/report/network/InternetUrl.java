package com.zenvelor.report.network;

/**
 * 录制、编辑、转码上报的地址
 */
public final class InternetUrl {

    private static final String HOST = "https://report.example/shortvideo";

    private InternetUrl() {
    }

    public static String getRecorderReportUrl() {
        return HOST + "/record/report";
    }

    public static String getRecorderErrorReportUrl() {
        return HOST + "/record/error";
    }

    public static String getEditorReportUrl() {
        return HOST + "/editor/report";
    }

    public static String getEditorErrorReportUrl() {
        return HOST + "/editor/error";
    }

    public static String getTranscodeReportUrl() {
        return HOST + "/transcode/report";
    }

    public static String getTranscodeErrorReportUrl() {
        return HOST + "/transcode/error";
    }
}
