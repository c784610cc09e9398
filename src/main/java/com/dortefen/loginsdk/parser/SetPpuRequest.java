/*
 * Reads the setPpu action parameters and puts the ppu value into a TextBean's text; a missing key
 * gives "" and text that is not a JSON object throws.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.model.TextBean;

import org.json.JSONObject;

/**
 * js传递过来的参数
 */
public class SetPpuRequest {

    public static String SET_PPU_ACTION = "setPpu";


    private String json;
    public SetPpuRequest(String json){
        this.json = json;
    }


    public TextBean parseSetPpu() throws Exception {
        TextBean textBean = new TextBean();

        JSONObject jsonParam = new JSONObject(json);

        textBean.setText(jsonParam.optString("ppu"));

        return textBean;
    }

}
