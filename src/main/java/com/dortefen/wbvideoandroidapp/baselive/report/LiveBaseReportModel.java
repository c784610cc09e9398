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
     * Static, so it is shared by every report. Each constructor refreshes it from the build brand
     * and model.
     */
    public static String device_type = Build.BRAND + Build.MODEL;
    public String video_size;

    public LiveBaseReportModel() {
        device_type =  Build.BRAND + Build.MODEL;
    }

    /**
     * Builds the JSON text by plain concatenation. The output is deliberately left open after
     * video_size's value: the last quote and the closing brace are missing. Subclasses must append
     * "\"}" to close it. A null field is written as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "{ " + "\"channel_id\":\"" + channel_id + "\",\"report_type\":\"" + report_type + "\", \"fps\":\"" + fps + "\",\"kpbs\":\"" + kpbs
                + "\",\"fft\":\"" + fft + "\",\"time\":\"" + time + "\",\"net_rate\":\"" + net_rate + "\",\"err_code\":\"" + err_code
                + "\",\"err_msg\":\"" + err_msg + "\",\"err_source\":\"" + err_source + "\",\"user_type\":\"" + user_type
                + "\",\"last_net_type\":\"" + last_net_type + "\",\"last_net_type_time\":\"" + last_net_type_time
                + "\",\"net_type\":\"" + net_type + "\",\"device_type\":\"" + device_type + "\",\"video_size\":\"" + video_size;
    }
}
