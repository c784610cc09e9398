package com.dortefen.loginsdk.network;

import com.dortefen.loginsdk.model.PassportCommonBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * passport 接口的 json 应答解析为 {@link PassportCommonBean}（记下原文）
 */
public final class PassportResponseParser {

    private PassportResponseParser() {
    }

    public static PassportCommonBean parse(String json) throws JSONException {
        PassportCommonBean bean = new PassportCommonBean();
        bean.setJsonResult(json);
        bean.decode(new JSONObject(json));
        return bean;
    }
}
