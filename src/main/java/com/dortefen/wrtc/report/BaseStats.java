/*
 * Holds the identity fields that are shared by every stats and event payload, and renders them as
 * a flat JSON object string. A reporter fills the fields through the setters and calls toJson each
 * time it builds an upload. The output keys are fixed snake_case names and do not follow the field
 * names.
 */
package com.dortefen.wrtc.report;

import com.dortefen.wrtc.util.WrtcLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseStats {
    private final String TAG = BaseStats.class.getSimpleName();

    public String rtcAppId;
    public String imAppId;
    public String source;
    public String userId;
    /**
     * Placeholder id that is written out until a real client id is set; the reporter puts this
     * same value back on reset.
     */
    public String clientId = "00000";
    /**
     * Uses the same placeholder scheme as clientId, so roomid appears in the output even before a
     * real room id is set.
     */
    public String roomId = "00000";
    public String osType;
    public String clientInnerVersion;
    public String deviceName;
    public String systemVersion;

    /**
     * Builds a new JSONObject on every call, so setter changes show up in the next call. org.json
     * drops a key whose value is null, so any field that is still unset is left out rather than
     * written as null.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rtc_appid", getRtcAppId());
            jsonObject.put("im_appid", getImAppId());
            jsonObject.put("source", getSource());
            jsonObject.put("userid", getUserId());
            jsonObject.put("clientid", getClientId());
            jsonObject.put("roomid", getRoomId());
            jsonObject.put("ostype", getOsType());
            jsonObject.put("client_inner_version", getClientInnerVersion());
            jsonObject.put("device_name", getDeviceName());
            jsonObject.put("system_version", getSystemVersion());
        } catch (JSONException e) {
            WrtcLog.error(TAG,"toJson() called JSONException = " + e.toString());
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String getRtcAppId() {
        return rtcAppId;
    }

    public void setRtcAppId(String rtcAppId) {
        this.rtcAppId = rtcAppId;
    }

    public String getImAppId() {
        return imAppId;
    }

    public void setImAppId(String imAppId) {
        this.imAppId = imAppId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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
