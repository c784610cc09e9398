/*
 * Builds the signaling message that asks for one client in a room to be shut down. It writes
 * request "shutdown", a per-instance transaction id, room_id, and an orders array holding the
 * single client id given to the constructor.
 */
package com.dortefen.wmrtc.signaling;

import com.dortefen.wmrtc.util.WLogUtils;
import com.dortefen.wmrtc.util.WMRTCUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShutdownRequest implements SignalingRequest {

    /**
     * Generated once at construction, so repeated getRequest calls send the same transaction id.
     */
    private String transactionId = WMRTCUtils.generateTransaction();
    private String roomId;
    private String clientId;

    public ShutdownRequest(String roomId, String fromClientId) {
        this.roomId = roomId;
        clientId = fromClientId;
    }

    @Override
    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public String getRequest() {
        JSONObject json = new JSONObject();
        try {
            putSafely(json, "request", "shutdown");
            putSafely(json, "transaction", transactionId);
            putSafely(json, "room_id", roomId);
            JSONArray orders = new JSONArray();
            orders.put(clientId);
            // orders is sent as an array even though this class only ever puts one id in it.
            putSafely(json, "orders", orders);
            return json.toString();
        } catch (Exception jsonException) {
            // Exceptions rethrown by putSafely are logged here, and the caller receives null.
            WLogUtils.d("Shutdown", "getRequest()" + jsonException.toString());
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
