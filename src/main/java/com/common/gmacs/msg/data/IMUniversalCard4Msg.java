/*
 * Maps a "universal_card4" card, whose body is a list of sub-items, between JSON and public
 * fields. decode reads the top-level keys and turns card_content_array into a CardContentItem
 * array through parseContentItems. encode writes the keys back, rebuilds that array through
 * encodeContentItems and adds the inherited extra. Sending reuses encode, and the summary text is
 * a fixed placeholder.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUniversalCard4Msg extends IMMessage {
    public String cardTitle;
    public String cardPictureUrl;
    public int cardPictureWidth;
    public int cardPictureHeight;
    /**
     * Null when the payload had no card_content_array. It may hold null slots after a partial
     * parse.
     */
    public CardContentItem[] cardContentItems;
    public String cardVersion;
    public String cardSource;
    public String cardActionUrl;
    public String cardActionPcUrl;
    public String cardPrice;
    public String cardPlace;
    public String cardExtend;

    public IMUniversalCard4Msg() {
        super("universal_card4");
    }

    @Override
    public void decode(JSONObject jsonMsg) {
        // The broad catch means a failure part way stops decoding, leaving later fields at their
        // earlier values.
        try {
            this.cardTitle = jsonMsg.optString("card_title");
            this.cardPictureUrl = jsonMsg.optString("card_picture_url");
            this.cardPictureWidth = jsonMsg.optInt("card_picture_w");
            this.cardPictureHeight = jsonMsg.optInt("card_picture_h");

            this.cardContentItems = parseContentItems(jsonMsg.optJSONArray("card_content_array"));
            this.cardVersion = jsonMsg.optString("card_version");
            this.cardSource = jsonMsg.optString("card_source");
            this.cardActionUrl = jsonMsg.optString("card_action_url");
            this.cardActionPcUrl = jsonMsg.optString("card_action_pc_url");
            this.cardExtend = jsonMsg.optString("card_extend");
            this.cardPrice = jsonMsg.optString("card_price");
            this.cardPlace = jsonMsg.optString("card_place");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPlainText() {
        return "[卡片消息]";
    }

    @Override
    public void encode(JSONObject jsonObject) {
        if (null != jsonObject) {
            try {
                jsonObject.put("card_title", this.cardTitle);
                jsonObject.put("card_picture_url", this.cardPictureUrl);
                jsonObject.put("card_picture_w", this.cardPictureWidth);
                jsonObject.put("card_picture_h", this.cardPictureHeight);
                // Written between the picture size and the version. When the items are null the
                // key is left out entirely.
                encodeContentItems(jsonObject, this.cardContentItems);

                jsonObject.put("card_version", this.cardVersion);
                jsonObject.put("card_source", this.cardSource);
                jsonObject.put("card_action_url", this.cardActionUrl);
                jsonObject.put("card_action_pc_url", this.cardActionPcUrl);
                jsonObject.put("card_extend", this.cardExtend);
                jsonObject.put("card_price", this.cardPrice);
                jsonObject.put("card_place", this.cardPlace);
                jsonObject.put("extra", this.extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void encodeForSending(JSONObject jsonObject) {
        encode(jsonObject);
    }
    
    /**
     * Builds one item per array element, reading each sub key with an empty-string or zero
     * default. Returns null for a missing array and an empty array for an empty one.
     */
    private CardContentItem[] parseContentItems(JSONArray jsonArray) {
        CardContentItem[] result = null;
        try {
            if (null != jsonArray) {
                // Sized up front. If getJSONObject throws on a non-object element, the loop stops
                // and the remaining slots stay null: [obj, 5, obj] returns [item, null, null].
                result = new CardContentItem[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject item = jsonArray.getJSONObject(i);
                    result[i] = new CardContentItem();

                    result[i].cardSubTitle = item.optString("card_sub_title");
                    result[i].cardSubPictureUrl = item.optString("card_sub_picture_url");
                    result[i].cardSubPictureWidth = item.optInt("card_sub_picture_w");
                    result[i].cardSubPictureHeight = item.optInt("card_sub_picture_h");
                    result[i].cardSubActionUrl = item.optString("card_sub_action_url");
                    result[i].cardSubActionPcUrl = item.optString("card_sub_action_pc_url");
                    result[i].cardSubExtend = item.optString("card_sub_extend");
                    result[i].cardSubPrice = item.optString("card_sub_price");
                    result[i].cardSubPlace = item.optString("card_sub_place");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Serializes the items into a new array and puts it under card_content_array. With a null
     * target or null items nothing is written.
     */
    private void encodeContentItems(JSONObject jsonObject, CardContentItem[] contentItems) {
        if (null != jsonObject && null != contentItems) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (CardContentItem contentItem : contentItems) {
                    // Skipping null slots lets a partly parsed array round-trip: [item, null,
                    // null] encodes as a one-element array.
                    if (null == contentItem) {
                        continue;
                    }
                    final JSONObject json = new JSONObject();
                    json.put("card_sub_title", contentItem.cardSubTitle);
                    json.put("card_sub_picture_url", contentItem.cardSubPictureUrl);
                    json.put("card_sub_picture_w", contentItem.cardSubPictureWidth);
                    json.put("card_sub_picture_h", contentItem.cardSubPictureHeight);
                    json.put("card_sub_action_url", contentItem.cardSubActionUrl);
                    json.put("card_sub_action_pc_url", contentItem.cardSubActionPcUrl);
                    json.put("card_sub_extend", contentItem.cardSubExtend);
                    json.put("card_sub_price", contentItem.cardSubPrice);
                    json.put("card_sub_place", contentItem.cardSubPlace);

                    jsonArray.put(json);
                }

                // Put only after the loop, so a JSONException from any item leaves the key absent
                // rather than half filled.
                jsonObject.put("card_content_array", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One sub-card of the list. The same card_sub_ keys are used for decoding and encoding, and
     * missing values default to empty strings or 0.
     */
    public static class CardContentItem {
        public String cardSubTitle;
        public String cardSubPictureUrl;
        public int cardSubPictureWidth;
        public int cardSubPictureHeight;
        public String cardSubActionUrl;
        public String cardSubActionPcUrl;
        public String cardSubExtend;
        public String cardSubPrice;
        public String cardSubPlace;

        public CardContentItem() { }

    }
}
