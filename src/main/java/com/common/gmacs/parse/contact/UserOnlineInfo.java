/*
 * Reads a user's online state from a JSON object: an is_online flag and an optional list of client
 * type strings.
 */
package com.common.gmacs.parse.contact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户在线信息
 */
public class UserOnlineInfo {
    private boolean online;
    private List<String> clientTypeList;

    /**
     * A null object gives null. Since optInt returns 0 for a missing is_online, only 1 means
     * online.
     */
    public static UserOnlineInfo parseFromJson(JSONObject object) {
        UserOnlineInfo info = null;
        if (object != null) {
            info = new UserOnlineInfo();
            info.online = object.optInt("is_online") == 1;
            JSONArray array = object.optJSONArray("client_type");
            // When client_type is absent the list stays null rather than empty; each element is
            // read as a string.
            if (array != null) {
                info.clientTypeList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    info.clientTypeList.add(array.optString(i));
                }
            }
        }
        return info;
    }

    public boolean isOnline() {
        return online;
    }

    public List<String> getClientTypeList() {
        return clientTypeList;
    }

    @Override
    public String toString() {
        return "UserOnlineInfo{" +
                "isOnline=" + online +
                ", clientTypeList=" + clientTypeList +
                '}';
    }
}
