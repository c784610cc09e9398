/*
 * Parses a friend-acceptance notice from JSON into its acceptance time. A null input yields null
 * instead of an empty message.
 */
package com.common.gmacs.parse.message;

import org.json.JSONObject;

public class AcceptFriendMessage {

    public long acceptTime;

    public static AcceptFriendMessage parseFromJson(JSONObject messageJson) {
        if (messageJson != null) {
            AcceptFriendMessage message = new AcceptFriendMessage();
            // optLong returns 0 when "accept_time" is missing, so a zero time can mean the key was
            // absent.
            message.acceptTime = messageJson.optLong("accept_time");
            return message;
        }
        return null;
    }

    @Override
    public String toString() {
        return "AcceptFriendMessage{" +
                "accept_time=" + acceptTime +
                '}';
    }
}
