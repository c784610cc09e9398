/*
 * Holds caller-supplied report parameters that OpportunityReport reads directly. Null or empty
 * strings become "", and extras and user info are copied into its own collections.
 */
package com.dortefen.wplayer.report;

import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ReportParams {
    private static final String TAG = "ReportParams";

    String business_line = "";
    String user_id = "";
    /**
     * Filled only from non-empty varargs entries, in argument order.
     */
    List<String> userInfos = new LinkedList<>();
    String token = "";
    String channel_id = "";
    Map<String, String> extra = new LinkedHashMap<>();

    public ReportParams(String business_line, String user_id, String token,
                        String channel_id, Map<String, String> extra,
                        String... userInfo) {
        this.business_line = getValidParams(business_line);
        this.user_id = getValidParams(user_id);
        parseUserInfo(userInfo);
        this.token = getValidParams(token);
        this.channel_id = getValidParams(channel_id);
        // Entries are copied, so later changes to the caller's map do not reach the report.
        if(null != extra){
            this.extra.putAll(extra);
        }
    }

    /**
     * 非必要参数，避免出现null
     */
    private String getValidParams(String params) {
        if(TextUtils.isEmpty(params)){
            return "";
        }
        return params;
    }

    private void parseUserInfo(String... info) {
        // A null or zero-length array leaves the list empty and only logs.
        if (null == info || info.length <= 0) {
            Log.e(TAG, "saveUserInfo, info == null || info.length <= 0, return.");
            return;
        }
        for (String str : info) {
            if (!TextUtils.isEmpty(str)) {
                userInfos.add(str);
            }
        }
    }

}
