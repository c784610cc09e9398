/*
 * Player-side statistics record: it adds playback timing, end-reason and room-status fields to the
 * base record, marks itself as a player report and finishes the JSON that the base class leaves
 * open.
 */
package com.dortefen.wbvideoandroidapp.baselive.report;

/**
 * 播放器的详细统计model
 */

public class LivePlayerReportModel extends LiveBaseReportModel{
    public String first_frame_time;
    public String player_prepare_time;
    public String player_prepared_time;
    public String player_end_reason;
    public String player_reconnect_time;
    // 是否开播、暂停、关播状态
    public String player_room_status;

    public LivePlayerReportModel() {
        super();
        user_type = REPORT_USER_TYPE_PLAYER;
    }

    @Override
    public String toString() {
        // Begins with a quote to close the last base value and ends with the closing brace; a
        // field that was never set prints as null.
        return super.toString() + "\",\"first_frame_time\":\"" + first_frame_time +
                "\",\"player_prepare_time\":\"" + player_prepare_time +
                "\",\"player_prepared_time\":\"" + player_prepared_time +
                "\",\"player_end_reason\":\"" + player_end_reason +
                "\",\"player_reconnect_time\":\"" + player_reconnect_time +
                "\",\"player_room_status\":\"" + player_room_status +
                "\"}";
    }

    public void reset() {
        // Clears the timing and end-reason fields so the record can be reused; player_room_status
        // and the base fields keep their values.
        first_frame_time = "";
        player_prepare_time = "";
        player_prepared_time = "";
        player_end_reason = "";
        player_reconnect_time = "";
    }
}
