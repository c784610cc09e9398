/*
 * Converts a selectable rating option between JSON and fields: title, index, level and a list of
 * sub-labels. Decode and encode use the same four keys, so subclasses can call super and then add
 * their own keys to the same object.
 */
package com.common.gmacs.parse.evaluation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价选项基础类
 */
public class BaseEvaluationOption implements IEvaluationAction {
    public String mTitle; // 评价标题
    public int mIndex; // 评价索引值
    public int mLevel; // 评价的自定义等级
    public ArrayList<String> mLabels; // 评价子标签列表

    @Override
    public void decode(JSONObject optionJson) {
        if (optionJson != null) {
            mTitle = optionJson.optString("title");
            mIndex = optionJson.optInt("idx");

            // The list is built locally and only assigned once parsing ends. When "labels" is
            // absent or not an array, the loop body never runs and mLabels becomes an empty list
            // rather than null.
            ArrayList<String> labels = new ArrayList<>();
            JSONArray labelJsonArray = optionJson.optJSONArray("labels");
            for (int i = 0; labelJsonArray != null && i < labelJsonArray.length(); i++) {
                // optString converts non-string elements to text. For example, [1, "a"] becomes
                // ["1", "a"].
                labels.add(labelJsonArray.optString(i));
            }
            mLevel = optionJson.optInt("level");
            mLabels = labels;
        }
    }

    @Override
    public JSONObject encode() {
        JSONObject optionJson = new JSONObject();
        try {
            // A null title is written as "" so that the key is always present. A null value passed
            // to put would drop the key instead.
            optionJson.put("title", mTitle == null ? "" : mTitle);
            optionJson.put("idx", mIndex);
            optionJson.put("level", mLevel);
            JSONArray labeljsonArray = new JSONArray();
            // A null mLabels is encoded as an empty "labels" array, so the key is present on every
            // encoded option.
            for (int i = 0; mLabels != null && i < mLabels.size(); i++) {
                labeljsonArray.put(mLabels.get(i));
            }
            optionJson.put("labels", labeljsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return optionJson;

    }
}
