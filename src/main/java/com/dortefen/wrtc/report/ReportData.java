/*
 * Wraps one report entry, a type and a content string, around the shared base parameters and
 * flattens them into a single JSON string.
 */
package com.dortefen.wrtc.report;

import com.dortefen.wrtc.util.WrtcLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportData {
    private final String TAG = ReportData.class.getSimpleName();

    /**
     * 上报数据类型
     */
    public String reportType;
    // 内容
    public String content;
    // 基本参数
    public BaseStats base;

    public ReportData(BaseStats base, String reportType, String content) {
        this.base = base;
        this.reportType = reportType;
        this.content = content;
    }

    public String toJson() {
        // No base means no report: the empty string is returned.
        if (base == null) {
            return "";
        }
        try {
            // report_type and content are added beside the base keys at the top level; a null
            // value drops its key instead of writing null.
            JSONObject object = new JSONObject(base.toJson());
            object.put("report_type", getReportType());
            object.put("content", getContent());
            return object.toString();
        } catch (JSONException e) {
            WrtcLog.debug(TAG, "toJson() called JSONException = " + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    public String getReportType() {
        return reportType;
    }

    public String getContent() {
        return content;
    }
}
