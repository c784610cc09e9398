/*
 * Decodes an order card from JSON into display strings, a list of ConsultOrderInfoBean rows and an
 * optional map of log parameters. The string fields use optString, so absent keys become empty
 * strings. The encode methods write nothing, and getPlainText returns a fixed label.
 */
package com.soldavik.hychat.extend;

import com.common.gmacs.msg.IMMessage;
import com.soldavik.bean.card.ConsultOrderInfoBean;
import com.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：咨询订单消息
 */

public class ConsultOrderIMMessage extends IMMessage {
    public String title;// 卡片标题
    public String bisTitle;// 业务标志
    public String pic; // 图片链接
    public String name; // 大标题
    public String price; // 金额
    public String unit; // 单位
    public List<ConsultOrderInfoBean> content; // 小标题信息列表
    public String button; // 按钮说明
    public Map logParams;
    public String bisUrl;

    public ConsultOrderIMMessage() {
        super("hy_order_card");
    }

    @Override
    public void decode(JSONObject json) {
        title = json.optString("title");
        bisTitle = json.optString("bisTitle");
        pic = json.optString("pic");
        name = json.optString("name");
        price = json.optString("price");
        unit = json.optString("unit");
        button = json.optString("button");
        bisUrl = json.optString("bisUrl");

        JSONArray array = json.optJSONArray("content");
        // content is created only for a non-empty array, so it stays null when "content" is absent
        // or empty. Each element is read as a string and handed to the bean, and a JSONException
        // ends the loop but keeps the rows built before it.
        if (array != null && array.length() > 0) {
            content = new ArrayList<>();
            try {
                for (int i = 0; i < array.length(); i++) {
                    String karray = array.getString(i);
                    ConsultOrderInfoBean info = new ConsultOrderInfoBean(karray);
                    content.add(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Parsed with fastjson into a HashMap only when the value is a non-empty string. Otherwise
        // logParams keeps its previous value, which is null on a fresh message.
        if(StringUtil.isNotEmpty(json.optString("logParams"))){
            logParams = com.alibaba.fastjson.JSONObject.parseObject(json.optString("logParams"),HashMap.class);
        }
    }

    @Override
    public void encode(JSONObject json) {
    }

    @Override
    public void encodeForSending(JSONObject json) {
    }

    @Override
    public String getPlainText() {
        return "[咨询订单]";
    }
}
