package com.dortefen.wsrtc.network;

import org.json.JSONObject;

/**
 * 一条通话信令：类型（byeMsg、fulledMsg ...）、状态码、内容与发送者
 */
public class ParseRequestBean {
    private String type;
    private int msgCode;
    private String body;
    private String sender;

    public static ParseRequestBean parse(String json, String sender) {
        ParseRequestBean bean = new ParseRequestBean();
        try {
            JSONObject obj = new JSONObject(json);
            bean.type = obj.optString("type");
            bean.msgCode = obj.optInt("code");
            bean.body = obj.optString("body");
        } catch (Exception e) {
            bean.type = "";
        }
        bean.sender = sender;
        return bean;
    }

    public static String build(String type, int code, String body) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", type);
            obj.put("code", code);
            obj.put("body", body == null ? "" : body);
            return obj.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public String getType() { return type; }
    public int getMsgCode() { return msgCode; }
    public String getBody() { return body; }
    public String getSender() { return sender; }

    @Override
    public String toString() {
        return "ParseRequestBean{type='" + type + "', msgCode=" + msgCode + ", body='" + body + "', sender='" + sender + "'}";
    }
}
