/*
 * Holds the common fields of a live-stream statistics record and writes them by hand as the start
 * of a JSON object whose values are all strings. toString escapes each value and stops right after
 * the text of the last value, before its closing quote and the brace. A subclass must then append
 * the closing quote, its own pairs and the final brace. Message and error reports are told apart
 * by report_type, and pusher and player reports by user_type.
 */
package com.dortefen.wbvideoandroidapp.baselive.report;

import android.os.Build;

/**
 * 统计数据的基类
 */
public class LiveBaseReportModel {
    public String channel_id;
    public String report_type = "0";//统计类型 0消息  1报错
    public static final String REPORT_TYPE_MESSAGE = "0";//统计类型 0消息
    public static final String REPORT_TYPE_ERROR = "1";//统计类型 1报错
    public String err_code = "0";
    public String err_msg = "";
    public String err_source = "";
    public static final String REPORT_NET_WIFI = "wifi";
    public static final String REPORT_NET_4G = "4G";
    public String net_rate = "";
    public static final String REPORT_USER_TYPE_PUSH = "0";//主播
    public static final String REPORT_USER_TYPE_PLAYER = "1";//播放器
    public String user_type;
    public String fps;
    public String kpbs;
    public String fft;
    public String time;
    public String net_type = "";
    public String last_net_type = "";
    public String last_net_type_time = "";
    /**
     * Static, so one value is shared by every record; each constructor call recomputes it from the
     * same device brand and model.
     */
    public static String device_type = Build.BRAND + Build.MODEL;
    public String video_size;

    public LiveBaseReportModel() {
        device_type =  Build.BRAND + Build.MODEL;
    }

    @Override
    public String toString() {
        // The key order here fixes the order of fields in the output, and the string ends inside
        // the video_size value.
        return "{ " + "\"channel_id\":\"" + esc(channel_id) + "\",\"report_type\":\"" + esc(report_type) + "\", \"fps\":\"" + esc(fps) + "\",\"kpbs\":\"" + esc(kpbs)
                + "\",\"fft\":\"" + esc(fft) + "\",\"time\":\"" + esc(time) + "\",\"net_rate\":\"" + esc(net_rate) + "\",\"err_code\":\"" + esc(err_code)
                + "\",\"err_msg\":\"" + esc(err_msg) + "\",\"err_source\":\"" + esc(err_source) + "\",\"user_type\":\"" + esc(user_type)
                + "\",\"last_net_type\":\"" + esc(last_net_type) + "\",\"last_net_type_time\":\"" + esc(last_net_type_time)
                + "\",\"net_type\":\"" + esc(net_type) + "\",\"device_type\":\"" + esc(device_type) + "\",\"video_size\":\"" + esc(video_size);
    }

    /**
     * Escapes a value for use inside a JSON string. A quote or backslash gets a leading backslash;
     * newline, return and tab get their two-character forms. Any other character below 0x20
     * becomes backslash-u plus four hex digits, so char 1 gives 0001 after the u. A null value
     * turns into the text null through String.valueOf.
     */
    private static String esc(String v) {
        String s = String.valueOf(v);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\t') {
                sb.append("\\t");
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
