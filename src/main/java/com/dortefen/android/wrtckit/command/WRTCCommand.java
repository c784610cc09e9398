/*
 * Turns a command JSON string into a typed command according to its "name" field. CALL and
 * FREECALL create a call or IP-call object and then fill it from the nested "data" object.
 * UPDATEEVENT instead hands the whole top-level object to WRTCEventCommand.generateEventCommand.
 * Invalid JSON, a missing name or an unknown name gives null.
 */
package com.dortefen.android.wrtckit.command;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话命令的基类，负责按name解析命令JSON
 */
public abstract class WRTCCommand {

    /**
     * 呼叫命令
     */
    public static final String COMMAND_CALL = "CALL";
    public static final String COMMAND_IP_CALL = "FREECALL";

    /**
     * 更新房间状态
     */
    public static final String COMMAND_UPDATE_EVENT = "UPDATEEVENT";

    public static WRTCCommand parseWRTCCommand(String commandJson) {
        JSONObject json = null;
        try {
            // A parse failure is printed and leaves json null, so the method returns null.
            json = new JSONObject(commandJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WRTCCommand command = null;
        if (json != null) {
            String name = json.optString("name");

            if (!TextUtils.isEmpty(name)) {
                switch (name) {
                    case COMMAND_CALL:
                        command = new WRTCCallCommand();
                        break;
                    case COMMAND_IP_CALL:
                        command = new WRTCIPCallCommand();
                        break;
                    case COMMAND_UPDATE_EVENT:
                        // Event commands read their fields from the top-level object rather than
                        // "data", so this returns early and skips the parseData call below.
                        return WRTCEventCommand.generateEventCommand(json);
                    default:
                        break;
                }
            }

            if (command != null) {
                // optJSONObject gives null when "data" is missing or not an object, and the
                // parseData methods shown then leave the fields at their defaults.
                command.parseData(json.optJSONObject("data"));
            }
        }
        return command;
    }

    public abstract void parseData(JSONObject jsonObject);
}
