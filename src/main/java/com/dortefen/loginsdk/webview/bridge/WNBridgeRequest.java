/*
 * Holds one parsed H5 bridge request: the function name, an optional params object, the JS
 * callback name and pass-through tranParams. json2JsRequest is the only code here that fills these
 * from raw JSON. The typed getters read params and return fixed defaults when it is absent.
 */
package com.dortefen.loginsdk.webview.bridge;

import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.CookieBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 来自h5请求的参数
 */
public class WNBridgeRequest implements Serializable {
    private static final String requestTag = "WNBridgeRequest";

    private String requestFunction;//函数
    private JSONObject params;//参数
    /**
     * Package-private so BridgeBaseHandler can read them; null when the key was absent, and an
     * empty callbackName means no JS callback is run.
     */
    String callbackName;//回调
    String tranParams;//透传参数
    private String rawJson;

    public boolean getBooleanParams(String key, boolean defaultValue) {
        return params != null ? params.optBoolean(key, defaultValue) : defaultValue;
    }

    public int getIntParams(String key) {
        return params != null ? params.optInt(key) : 0;
    }

    public JSONObject getJsonParams(String key) {
        return params != null ? params.optJSONObject(key) : null;
    }

    public String getRequestFunction() {
        return requestFunction;
    }

    /**
     * A missing key and missing params both give an empty string.
     */
    public String getStringParams(String key) {
        return params != null ? params.optString(key) : "";
    }

    /**
     * The ticket value may be a JSON array or a string holding one. An unparsable string, a
     * non-array value or an empty array gives an empty list. Otherwise each element yields one
     * CookieBean, in array order.
     */
    public ArrayList<CookieBean> getTickets() {
        ArrayList<CookieBean> arrayList = new ArrayList<>();
        if (params != null && params.has("ticket")) {
            JSONArray jsonArray = null;
            Object obj = params.opt("ticket");
            if (obj instanceof String) {
                try {
                    jsonArray = new JSONArray((String) obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LOGGER.d(requestTag, "Tickets:", e);
                }
            } else {
                jsonArray = params.optJSONArray("ticket");
            }


            if (jsonArray == null || jsonArray.length() == 0) {
                LOGGER.d(requestTag, "jsonArray 为空或者长度为0");
                return arrayList;
            }

            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                CookieBean ticket = new CookieBean();
                ticket.decode(json);
                arrayList.add(ticket);
            }

        }
        return arrayList;
    }

    public boolean hasParams(String key) {
        return params != null && params.has(key);
    }

    /**
     * Returns null for blank input, invalid JSON, or a missing or empty reqFunction. Example:
     * {"reqFunction":"login","reqParams":{"a":1},"jsCallback":"cb"} gives function login,
     * getIntParams("a") 1, callbackName cb and tranParams null.
     */
    public static WNBridgeRequest json2JsRequest(String rawJson) {
        if (TextUtils.isEmpty(rawJson)) {
            return null;
        }
        WNBridgeRequest request;
        try {
            request = new WNBridgeRequest();
            JSONObject json = new JSONObject(rawJson);
            String requestFunction = json.optString("reqFunction");
            if (TextUtils.isEmpty(requestFunction)) {
                return null;
            }
            request.requestFunction = requestFunction;
            try {
                if (json.has("reqParams")) {
                    // A reqParams value that is not an object leaves params null, so every getter
                    // falls back to its default.
                    request.params = json.optJSONObject("reqParams");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LOGGER.d(requestTag, "requestParams:" + json.optString("reqParams") + "\n", e);
            }
            if (json.has("tranParams")) {
                request.tranParams = json.optString("tranParams");
            }
            if (json.has("jsCallback")) {
                request.callbackName = json.optString("jsCallback");
            }
            request.rawJson = rawJson;
        } catch (Exception e) {
            LOGGER.d(requestTag, "json2JsRequest exception", e);
            e.printStackTrace();
            return null;
        }
        return request;
    }

    @Override
    public String toString() {
        return rawJson;
    }
}
