/*
 * Parses a merchant card from the inherited extra string rather than from the data argument. Only
 * a better_msg object whose type is "shop_common_card" is read. Its element array becomes a tree
 * of ElementItem objects, built by recursive parsing of each childs array. encode and
 * encodeForSending write nothing.
 */
package com.common.gmacs.msg.data;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家自定义卡片消息
 */

public class IMKFCommonCardMsg extends IMMessage{

  /**
   * Stays null unless extra holds a matching better_msg with an element array; an empty array
   * gives an empty list.
   */
  public List<ElementItem> mElementList;

  public IMKFCommonCardMsg() {
    super("bangbang_card1");
  }

  @Override
  public String getShowType() {
    return "bangbang_card1";
  }

  @Override
  public void decode(JSONObject data) {
    try {
      // A blank extra skips parsing; invalid JSON is logged and leaves mElementList as it was.
      if (!TextUtils.isEmpty(extra)) {
        JSONObject better_msg = new JSONObject(extra).optJSONObject("better_msg");
        if (better_msg != null) {
          if ("shop_common_card".equals(better_msg.optString("type"))) {
            JSONArray elementArray = better_msg.optJSONArray("element");
            if (elementArray != null) {
              mElementList = parseElements(elementArray);
            }
          }
        }

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void encode(JSONObject data) {

  }

  @Override
  public void encodeForSending(JSONObject data) {

  }

  private List<ElementItem> parseElements(JSONArray elementArray){
    List<ElementItem> elements = new ArrayList<>();
    try {
      for (int i = 0; i < elementArray.length(); i++) {
        // optJSONObject returns null for a non-object entry, and the exception that follows is
        // caught below, ending the loop and returning the items built so far.
        JSONObject element = elementArray.optJSONObject(i);
        ElementItem elementItem = new ElementItem();
        elementItem.type = element.optString("type");
        elementItem.text = element.optString("text");
        elementItem.action = element.optString("action");
        elementItem.actionData = element.optString("actionData");
        elementItem.actionPostData = element.optString("actionPostData");
        elementItem.qaLog = element.optString("qaLog");
        JSONArray childArray = element.optJSONArray("childs");
        if (childArray != null) {
          // Recursion depth follows the nesting of childs; items without a childs array keep
          // childs null.
          elementItem.childs = parseElements(childArray);
        }
        elements.add(elementItem);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return elements;
  }

  @Override
  public String getPlainText() {
    return "[卡片消息]";
  }

  /**
   * Its text fields are filled with optString, so they hold empty strings when their keys are
   * missing.
   */
  public class ElementItem {
    public String type;
    public String text;
    public String action;
    public String actionData;
    public String actionPostData;
    public String qaLog;
    public List<ElementItem> childs;
  }

}
