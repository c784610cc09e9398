package com.common.gmacs.parse.command;

import org.json.JSONObject;

/**
 * Holds an audit result command; parseData fills its fields from the nested "data" object.
 */
public class HunterCommand extends Command {

    public String senderId;
    public int senderSource = -1;
    public String toId;
    public int toSource = -1;
    public String sendType;
    public String wosFileName;
    public int errorCode;
    public String errorMessage;
    public long commitTime;

    /**
     * Without "data" nothing is set and both sources stay -1; with "data" but a missing source
     * key, optInt gives 0, not -1.
     */
    @Override
    public void parseData(JSONObject data) {
        data = data.optJSONObject("data");
        if (null != data) {
            senderId = data.optString("sender_id");
            senderSource = data.optInt("sender_source");
            toId = data.optString("to_id");
            toSource = data.optInt("to_source");
            this.wosFileName = data.optString("wos_file_name");
            sendType = data.optString("send_type");
            errorCode = data.optInt("ret");
            errorMessage = data.optString("desc");
            commitTime = data.optLong("commit_time");
        }
    }
}
