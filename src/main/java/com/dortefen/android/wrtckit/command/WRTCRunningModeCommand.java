/*
 * Reports whether the other party's app is in the foreground or background. The base parseData
 * first stores event_info as a string, and this class then decodes that string for the room id,
 * extend and runningMode.
 */
package com.dortefen.android.wrtckit.command;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区分前后台的信息，Payload类型
 */
public class WRTCRunningModeCommand extends WRTCEventCommand {

    // 前后台状态
    public static final int FOREGROUND = 1;

    // eventInfo 内容
    public String roomId;
    public String extend;
    public int runningMode;

    public WRTCRunningModeCommand() {

    }

    @Override
    public void parseData(JSONObject jsonObject) {
        super.parseData(jsonObject);
        // eventInfo is "" when the key is missing, so decoding is skipped and all three fields
        // keep their defaults.
        if (!TextUtils.isEmpty(eventInfo)) {
            JSONObject infoJson = null;
            try {
                infoJson = new JSONObject(eventInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (infoJson != null) {
                this.roomId = infoJson.optString("room_id");
                this.extend = infoJson.optString("extend");
                // A missing runningMode reads as 0, which does not equal FOREGROUND.
                this.runningMode = infoJson.optInt("runningMode");
            }
        }
    }
}
