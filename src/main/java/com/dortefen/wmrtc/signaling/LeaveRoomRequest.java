/*
 * Builds the JSON signaling message that asks to leave a room. It is tagged with a transaction id
 * generated once per instance, so a reply can be matched through getTransactionId. getRequest
 * writes request "out", the transaction, room_id and, once set, stream_index.
 */
package com.dortefen.wmrtc.signaling;

import com.dortefen.wmrtc.util.WMRTCUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>请求离开房间</p>
 */
public class LeaveRoomRequest implements SignalingRequest {

    private boolean active = true;
    private String transactionId = WMRTCUtils.generateTransaction();
    private String roomId;
    private String streamIndex;

    public LeaveRoomRequest(String roomId) {
        this.roomId = roomId;
    }

    public void setStreamIndex(String streamIndex) {
        this.streamIndex = streamIndex;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public String getRequest() {
        JSONObject json = new JSONObject();
        try {
            putSafely(json, "request", "out");
            putSafely(json, "transaction", transactionId);
            putSafely(json, "room_id", roomId);
            // JSONObject.put with a null value removes the key, so stream_index is left out until
            // setStreamIndex supplies one.
            putSafely(json, "stream_index", streamIndex);
            return json.toString();
        } catch (Exception jsonException) {
            return null;
        }
    }

    private static void putSafely(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException ex) {
            // can't happen
            throw new RuntimeException(ex);
        }
    }
}
