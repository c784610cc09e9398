package com.dortefen.wrtm.util;

import android.text.TextUtils;

import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMRequestInfo;
import com.dortefen.wrtm.bean.WRTMSignalingMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The JSON of the message channel: the init frame on the socket, the messages it pushes, and the
 * send and ack posts.
 */
public class WRTMJsonUtil {

    /**
     * Returns what is missing from the param, or null when it can connect.
     */
    public static String validateParams(WRTMChannelParam param) {
        if (param == null) {
            return "channel param is null";
        }
        if (TextUtils.isEmpty(param.getAppId())) {
            return "appId is empty";
        }
        if (TextUtils.isEmpty(param.getChannelId())) {
            return "channelId is empty";
        }
        if (TextUtils.isEmpty(param.getUserId())) {
            return "userId is empty";
        }
        return null;
    }

    public static String getInitJson(String composeUid) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", "init");
        json.put("compose_uid", composeUid);
        return json.toString();
    }

    public static String getSendJson(WRTMRequestInfo info, WRTMChannelParam param) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("msg_id", UUID.randomUUID().toString());
        json.put("app_id", param.getAppId());
        json.put("channel_id", param.getChannelId());
        json.put("token", param.getToken());
        json.put("sender", param.getComposeUid());
        json.put("msg_type", info.getMsgType());
        json.put("event_id", info.getEventId());
        json.put("body", info.getBody());
        return json.toString();
    }

    public static String getAckJson(List<String> msgIds, WRTMChannelParam param) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("compose_uid", param.getComposeUid());
        json.put("channel_id", param.getChannelId());
        json.put("msg_ids", new JSONArray(msgIds));
        return json.toString();
    }

    /**
     * Parses a push: {"msgs":[{"msg_id","msg_type","event_id","sender","body"}]}. Every id goes to
     * ackList, a repeated one too (its earlier ack was lost); only messages not seen before are
     * returned.
     */
    public static List<WRTMSignalingMessage> getReceiveMsg(String message, MessageCache cache, List<String> ackList) throws JSONException {
        List<WRTMSignalingMessage> result = new ArrayList<>();
        JSONArray msgs = new JSONObject(message).getJSONArray("msgs");
        for (int i = 0; i < msgs.length(); i++) {
            JSONObject item = msgs.getJSONObject(i);
            String msgId = item.getString("msg_id");
            ackList.add(msgId);
            if (cache.put(msgId)) {
                result.add(new WRTMSignalingMessage(msgId, item.optInt("msg_type"), item.optInt("event_id"),
                        item.optString("sender"), item.optString("body")));
            }
        }
        return result;
    }
}
