/*
 * Reads the setPassword action parameters from the page and puts the password value into a
 * TitleBean's title; a missing key gives "" and text that is not a JSON object throws.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.model.TitleBean;

import org.json.JSONObject;

/**
 * js传递过来的参数
 */
public class SetPasswordRequest {

    public static String SET_PASSWORD_ACTION = "setPassword";

    private String json;
    public SetPasswordRequest(String json){
        this.json = json;
    }


    public TitleBean parseSetPassword() throws Exception {
        TitleBean titleBean = new TitleBean();

        JSONObject jsonParam = new JSONObject(json);

        titleBean.setTitle(jsonParam.optString("password"));

        return titleBean;
    }

}
