/*
 * Maps a "universal_card3" card between JSON and public fields. It uses the same keys as the
 * second card type but holds the picture size as ints. decode reads every key with defaults,
 * encode writes them back with the inherited extra when given a non-null object, and sending
 * reuses encode.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUniversalCard3Msg extends IMMessage {
    public String cardTitle;
    public String cardPictureUrl;
    public int cardPictureWidth;
    public int cardPictureHeight;
    public String cardContent;
    public String cardVersion;
    public String cardSource;
    public String cardActionUrl;
    public String cardActionPcUrl;
    public String cardPrice;
    public String cardPlace;
    public String cardExtend;
    public JSONArray cardLabels; // card_labels

    public IMUniversalCard3Msg() {
        super("universal_card3");
    }

    @Override
    public void decode(JSONObject jsonMsg) {
        this.cardTitle = jsonMsg.optString("card_title");
        this.cardPictureUrl = jsonMsg.optString("card_picture_url");
        // optInt gives 0 for a missing or unparsable value and accepts numeric strings. So "200"
        // and 200 both decode to 200, and "abc" decodes to 0.
        this.cardPictureWidth = jsonMsg.optInt("card_picture_w");
        this.cardPictureHeight = jsonMsg.optInt("card_picture_h");
        this.cardContent = jsonMsg.optString("card_content");
        this.cardVersion = jsonMsg.optString("card_version");
        this.cardSource = jsonMsg.optString("card_source");
        this.cardActionUrl = jsonMsg.optString("card_action_url");
        this.cardActionPcUrl = jsonMsg.optString("card_action_pc_url");
        this.cardExtend = jsonMsg.optString("card_extend");
        this.cardPrice = jsonMsg.optString("card_price");
        this.cardPlace = jsonMsg.optString("card_place");
        this.cardLabels = jsonMsg.optJSONArray("card_labels");
    }

    @Override
    public String getPlainText() {
        return "[卡片消息]";
    }

    @Override
    public void encode(JSONObject jsonObject) {
        // A null target is ignored instead of throwing.
        if (null != jsonObject) {
            try {
                jsonObject.put("card_title", this.cardTitle);
                jsonObject.put("card_picture_url", this.cardPictureUrl);
                // Written as numbers, so a size read from a string such as "200" goes out as 200.
                jsonObject.put("card_picture_w", this.cardPictureWidth);
                jsonObject.put("card_picture_h", this.cardPictureHeight);
                jsonObject.put("card_content", this.cardContent);
                jsonObject.put("card_version", this.cardVersion);
                jsonObject.put("card_source", this.cardSource);
                jsonObject.put("card_action_url", this.cardActionUrl);
                jsonObject.put("card_action_pc_url", this.cardActionPcUrl);
                jsonObject.put("card_extend", this.cardExtend);
                jsonObject.put("card_price", this.cardPrice);
                jsonObject.put("card_place", this.cardPlace);
                // cardLabels may be null after decode. org.json then drops the key rather than
                // writing null.
                jsonObject.put("card_labels", this.cardLabels);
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
}
