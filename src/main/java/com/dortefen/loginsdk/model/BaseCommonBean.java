package com.dortefen.loginsdk.model;

import com.dortefen.loginsdk.utils.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的结果码与提示语：{"code":0,"msg":"..."}，code 为 0 表示成功
 */
public class BaseCommonBean implements JsonCodable, JsonObjectCodable {

    private int code = ErrorCode.EC_UNKNOWN;
    private String msg;
    private String jsonResult;

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        code = jsonObject.optInt("code", ErrorCode.EC_UNKNOWN);
        msg = jsonObject.optString("msg");
    }

    @Override
    public void encode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isSucc() {
        return code == ErrorCode.EC_OK;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }
}
