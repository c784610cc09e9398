/*
 * Reads commands sent when a room changes state. generateEventCommand picks the concrete subclass
 * from "event_type"; only "runningMode" is recognised, and any other type or a null object returns
 * null. parseData fills the sender id, source and raw event_info string from the same top-level
 * object, and subclasses call it first before decoding eventInfo.
 */
package com.dortefen.android.wrtckit.command;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 分布在不同端的业务账号，房间发生变化时会发送的命令，Payload类型
 */
public class WRTCEventCommand extends WRTCCommand {

    /**
     * 房间运行状态命令
     */
    private static final String EVENT_RUNNING_MODE = "runningMode";

    public String eventType;
    public String eventInfo;
    public String otherId;
    public int otherSource;
    public transient boolean isInitiator;
    public transient String senderId;
    public transient int senderSource;

    public static WRTCRunningModeCommand generateEventCommand(JSONObject json) {
        if (json != null) {
            String type = json.optString("event_type");

            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case EVENT_RUNNING_MODE:
                        WRTCRunningModeCommand command = new WRTCRunningModeCommand();
                        // parseData does not read event_type, so the type is copied here before
                        // parsing.
                        command.eventType = type;
                        command.parseData(json);
                        return command;
                    default:
                        break;
                }
            }
        }
        return null;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.otherId = jsonObject.optString("from_id");
            this.otherSource = jsonObject.optInt("from_source");
            // Kept as a raw string; subclasses such as the running-mode command parse it as JSON.
            this.eventInfo = jsonObject.optString("event_info");
        }
    }
}
