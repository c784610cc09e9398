package com.dortefen.wsrtc.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条通话事件上报：公共参数加上报类型与事件号
 */
public class ActionEvent {
    private final ReportParams params;
    private final String reportType;
    private final String eventId;

    public ActionEvent(ReportParams params, String reportType, String eventId) {
        this.params = params;
        this.reportType = reportType;
        this.eventId = eventId;
    }

    public String toJson() {
        try {
            JSONObject json = new JSONObject(params.toJson());
            json.put("report_type", reportType);
            json.put("event_id", eventId);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
