package com.dortefen.commoncode.network.monitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次响应超过大小上限的记录
 */
public class ReportLog {

    public final String url;
    public final long contentLength;
    public final long limit;

    public ReportLog(String url, long contentLength, long limit) {
        this.url = url;
        this.contentLength = contentLength;
        this.limit = limit;
    }

    public String json() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("contentLength", contentLength);
            json.put("limit", limit);
        } catch (JSONException ignored) {
            // the keys are fixed strings, put can't fail
        }
        return json.toString();
    }
}
