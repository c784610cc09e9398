/*
 * Decodes a payment-order card. It reads scalar fields with optString, an optional fastjson log
 * map, and the keys of the "content" object as TelInvitationServiceInfoBean pairs. The "buttons"
 * array goes through parse into EnsurePayCardButtonTextBean items. Encoding writes nothing, and
 * the plain text is a fixed label.
 */
package com.soldavik.hychat.extend;

import com.common.gmacs.msg.IMMessage;
import com.soldavik.bean.card.EnsurePayCardButtonTextBean;
import com.soldavik.bean.card.TelInvitationServiceInfoBean;
import com.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：担保支付消息
 */

public class EnsurePayOrderIMMessage extends IMMessage {
    public String title; // 标题
    public String stateText; // 状态文本
    public String orderId;
    public List<TelInvitationServiceInfoBean> content; // 内容
    public List<EnsurePayCardButtonTextBean> buttons; // 底部按钮
    public String target;
    public Map logParams;

    public EnsurePayOrderIMMessage() {
        super("hy_pay_order");
    }

    @Override
    public void decode(JSONObject json) {
        title = json.optString("title");
        stateText = json.optString("stateText");
        orderId = json.optString("orderId");
        target = json.optString("target");
        // Parsed only for a non-empty string, so logParams otherwise stays null.
        if (StringUtil.isNotEmpty(json.optString("logParams"))) {
            logParams = com.alibaba.fastjson.JSONObject.parseObject(json.optString("logParams"), HashMap.class);
        }
        // Each key of "content" becomes one bean holding the key and its value as a string, so
        // {"a":"1","b":"2"} gives two beans. content stays null when the object is absent or has
        // no keys.
        JSONObject contentObject = json.optJSONObject("content");
        if (contentObject != null) {
            JSONArray array = contentObject.names();
            if (array != null) {
                content = new ArrayList<>();
                try {
                    for (int i = 0; i < array.length(); i++) {
                        String key = (String) array.get(i);
                        String leftS = contentObject.optString(key);
                        TelInvitationServiceInfoBean info = new TelInvitationServiceInfoBean(key, leftS);
                        content.add(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONArray bottomArray = json.optJSONArray("buttons");
        // parse runs even when "buttons" is absent, so buttons receives a list on every decode,
        // empty in that case.
        buttons = parse(bottomArray);
    }

    /**
     * A failing element stops the loop, and the catch returns the items built before it. A null
     * array, or an entry that is not an object, makes the next call throw.
     */
    private List<EnsurePayCardButtonTextBean> parse(JSONArray array) {
        List<EnsurePayCardButtonTextBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                EnsurePayCardButtonTextBean info = new EnsurePayCardButtonTextBean();
                info.text = jsonObject.optString("text");
                info.color = jsonObject.optString("color");
                info.type = jsonObject.optString("type");
                // For "tel", the "url" value is itself JSON text; it is parsed into a map whose
                // "reqParams" and "url" entries fill the bean. For "list" and "jump", the raw
                // string goes into webUrl, and any other type sets no link.
                if("tel".equals(info.type)){
                    HashMap hashMap = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.optString("url"), HashMap.class);
                    info.reqParams = (Map) hashMap.get("reqParams");
                    info.url = (String) hashMap.get("url");
                }else if("list".equals(info.type)){
                    info.webUrl = jsonObject.optString("url");
                }else if("jump".equals(info.type)){
                    info.webUrl = jsonObject.optString("url");
                }
                if(StringUtil.isNotEmpty(jsonObject.optString("logParams"))){
                    info.logParams = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.optString("logParams"),HashMap.class);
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
        return "[担保支付]";
    }
}
