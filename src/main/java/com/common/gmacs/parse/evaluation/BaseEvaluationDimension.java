/*
 * Converts one rating dimension between its JSON form and two fields, reading "title" and "idx" in
 * decode and writing the same keys in encode. A null argument leaves both fields unchanged.
 */
package com.common.gmacs.parse.evaluation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价项基础类
 */
public class BaseEvaluationDimension implements IEvaluationAction {
    public int mIndex; // 评价项索引值
    public String mTitle; // 评价项标题

    @Override
    public void decode(JSONObject jsonObject) {
        // optString and optInt never throw, so a missing "title" becomes an empty string and a
        // missing "idx" becomes 0.
        if (jsonObject != null) {
            mTitle = jsonObject.optString("title");
            mIndex = jsonObject.optInt("idx");
        }
    }

    @Override
    public JSONObject encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", mTitle);
            jsonObject.put("idx", mIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
