/*
 * Extends a rating dimension with an integer score. Both methods defer to the base class first and
 * then add "score" to the same object.
 */
package com.common.gmacs.parse.evaluation;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationDimensionResult extends BaseEvaluationDimension {


    public int mScore; // 评价结果分数

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        if (jsonObject != null) {
            mScore = jsonObject.optInt("score");
        }
    }

    @Override
    public JSONObject encode() {
        // Reuses the base object, so the result holds "title", "idx" and "score" together. A
        // missing "score" decodes to 0.
        JSONObject jsonObject = super.encode();
        try {
            jsonObject.put("score", mScore);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
