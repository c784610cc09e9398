/*
 * Reads the parameters of the businessFinish action sent from the page. The JSON is kept as given
 * and parsed only in parseBusinessFinish, which copies status, type and phone into the primary,
 * secondary and tertiary values; a missing key becomes "" and text that is not a JSON object
 * throws.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.model.SecondaryInfo;

import org.json.JSONObject;

/**
 * 解析businessFinish JS传递过来的参数
 */
public class BusinessFinishRequest {

    public static String BUSINESS_FINISH_ACTION = "businessFinish";

    private String json;
    public BusinessFinishRequest(String json){
        this.json = json;
    }



    public SecondaryInfo parseBusinessFinish() throws Exception {
        SecondaryInfo secondaryInfo = new SecondaryInfo();

        JSONObject jsonParam = new JSONObject(json);

        secondaryInfo.setPrimaryValue(jsonParam.optString("status"));
        secondaryInfo.setSecondaryValue(jsonParam.optString("type"));
        secondaryInfo.setTertiaryValue(jsonParam.optString("phone"));

        return secondaryInfo;
    }

}
