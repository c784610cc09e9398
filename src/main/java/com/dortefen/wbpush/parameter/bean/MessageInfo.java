/*
 * Server message fields read from and written to JSON; decode updates only keys that are present,
 * and encode writes every field.
 */
package com.dortefen.wbpush.parameter.bean;

import com.dortefen.wbpush.PLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageInfo implements IBaseBeanAction {
    private final String TAG = MessageInfo.class.getName();

    public String msgid;
    public String customer;
    public boolean passthrough;
    public String intent_uri;
    public String web_uri;
    /**
     * Defaults to 0 and is reset to 0 by decode whenever the key is missing, unlike the string
     * fields, which keep their old values.
     */
    public int custom_info_type;
    public String appid;
    public String channel_id;
    public String channel_name;
    public String user;
    public String source;
    
    @Override
    public void decode(JSONObject jsonObject) {
        // A null object is logged and leaves all fields untouched.
        if (jsonObject == null) {
            PLog.d(TAG,"decode jsonObject is null");
            return;
        }
        try {
		if(jsonObject.has("msgid"))
            msgid = jsonObject.optString("msgid");
        if(jsonObject.has("customer"))
        customer = jsonObject.optString("customer");
        if(jsonObject.has("passthrough"))
        passthrough = jsonObject.optBoolean("passthrough");
        if(jsonObject.has("intent_uri"))
        intent_uri = jsonObject.optString("intent_uri");
        if(jsonObject.has("web_uri"))
        web_uri = jsonObject.optString("web_uri");
        // optInt returns 0 when the value is not a number, so an unreadable type ends up as 0 like
        // a missing one.
        if(jsonObject.has("custom_info_type"))
        custom_info_type = jsonObject.optInt("custom_info_type");
        else
            custom_info_type = 0;
        if(jsonObject.has("appid"))
        appid = jsonObject.optString("appid");
        if(jsonObject.has("channel_id"))
        channel_id = jsonObject.optString("channel_id");
        if(jsonObject.has("channel_name"))
        channel_name = jsonObject.optString("channel_name");
        if(jsonObject.has("user"))
        user = jsonObject.optString("user");
        if(jsonObject.has("source"))
        source = jsonObject.optString("source");
        } catch (Exception e) {
            // Any error stops decoding partway, keeping the fields already set.
            PLog.e(TAG, e.getMessage());
        }
    }
    
    @Override
    public void encode(JSONObject jsonObject) {
        if (jsonObject == null) {
            PLog.d(TAG,"encode jsonObject is null");
            return;
        }
        try {
            // put with a null value removes the key, so null string fields are left out of the
            // output while the boolean and int are always written.
            jsonObject.put("msgid", msgid);
            jsonObject.put("customer", customer);
            jsonObject.put("passthrough", passthrough);
            jsonObject.put("intent_uri", intent_uri);
            jsonObject.put("web_uri", web_uri);
            jsonObject.put("custom_info_type", custom_info_type);
            jsonObject.put("appid", appid);
            jsonObject.put("channel_id", channel_id);
            jsonObject.put("channel_name", channel_name);
            jsonObject.put("user", user);
            jsonObject.put("source", source);
        } catch (JSONException e) {
            // A JSONException stops writing at the failing key; the keys put before it stay in
            // jsonObject.
            e.printStackTrace();
            PLog.e(TAG, e.toString());
        }
    }
}
