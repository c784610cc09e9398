/*
 * Decodes a phone-invitation card into text fields, a raw recBusTelInfo object, a fastjson log map
 * and a list of key/value rows from "recInfoList". getTel, getChannel and getInfoId read their
 * matching key from the "reqParams" object inside recBusTelInfo. They therefore return data only
 * after decode has run.
 */
package com.soldavik.hychat.extend;

import com.common.gmacs.msg.IMMessage;
import com.soldavik.bean.card.TelInvitationServiceInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件说明：电话邀请
 */
public class TelInvitationIMMessage extends IMMessage {
    public String recBusTitle;
    public String recBusDesc;
    public Boolean isCall;
    public String invTel;
    public String recBusTelBtn;
    public String recClickTelMsg;
    public String status;
    public JSONObject recBusTelInfo;
    public List<TelInvitationServiceInfoBean> recInfoLDetailist;
    public String shangjizhongxin;
    public String shangjicenterforshangjiatong;
    public Map logParams;
    public String hidePhoneIcon;

    /**
     * Returns an empty string in four cases: recBusTelInfo is null, it has no "reqParams",
     * reqParams is not an object (getJSONObject throws and the exception is swallowed), or
     * reqParams lacks "tel". For {"reqParams":{"tel":"x"}} it returns "x". getChannel and
     * getInfoId follow the same steps for their own keys.
     */
    public String getTel(){
        if(recBusTelInfo == null) return "";
        if(!recBusTelInfo.has("reqParams")) return "";
        try {
            JSONObject reqParams = recBusTelInfo.getJSONObject("reqParams");
            if(reqParams.has("tel")){
                return reqParams.optString("tel");
            }
        } catch (JSONException e) {

        }
        return "";
    }

    public String getChannel(){
        if(recBusTelInfo == null) return "";
        if(!recBusTelInfo.has("reqParams")) return "";
        try {
            JSONObject reqParams = recBusTelInfo.getJSONObject("reqParams");
            if(reqParams.has("channel")){
                return reqParams.optString("channel");
            }
        } catch (JSONException e) {

        }
        return "";
    }

    public String getInfoId(){
        if(recBusTelInfo == null) return "";
        if(!recBusTelInfo.has("reqParams")) return "";
        try {
            JSONObject reqParams = recBusTelInfo.getJSONObject("reqParams");
            if(reqParams.has("infoId")){
                return reqParams.optString("infoId");
            }
        } catch (JSONException e) {

        }
        return "";
    }

    public TelInvitationIMMessage() {
        super("hy_tel_invitation");
    }

    @Override
    public void decode(JSONObject json) {
        recBusTitle = json.optString("recBusTitle");
        recBusDesc = json.optString("recBusDesc");
        // optBoolean yields false for a missing key, and autoboxing stores that value, so isCall
        // is non-null after decode.
        isCall = json.optBoolean("isCall");
        recBusTelBtn = json.optString("recBusTelBtn");
        recClickTelMsg = json.optString("recClickTelMsg");
        status = json.optString("status");
        invTel = json.optString("invTel");
        // Kept as the raw object, possibly null, for the three getters to query later.
        recBusTelInfo = json.optJSONObject("recBusTelInfo");
        hidePhoneIcon = json.optString("hidePhoneIcon");
        shangjizhongxin = json.optString("shangjizhongxin");
        shangjicenterforshangjiatong = json.optString("shangjicenterforshangjiatong");
        logParams = com.alibaba.fastjson.JSONObject.parseObject(json.optString("logParams"),HashMap.class);
        // Each key of "recInfoList" becomes one bean of the key and its string value. The list
        // stays null when the object is absent or has no keys, and a JSONException stops the loop
        // but keeps the rows built before it.
        JSONObject recInfoList = json.optJSONObject("recInfoList");
        if (recInfoList != null) {
            JSONArray array = recInfoList.names();
            if (array != null) {
                recInfoLDetailist = new ArrayList<>();
                try {
                    for (int i = 0; i < array.length(); i++) {
                        String key = (String) array.get(i);
                        String leftS = recInfoList.optString(key);
                        TelInvitationServiceInfoBean info = new TelInvitationServiceInfoBean(key, leftS);
                        recInfoLDetailist.add(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void encode(JSONObject json) {
    }

    @Override
    public void encodeForSending(JSONObject json) {
    }

    @Override
    public String getPlainText() {
        return "[电话邀请]";
    }
}
