/*
 * Maps a "universal_card5" card, a list of sub-items plus list links, between JSON and public
 * fields. decode fills mCardContentItems through parseContentItems and reads the remaining keys.
 * encode turns the list back into card_content_array with encodeContentItems and adds the other
 * keys and the inherited extra. Sending reuses encode.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义卡片消息5
 */
public class IMUniversalCard5Msg extends IMMessage {
    /**
     * Starts as an empty list. decode replaces it with null when the payload has no items.
     */
    public List<CardContentItem> mCardContentItems = new ArrayList<CardContentItem>();
    public String mCardListUrl;
    public String mCardListPcUrl;
    public String mCardExtend;
    public String cardVersion;
    public String cardSource;

    public IMUniversalCard5Msg() {
        super("universal_card5");
    }

    @Override
    public void decode(JSONObject jsonMsg) {
        // parseContentItems appends to this same list and returns it, so the assignment keeps the
        // same list object. Decoding twice on one instance adds the second batch after the first.
        this.mCardContentItems = parseContentItems(jsonMsg.optJSONArray("card_content_array"));
        this.mCardListUrl = jsonMsg.optString("card_list_url");
        this.mCardListPcUrl = jsonMsg.optString("card_list_pc_url");
        this.mCardExtend = jsonMsg.optString("card_extend");
        this.cardVersion = jsonMsg.optString("card_version");
        this.cardSource = jsonMsg.optString("card_source");
    }

    @Override
    public String getPlainText() {
        return "[卡片消息]";
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            // A null list yields a null array, which org.json drops, so card_content_array is then
            // absent.
            jsonObject.put("card_content_array", this.encodeContentItems(this.mCardContentItems));
            jsonObject.put("card_list_url", this.mCardListUrl);
            jsonObject.put("card_extend", this.mCardExtend);
            jsonObject.put("card_list_pc_url", this.mCardListPcUrl);
            jsonObject.put("extra", this.extra);
            // Version and source are written as empty strings when null, so these two keys are
            // always present while other null fields are dropped.
            jsonObject.put("card_version", this.cardVersion == null ? "" : cardVersion);
            jsonObject.put("card_source", this.cardSource == null ? "" : cardSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeForSending(JSONObject jsonObject) {
        encode(jsonObject);
    }

    /**
     * 解析卡片详情JSONArray
     */
    private List<CardContentItem> parseContentItems(JSONArray cardContentArray) {
        // A missing or empty array gives null, not an empty list.
        if (null == cardContentArray || cardContentArray.length() == 0) {
            return null;
        }

        JSONObject cardContent;
        CardContentItem cardContentItem;
        try {
            for (int i = 0; i < cardContentArray.length(); i++) {
                // getJSONObject throws on a non-object element. Items added before it stay in the
                // list, and the rest are skipped.
                cardContent = cardContentArray.getJSONObject(i);

                cardContentItem = new CardContentItem();
                cardContentItem.cardSubTitle = cardContent.optString("card_sub_title");
                cardContentItem.cardSubContent = cardContent.optString("card_sub_content");
                cardContentItem.cardSubPictureUrl = cardContent.optString("card_sub_picture_url");
                cardContentItem.cardSubPictureWidth = cardContent.optInt("card_sub_picture_w");
                cardContentItem.cardSubPictureHeight = cardContent.optInt("card_sub_picture_h");
                cardContentItem.cardSubActionUrl = cardContent.optString("card_sub_action_url");
                cardContentItem.cardSubActionPcUrl = cardContent.optString("card_sub_action_pc_url");
                cardContentItem.cardSubExtend = cardContent.optString("card_sub_extend");
                cardContentItem.cardSubPrice = cardContent.optString("card_sub_price");
                cardContentItem.cardSubPlace = cardContent.optString("card_sub_place");
                cardContentItem.cardLabels = cardContent.optJSONArray("card_sub_labels");

                mCardContentItems.add(cardContentItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mCardContentItems;
    }

    private JSONArray encodeContentItems(List<CardContentItem> contentItems) {
        JSONArray cardContentItems = null;
        if (null == contentItems) {
            return cardContentItems;
        }

        cardContentItems = new JSONArray();
        JSONObject cont;
        try {
            // Iterates the field, not the parameter. encode passes the field, so both are the same
            // list here.
            for (CardContentItem contentItem : mCardContentItems) {
                cont = new JSONObject();
                cont.put("card_sub_title", contentItem.cardSubTitle);
                cont.put("card_sub_content", contentItem.cardSubContent);
                cont.put("card_sub_picture_url", contentItem.cardSubPictureUrl);
                cont.put("card_sub_picture_w", contentItem.cardSubPictureWidth);
                cont.put("card_sub_picture_h", contentItem.cardSubPictureHeight);
                cont.put("card_sub_action_url", contentItem.cardSubActionUrl);
                cont.put("card_sub_action_pc_url", contentItem.cardSubActionPcUrl);
                cont.put("card_sub_extend", contentItem.cardSubExtend);
                cont.put("card_sub_price", contentItem.cardSubPrice);
                cont.put("card_sub_place", contentItem.cardSubPlace);
                // The sub-item labels use the key card_sub_labels, matching decode, and are
                // dropped when null.
                cont.put("card_sub_labels", contentItem.cardLabels);

                cardContentItems.put(cont);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cardContentItems;
    }

    /**
     * One sub-card. Unlike the fourth card's items, it also carries a sub content text and its own
     * labels array.
     */
    public static class CardContentItem {
        public String cardSubTitle;
        public String cardSubContent;
        public String cardSubPictureUrl;
        public int cardSubPictureWidth;
        public int cardSubPictureHeight;
        public String cardSubActionUrl;
        public String cardSubActionPcUrl;
        public String cardSubExtend;
        public String cardSubPrice;
        public String cardSubPlace;
        public JSONArray cardLabels;

        public CardContentItem() {
        }

    }
}
