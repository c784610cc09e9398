/*
 * Maps a "universal_card1" card message between JSON and public fields. decode reads nine string
 * keys and a label array, and encode writes the same keys plus the inherited extra. Sending reuses
 * encode. The summary text is a fixed placeholder rather than any card field.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUniversalCard1Msg extends IMMessage {
    public String mCardTitle;
    public String mCardContent;
    public String mCardVersion;
    public String mCardSource;
    public String mCardActionUrl;
    public String mCardActionPCUrl;
    public String mCardPrice;
    public String mCardPlace;
    public String mCardExtend;
    public JSONArray mCardLabels;

    public IMUniversalCard1Msg() {
        super("universal_card1");
    }

    @Override
    public void decode(JSONObject jsonMsg) {
        // optString turns a missing key into an empty string, so these string fields are never
        // null after decode.
        this.mCardTitle = jsonMsg.optString("card_title");
        this.mCardContent = jsonMsg.optString("card_content");
        this.mCardVersion = jsonMsg.optString("card_version");
        this.mCardSource = jsonMsg.optString("card_source");
        this.mCardActionUrl = jsonMsg.optString("card_action_url");
        this.mCardActionPCUrl = jsonMsg.optString("card_action_pc_url");
        this.mCardExtend = jsonMsg.optString("card_extend");
        this.mCardPrice = jsonMsg.optString("card_price");
        this.mCardPlace = jsonMsg.optString("card_place");
        // Unlike the strings, this stays null when the key is missing or is not an array. encode
        // then leaves the key out.
        this.mCardLabels = jsonMsg.optJSONArray("card_labels");
    }

    @Override
    public String getPlainText() {
        return "[卡片消息]";
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("card_title", this.mCardTitle);
            jsonObject.put("card_content", this.mCardContent);
            jsonObject.put("card_version", this.mCardVersion);
            jsonObject.put("card_source", this.mCardSource);
            jsonObject.put("card_action_url", this.mCardActionUrl);
            jsonObject.put("card_action_pc_url", this.mCardActionPCUrl);
            jsonObject.put("card_extend", this.mCardExtend);
            jsonObject.put("card_price", this.mCardPrice);
            jsonObject.put("card_place", this.mCardPlace);
            jsonObject.put("card_labels", this.mCardLabels);
            // extra comes from the base class. A JSONException is only printed, and keys put
            // before it stay in the object.
            jsonObject.put("extra", this.extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeForSending(JSONObject jsonObject) {
        encode(jsonObject);
    }
}
