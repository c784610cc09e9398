/*
 * Bundles the identity and device values attached to report events and serializes them to one JSON
 * object string with fixed snake_case keys. Fields are public and can be set directly, while only
 * the four device and version fields have setters. clientId and roomId start as "00000" until
 * overwritten.
 */
package com.dortefen.wsrtc.report;

import com.dortefen.wsrtc.util.WLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportParams {
    private final String TAG = ReportParams.class.getSimpleName();
    public String rtcAppid;
    public String mImAppid;
    public String source;
    public String userId;
    /**
     * Placeholder identifiers, so clientid and roomid are present in the JSON even before real
     * values are assigned.
     */
    public String clientId = "00000";
    public String roomId = "00000";
    public String osType;
    public String clientInnerVersion;
    public String deviceName;
    public String systemVersion;

    /**
     * Builds a fresh JSONObject on each call, so later field changes show up in the next call.
     * With org.json, putting a null value removes the key, so a field left null, such as userId,
     * is simply absent from the output. If put throws, the error is logged and the keys added
     * before the failure are still returned.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rtc_appid", getRtcAppid());
            jsonObject.put("im_appid", getImAppid());
            jsonObject.put("source", getSource());
            jsonObject.put("userid", getUserId());
            jsonObject.put("clientid", getClientId());
            jsonObject.put("roomid", getRoomId());
            jsonObject.put("ostype", getOsType());
            jsonObject.put("client_inner_version", getClientInnerVersion());
            jsonObject.put("device_name", getDeviceName());
            jsonObject.put("system_version", getSystemVersion());
        } catch (JSONException e) {
            WLogUtils.e(TAG, "toJson() called JSONException = " + e.toString());
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    public String getRtcAppid() {
        return rtcAppid;
    }

    /**
     * The getter name differs from its backing field mImAppid; its value is written under the key
     * im_appid.
     */
    public String getImAppid() {
        return mImAppid;
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getClientInnerVersion() {
        return clientInnerVersion;
    }

    public void setClientInnerVersion(String clientInnerVersion) {
        this.clientInnerVersion = clientInnerVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
