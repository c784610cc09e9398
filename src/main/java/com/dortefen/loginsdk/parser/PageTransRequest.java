/*
 * Reads the pageTrans action parameters into a key and value: title becomes the key and may be
 * missing, giving "".
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.model.KeyValueBean;

import org.json.JSONObject;

/**
 * 页面转换
 */
public class PageTransRequest {

    public static String PAGE_TRANS_ACTION = "pageTrans";

    private String json;
    public PageTransRequest(String json){
        this.json = json;
    }



    public KeyValueBean parsePageTrans() throws Exception {
        KeyValueBean keyValueBean = new KeyValueBean();

        JSONObject jsonParam = new JSONObject(json);

        keyValueBean.setKey(jsonParam.optString("title"));
        // getString makes url required: a missing url throws JSONException.
        keyValueBean.setValue(jsonParam.getString("url"));

        return keyValueBean;
    }

}
