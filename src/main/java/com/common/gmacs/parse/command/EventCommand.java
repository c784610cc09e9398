/*
 * Holds an event update command whose sender and event fields parseData reads straight from the
 * command's top level.
 */
package com.common.gmacs.parse.command;

import org.json.JSONObject;

public class EventCommand extends Command {

    public String eventType;
    public String userId;
    public int userSource;
    public boolean needOfflinePush;
    public String eventInfo;

    @Override
    public void parseData(JSONObject data) {
        this.userId = data.optString("from_id");
        this.userSource = data.optInt("from_source");
        this.eventType = data.optString("event_type");
        this.eventInfo = data.optString("event_info");
    }
}
