/*
 * Maps a "req_friend" message to public fields. decode reads six keys, and encode writes them back
 * along with the inherited extra. Sending uses the same encoding.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class IMReqFriendMsg extends IMMessage {
    public String reqId;
    public int reqSource;
    public String reqName;
    public String reqUrl;
    public String text;

    public long acceptTime;

    public IMReqFriendMsg() {
        super("req_friend");
    }

    @Override
    public void decode(JSONObject jsonMsg) {
        this.reqId = jsonMsg.optString("req_id");
        // Missing or non-numeric values give 0, here and for accept_time. Missing strings become
        // empty.
        this.reqSource = jsonMsg.optInt("req_source");
        this.reqName = jsonMsg.optString("req_name");
        this.reqUrl = jsonMsg.optString("req_url");
        this.acceptTime = jsonMsg.optLong("accept_time");
        this.text = jsonMsg.optString("text");
    }

    @Override
    public String getPlainText() {
        return this.text;
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("req_id", this.reqId);
            jsonObject.put("req_source", this.reqSource);
            jsonObject.put("req_name", this.reqName);
            jsonObject.put("req_url", this.reqUrl);
            jsonObject.put("accept_time", this.acceptTime);
            jsonObject.put("text", this.text);
            // org.json drops a key whose value is null, so a null extra or unset string field is
            // left out. Any JSONException is ignored without a trace.
            jsonObject.put("extra", this.extra);
        } catch (JSONException e) {
        }
    }

    @Override
    public void encodeForSending(JSONObject jsonObject) {
        encode(jsonObject);
    }
}
