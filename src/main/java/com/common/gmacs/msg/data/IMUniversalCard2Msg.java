/*
 * Maps a "universal_card2" message, a card with a picture, between JSON and public fields. decode
 * and encode use the same keys, and encode adds the inherited extra. Sending goes through encode.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUniversalCard2Msg extends IMMessage {
    public String mCardTitle;
    public String mCardPictureUrl;
    public String mCardPictureWidth;
    public String mCardPictureHeight;
    public String mCardContent;
    public String mCardVersion;
    public String mCardSource;
    public String mCardActionUrl;
    public String mCardActionPCUrl;
    public String mCardPrice;
    public String mCardPlace;
    public String mCardExtend;
    public JSONArray mCardLabels;

    public IMUniversalCard2Msg() {
        super("universal_card2");
    }

    @Override
    public void decode(JSONObject jsonMsg) {
        // Missing keys decode to empty strings, never null.
        this.mCardTitle = jsonMsg.optString("card_title");
        this.mCardPictureUrl = jsonMsg.optString("card_picture_url");
        // Picture size is read as a string, so a number becomes text: card_picture_w 200 decodes
        // to "200", and encode writes back the string "200", not the number.
        this.mCardPictureWidth = jsonMsg.optString("card_picture_w");
        this.mCardPictureHeight = jsonMsg.optString("card_picture_h");
        this.mCardContent = jsonMsg.optString("card_content");
        this.mCardVersion = jsonMsg.optString("card_version");
        this.mCardSource = jsonMsg.optString("card_source");
        this.mCardActionUrl = jsonMsg.optString("card_action_url");
        this.mCardActionPCUrl = jsonMsg.optString("card_action_pc_url");
        this.mCardExtend = jsonMsg.optString("card_extend");
        this.mCardPrice = jsonMsg.optString("card_price");
        this.mCardPlace = jsonMsg.optString("card_place");
        // Null when missing or not an array. The put in encode then omits card_labels.
        this.mCardLabels = jsonMsg.optJSONArray("card_labels");
    }

    @Override
    public String getPlainText() {
        // Same fixed summary as the other card types; none of the fields appear in it.
        return "[卡片消息]";
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("card_title", this.mCardTitle);
            jsonObject.put("card_picture_url", this.mCardPictureUrl);
            jsonObject.put("card_picture_w", this.mCardPictureWidth);
            jsonObject.put("card_picture_h", this.mCardPictureHeight);
            jsonObject.put("card_content", this.mCardContent);
            jsonObject.put("card_version", this.mCardVersion);
            jsonObject.put("card_source", this.mCardSource);
            jsonObject.put("card_action_url", this.mCardActionUrl);
            jsonObject.put("card_action_pc_url", this.mCardActionPCUrl);
            jsonObject.put("card_extend", this.mCardExtend);
            jsonObject.put("card_price", this.mCardPrice);
            jsonObject.put("card_place", this.mCardPlace);
            jsonObject.put("card_labels", this.mCardLabels);
            // A JSONException stops the remaining puts and is only printed.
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
