/*
 * Holds the fields of a universal card message and maps them to and from a flat JSON object with
 * fixed keys, plus a nested "card_btnArray" array of buttons. decode reads every field and
 * rebuilds the button list through parseCardButtonItems. encode writes the same keys plus "extra",
 * and toJsonArray turns the list back into an array. Sending uses exactly the stored encoding.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡片6消息
 */
public class IMUniversalCard6Msg extends IMMessage {
    /**
     * 卡片标题
     */
    public String mCardTitle;
    /**
     * 卡片图片链接
     */
    public String mCardPictureUrl;
    /**
     * 卡片图片宽度
     */
    public String mCardPictureWidth;
    /**
     * 卡片图片高度
     */
    public String mCardPictureHeight;
    /**
     * 卡片内容
     */
    public String mCardContent;
    /**
     * 卡片副内容
     */
    public String mCardSubContent;
    /**
     * 卡片版本
     */
    public String mCardVersion;
    /**
     * 卡片消息的来源说明
     */
    public String mCardSource;
    /**
     * 卡片的URL
     */
    public String mCardActionUrl;
    /**
     * 卡片pc端路径
     */
    public String mCardActionPCUrl;
    /**
     * 卡片扩展字段
     */
    public String mCardExtend;

    /**
     * Starts empty so encode emits an empty array for a new message; after decode it may be null
     * when the JSON had no buttons.
     */
    public List<CardButtonItem> mCardButtonItems = new ArrayList<>();

    public IMUniversalCard6Msg() {
        super("universal_card6");
    }

    @Override
    public void decode(JSONObject json) {
        // optString yields "" rather than null for a missing key, so every string field is
        // non-null after decode.
        this.mCardTitle = json.optString("card_title");
        this.mCardPictureUrl = json.optString("card_picture_url");
        this.mCardPictureWidth = json.optString("card_picture_w");
        this.mCardPictureHeight = json.optString("card_picture_h");
        this.mCardContent = json.optString("card_content");
        this.mCardSubContent = json.optString("card_subContent");
        this.mCardVersion = json.optString("card_version");
        this.mCardSource = json.optString("card_source");
        this.mCardActionUrl = json.optString("card_action_url");
        this.mCardActionPCUrl = json.optString("card_action_pc_url");
        this.mCardExtend = json.optString("card_extend");
        // The helper appends into the current mCardButtonItems and returns that same list, or null
        // when the array is missing or empty, which replaces the field.
        this.mCardButtonItems = parseCardButtonItems(json.optJSONArray("card_btnArray"));
    }

    /**
     * Parses each element's four button keys into a CardButtonItem; if an element is not a JSON
     * object, getJSONObject throws, the loop stops, and items added before it are kept.
     */
    private List<CardButtonItem> parseCardButtonItems(JSONArray array) {
        List<CardButtonItem> subBtnInfoList = null;
        if (array != null && array.length() != 0) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    CardButtonItem subBtnInfo = new CardButtonItem();
                    subBtnInfo.cardSubBtnId = jsonObject.optString("card_sub_btnId");
                    subBtnInfo.cardSubBtnTitle = jsonObject.optString("card_sub_btnTitle");
                    subBtnInfo.cardSubBtnUrl = jsonObject.optString("card_sub_btnUrl");
                    subBtnInfo.cardSubBtnExtend = jsonObject.optString("card_sub_btnExtend");
                    mCardButtonItems.add(subBtnInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is the field list itself rather than a new list, so caller and field
            // share one instance.
            subBtnInfoList = mCardButtonItems;
        }
        return subBtnInfoList;
    }

    @Override
    public String getPlainText() {
        return "[卡片消息]";
    }

    @Override
    public void encode(JSONObject json) {
        try {
            json.put("card_title", this.mCardTitle);
            json.put("card_picture_url", this.mCardPictureUrl);
            json.put("card_picture_w", this.mCardPictureWidth);
            json.put("card_picture_h", this.mCardPictureHeight);
            json.put("card_content", this.mCardContent);
            json.put("card_subContent", this.mCardSubContent);
            json.put("card_version", this.mCardVersion);
            json.put("card_source", this.mCardSource);
            json.put("card_action_url", this.mCardActionUrl);
            json.put("card_action_pc_url", this.mCardActionPCUrl);
            json.put("card_extend", this.mCardExtend);
            // The base class's extra string rides along with the card keys in the same object.
            json.put("extra", this.extra);

            // With a null list toJsonArray returns null, and org.json's put with a null value
            // removes the key instead of writing null.
            json.put("card_btnArray", toJsonArray(mCardButtonItems));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one JSON object per button in list order; a JSONException aborts the loop but still
     * returns the array built so far.
     */
    private JSONArray toJsonArray(List<CardButtonItem> list) {
        JSONArray jsonArray = null;

        if (list != null) {
            jsonArray = new JSONArray();

            try {
                for (CardButtonItem item : list) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("card_sub_btnId", item.cardSubBtnId);
                    jsonObject.put("card_sub_btnTitle", item.cardSubBtnTitle);
                    jsonObject.put("card_sub_btnUrl", item.cardSubBtnUrl);
                    jsonObject.put("card_sub_btnExtend", item.cardSubBtnExtend);
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray;
    }

    @Override
    public void encodeForSending(JSONObject json) {
        // Send payload and stored payload are identical, unlike messages that strip local-only
        // data.
        encode(json);
    }

    public static class CardButtonItem {
        public String cardSubBtnId;
        public String cardSubBtnTitle;
        public String cardSubBtnState = "0";
        public String cardSubBtnUrl;
        public String cardSubBtnExtend;
    }
}
