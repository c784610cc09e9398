/*
 * Holds one action-log event's fields parsed from a JSON string and renders them as brace-wrapped
 * text marked up with HTML font tags, actiontype in green and pagetype in red.
 */
package com.dortefen.actionlog.floatlog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogEntry {

    /**
     * 埋点相关参数
     */
    // 类型
    public String actionType = "";
    // 页面
    public String pageType = "";
    // 分类信息
    public String cate = "";
    // 区域信息
    public String area = "";
    // 提交参数
    public String params;

    /**
     * Fields appear in the order actiontype, pagetype, params, cate, area. Example: actionType
     * "click", pageType "home" and no params give
     * {actiontype:<green>click,pagetype:<red>home,params:null,cate:,area:}, since params stays
     * null until parseJson finds an array.
     */
    public String toDisplayString() {
        JSONObject jsonObject = new JSONObject();

        StringBuilder sb = new StringBuilder();

        sb.append("{")
                .append("actiontype:").append("<font color='green'>" + actionType + "</font>").append(",")
                .append("pagetype:").append("<font color='red'>" + pageType + "</font>").append(",")
                .append("params:").append(params + ",")
                .append("cate:").append(cate + ",")
                .append("area:").append(area)
                .append("}");

        return sb.toString();

    }

    /**
     * 解析json串
     *
     * @param jsonStr
     */
    public void parseJson(String jsonStr) {
        // Only keys that are present overwrite fields, and params is kept as the serialised text
        // of its array. Malformed input, or a params value that is not an array, stops parsing
        // there: fields already set keep their values and the stack trace is printed.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("actiontype")) {
                actionType = jsonObject.getString("actiontype");
            }

            if (jsonObject.has("pagetype")) {
                pageType = jsonObject.getString("pagetype");
            }

            if (jsonObject.has("params")) {
                JSONArray jsonArray = jsonObject.getJSONArray("params");
                params = jsonArray.toString();
            }

            if (jsonObject.has("cate")) {
                cate = jsonObject.getString("cate");
            }

            if (jsonObject.has("area")) {
                area = jsonObject.getString("area");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
