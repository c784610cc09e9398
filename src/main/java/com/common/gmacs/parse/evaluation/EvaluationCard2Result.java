/*
 * Holds the submitted result of a scored rating card: a list of dimensions, a remark and an opaque
 * "extra" string. Each element of "dimensions" is decoded into an EvaluationDimensionResult, so
 * every entry carries a score as well as a title and index. Encoding writes each dimension back
 * through its own encode.
 */
package com.common.gmacs.parse.evaluation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationCard2Result implements IEvaluationAction {
    public ArrayList<BaseEvaluationDimension> mDimensions; // 评价项
    public String mRemark; // 备注
    public String mExtra; // 服务端透传数据

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            mExtra = jsonObject.optString("extra");
            mRemark = jsonObject.optString("remark");

            JSONArray dimensionJsonArray = jsonObject.optJSONArray("dimensions");
            // The list is replaced on every decode. A missing "dimensions" array gives an empty
            // list, not null.
            mDimensions = new ArrayList<>();
            for (int i = 0; dimensionJsonArray != null && i < dimensionJsonArray.length(); i++) {
                EvaluationDimensionResult dimensionResult = new EvaluationDimensionResult();
                // optJSONObject returns null for a non-object element. The base decode then skips
                // parsing, and an entry with index 0, a null title and score 0 is still added.
                dimensionResult.decode(dimensionJsonArray.optJSONObject(i));
                mDimensions.add(dimensionResult);

            }

        }
    }

    @Override
    public JSONObject encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("extra", mExtra == null ? "" : mExtra);
            jsonObject.put("remark", mRemark == null ? "" : mRemark);
            // Both a null list and an empty list leave "dimensions" out of the encoded object
            // entirely.
            if (mDimensions != null && mDimensions.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < mDimensions.size(); i++) {
                    jsonArray.put(mDimensions.get(i).encode());
                }
                jsonObject.put("dimensions", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

}
