/*
 * Serializes a business event report: the common fields with user id and biz, followed by the
 * event, event name, network type and browser values.
 */
package com.zenvelor.wbrtckit.report.bean;

import com.zenvelor.wbrtckit.report.ReportKeys;
import com.zenvelor.wbrtckit.report.ReportManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BizReport extends ReportBase {
    /*事件编号*/
    public String event;
    /*事件英文名称*/
    public String eventName;
    /* 网络类型 */
    public String netType;
    /*浏览器类型*/
    public String browser;
    /*浏览器版本*/
    public String browserVersion;


    private CommonInfo commonInfo;

    /**
     * Copies the ReportManager common info at construction. It is null if ReportManager.init has
     * not run, and getContent then cannot build anything.
     */
    public BizReport() {
        commonInfo = ReportManager.getInstance().getCommonInfo();
    }


    @Override
    public String getContent() {
        // Type 1 adds userid and biz to the common fields. The string is parsed back into an
        // object so more keys can be added to it.
        String commonDataStr = commonInfo.toJson(1);
        JSONObject bizData;
        try {
            bizData = new JSONObject(commonDataStr);
            // Android's JSONObject.put removes the key when the value is null, so unset fields are
            // left out.
            bizData.put(ReportKeys.EVENT, event);
            bizData.put(ReportKeys.EVENT_NAME, eventName);
            bizData.put(ReportKeys.NET_TYPE, netType);
            bizData.put(ReportKeys.BROWSER, browser);
            bizData.put(ReportKeys.BROWSER_VERSION, browserVersion);
            bizData.put(ReportKeys.MSG, "no");
            return bizData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, in which case the caller gets null instead of a
        // string.
        return null;
    }
}
