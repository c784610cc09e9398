/*
 * Models one message exchanged with the page's JavaScript and converts it to and from JSON under
 * six fixed keys. toJsonString serializes an outgoing message, and parseMessage and parseMessages
 * read back one object or an array of objects, leaving any absent key null. JsBridge fills
 * callbackId on requests that expect an answer, and responseId with responseData on answers.
 */
package com.dortefen.xxzl.common.kolkie;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BridgeMessage {
    private String handlerName;
    private String data;
    private String action;
    private String callbackId;
    private String responseId;
    private String responseData;

    private static final String CALLBACK_ID_KEY = "callbackId";
    private static final String RESPONSE_ID_KEY = "responseId";
    private static final String RESPONSE_DATA_KEY = "responseData";
    private static final String DATA_KEY = "data";
    private static final String HANDLER_NAME_KEY = "handlerName";
    private static final String ACTION_KEY = "action";

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return  data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Builds the JSON text. org.json's put drops a key whose value is null, so unset fields are
     * left out. Returns null if responseData cannot be parsed or any value fails to serialize.
     */
    public String toJsonString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(CALLBACK_ID_KEY, getCallbackId());
            jo.put(DATA_KEY, getData());
            jo.put(HANDLER_NAME_KEY, getHandlerName());
            jo.put(ACTION_KEY, getAction());

            String scOutput = getResponseData();
            // Null or empty responseData is stored as is. Other text is parsed so that JSON is
            // nested rather than quoted: {"ok":1} is written as an object and 42 as a number.
            if (TextUtils.isEmpty(scOutput)) {
                jo.put(RESPONSE_DATA_KEY,scOutput);
            } else {
                Object jsonObjContent = new JSONTokener(scOutput).nextValue();
                jo.put(RESPONSE_DATA_KEY, jsonObjContent);
            }


            jo.put(RESPONSE_ID_KEY, getResponseId());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null. On malformed input the message keeps the fields set before the failure,
     * or all of them stay null. getString turns non-string values into text, so a nested
     * responseData object comes back as its JSON string.
     */
    public static BridgeMessage parseMessage(String jsonStr) {
        BridgeMessage m = new BridgeMessage();
        try {
            JSONObject jo = new JSONObject(jsonStr);
            m.setHandlerName(jo.has(HANDLER_NAME_KEY)?jo.getString(HANDLER_NAME_KEY):null);
            m.setAction(jo.has(ACTION_KEY)?jo.getString(ACTION_KEY):null);
            m.setCallbackId(jo.has(CALLBACK_ID_KEY)?jo.getString(CALLBACK_ID_KEY):null);
            m.setResponseData(jo.has(RESPONSE_DATA_KEY)?jo.getString(RESPONSE_DATA_KEY):null);
            m.setResponseId(jo.has(RESPONSE_ID_KEY)?jo.getString(RESPONSE_ID_KEY):null);
            m.setData(jo.has(DATA_KEY)?jo.getString(DATA_KEY):null);
            return m;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Parses a JSON array of messages. At the first malformed element the loop stops and the
     * messages parsed so far are returned; a non-array input gives an empty list.
     */
    public static List<BridgeMessage> parseMessages(String jsonStr) {
        List<BridgeMessage> ms = new ArrayList<>();
        try {
            JSONArray ja = new JSONArray(jsonStr);
            for (int i = 0; i < ja.length(); i++) {
                BridgeMessage m = new BridgeMessage();
                JSONObject jo = ja.getJSONObject(i);
                m.setHandlerName(jo.has(HANDLER_NAME_KEY)?jo.getString(HANDLER_NAME_KEY):null);
                m.setAction(jo.has(ACTION_KEY)?jo.getString(ACTION_KEY):null);
                m.setCallbackId(jo.has(CALLBACK_ID_KEY)?jo.getString(CALLBACK_ID_KEY):null);
                m.setResponseData(jo.has(RESPONSE_DATA_KEY)?jo.getString(RESPONSE_DATA_KEY):null);
                m.setResponseId(jo.has(RESPONSE_ID_KEY)?jo.getString(RESPONSE_ID_KEY):null);
                // Unlike parseMessage, a JSON null data becomes Java null here rather than the
                // text null.
                m.setData(jo.has(DATA_KEY) && !jo.isNull(DATA_KEY)? jo.getString(DATA_KEY) : null);
                ms.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ms;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
