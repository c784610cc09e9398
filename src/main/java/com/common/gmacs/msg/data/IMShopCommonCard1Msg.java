/*
 * Decodes a card message whose JSON holds an "element" array into a tree of ElementItem objects.
 * decode reads the array, and the recursive parse turns each entry, along with its optional
 * "childs" array, into an item. Encoding writes nothing, and the plain text and show type are
 * fixed strings.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文件： IMShopCommonCard1Msg
 * 目的：　商家通用卡片类型1消息
 */
public class IMShopCommonCard1Msg extends IMMessage {

    public IMShopCommonCard1Msg() {
        super("shop_common_card");
    }

    /**
     * Stays null when the JSON has no "element" array, because decode assigns it only in that
     * case.
     */
    public List<ElementItem> mElementList;


    @Override
    public void decode(JSONObject json) {
        JSONArray array = json.optJSONArray("element");
        if (array != null) {
            mElementList = parse(array);
        }
    }

    /**
     * Recurses into "childs", so the nesting depth follows the JSON, and a missing key becomes an
     * empty string through optString. A non-object entry gives a null jsonObject, the next
     * optString throws, and the catch returns the items built so far. For three entries where the
     * second is a plain string, the list holds one item.
     */
    private List<ElementItem> parse(JSONArray array) {
        List<ElementItem> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                ElementItem info = new ElementItem();
                info.type = jsonObject.optString("type");
                info.text = jsonObject.optString("text");
                info.action = jsonObject.optString("action");
                info.actionData = jsonObject.optString("actionData");
                info.actionPostData = jsonObject.optString("actionPostData");
                info.qaLog = jsonObject.optString("qaLog");
                JSONArray childArray = jsonObject.optJSONArray("childs");
                if(childArray != null){
                    info.childs = parse(childArray);
                }
                list.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void encode(JSONObject json) {
    }

    @Override
    public void encodeForSending(JSONObject json) {
    }

    @Override
    public String getPlainText() {
        return "[卡片消息]";
    }




    @Override
    public String getShowType() {
        return "shop_common_card";
    }

    public class ElementItem {
        public String type;
        public String text;
        public String action;
        public String actionData;
        public String actionPostData;
        public String qaLog;
        public List<ElementItem> childs ;
    }

}
