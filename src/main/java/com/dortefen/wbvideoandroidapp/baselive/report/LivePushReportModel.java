/*
 * Broadcaster-side statistics record: it adds camera and microphone permission, push status,
 * timing and disconnect counters to the base record, and it closes the JSON that the base class
 * leaves open. The class supplies "1" and "0" constants for the permission fields and four status
 * strings for push_status.
 */
package com.dortefen.wbvideoandroidapp.baselive.report;

/**
 * 主播的详细统计model
 */

public class LivePushReportModel extends LiveBaseReportModel {
    public String camera_permission;
    public String mike_permission;
    public static final String REPORT_MESSAGE_GRANTED = "1";
    public static final String REPORT_MESSAGE_DENIED = "0";
    public String push_status;
    public String push_disconnect_count;
    public String close_success;
    public static final String REPORT_PUSH_STATUS_STARTING = "starting";
    public static final String REPORT_PUSH_STATUS_STARTED = "started";
    public static final String REPORT_PUSH_STATUS_END = "end";
    public static final String REPORT_PUSH_STATUS_ERROR = "error";
    public String push_total_time;
    //during live, record how many times network disconnect happened
    public String net_disconnect_count;
    //record how many times sdk reconnect without success
    public String net_reconnect_count;
    //the time before live started
    public String push_frist_time;
    public String camera_front;

    public LivePushReportModel() {
        super();
        user_type = REPORT_USER_TYPE_PUSH;
        // Starts the counter at "0" and close_success at empty, so these print as those values
        // rather than null when they are never set.
        push_disconnect_count = "0";
        close_success = "";
    }

    @Override
    public String toString() {
        // The leading quote ends the open video_size value, and the trailing quote and brace end
        // the object. Any other field left unset prints as null.
        return super.toString() + "\",\"camera_permission\":\"" + camera_permission + "\",\"mike_permission\":\""
                + mike_permission + "\",\"push_status\":\"" + push_status + "\",\"close_success\":\"" + close_success
                + "\",\"push_total_time\":\"" + push_total_time
                + "\",\"net_disconnect_count\":\"" + net_disconnect_count
                + "\",\"net_reconnect_count\":\"" + net_reconnect_count
                + "\",\"push_frist_time\":\"" + push_frist_time
                + "\",\"camera_front\":\"" + camera_front
                + "\",\"push_disconnect_count\":\"" + push_disconnect_count
                + "\"}";
    }
}
