package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A card whose body the SDK does not read: it is kept as received and written back unchanged.
 */
public abstract class IMRawCardMsg extends IMMessage {
    public JSONObject mCardBody = new JSONObject();

    IMRawCardMsg(String showType) {
        super(showType);
    }

    @Override
    public void decode(JSONObject jsonMsg) {
        try {
            mCardBody = new JSONObject(jsonMsg.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            for (Iterator<String> keys = mCardBody.keys(); keys.hasNext(); ) {
                String key = keys.next();
                jsonObject.put(key, mCardBody.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeForSending(JSONObject jsonObject) {
        encode(jsonObject);
    }
}
