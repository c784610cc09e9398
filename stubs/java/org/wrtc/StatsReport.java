/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): one statistics report, a list of named values. */
package org.wrtc;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReport {
    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String id;
    public final String type;
    public final double timestamp;
    public final Value[] values;

    public StatsReport(String id, String type, double timestamp, Value[] values) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.values = values;
    }

    /** {"id", "type", "timestamp", "values": {name: value}} */
    public String toJson() {
        try {
            JSONObject valuesJson = new JSONObject();
            for (Value v : values) {
                valuesJson.put(v.name, v.value);
            }
            return new JSONObject().put("id", id).put("type", type).put("timestamp", timestamp)
                    .put("values", valuesJson).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
