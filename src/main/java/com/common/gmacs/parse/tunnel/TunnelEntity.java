/*
 * Holds one transparent-channel payload and builds it from a JSON string through parse. parse
 * accepts only an envelope whose name is exactly "TUNNEL" and whose data object carries
 * tunnel_type, a Base64 tunnel_data, sender_id and sender_source; any other input yields null.
 */
package com.common.gmacs.parse.tunnel;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

/**
 * 透明通道实体类
 */
public class TunnelEntity {

    /**
     * 透明通道类型
     */
    public String tunnelType;

    /**
     * 透明通道数据（已进行base64解码）
     */
    public String tunnelData;

    /**
     * 发送者的id
     */
    public String senderId;

    /**
     * 发送者的source
     */
    public int senderSource;

    @Override
    public String toString() {
        return "TunnelEntity{" +
                "tunnelType='" + tunnelType +
                '\'' +

                "tunnelData='" + tunnelData + '\'' +
                ", senderId='" + senderId + '\'' +
                ", senderSource=" + senderSource +
                '}';
    }

    public static TunnelEntity parse(String json){
        TunnelEntity entity = null;
        // Any exception is printed and swallowed. If it is raised while decoding tunnel_data, the
        // entity already created is returned with tunnelType set and the later fields left at
        // their defaults.
        try {
            if(!TextUtils.isEmpty(json)){
                JSONObject jsonObject = new JSONObject(json);
                String name = jsonObject.optString("name");
                if("TUNNEL".equals(name)) {
                    JSONObject dataObj =  jsonObject.optJSONObject("data");
                    if(dataObj != null){
                        entity = new TunnelEntity();
                        // optString yields an empty string and optInt yields 0 for missing keys,
                        // so absent fields never make parse fail.
                        entity.tunnelType = dataObj.optString("tunnel_type");

                        String dataStr = dataObj.optString("tunnel_data");
                        if(!TextUtils.isEmpty(dataStr)){
                            // Flag 0 is Base64.DEFAULT; the decoded bytes become a String in the
                            // platform default charset.
                            byte[] dataBytes = Base64.decode(dataStr,0);
                            entity.tunnelData = new String(dataBytes);
                        }

                        entity.senderId = dataObj.optString("sender_id");
                        entity.senderSource = dataObj.optInt("sender_source");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }


}
