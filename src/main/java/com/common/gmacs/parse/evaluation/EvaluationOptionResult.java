/*
 * A chosen option as submitted by the user, adding a free-text "remark" to the base option keys.
 */
package com.common.gmacs.parse.evaluation;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationOptionResult extends BaseEvaluationOption {
    public String mRemark; // 用户选择后，选填备注信息

    @Override
    public void decode(JSONObject optionJson) {
        // A null argument skips the base decode as well, so every field keeps its previous value.
        if (optionJson != null) {
            super.decode(optionJson);
            // A missing "remark" decodes to an empty string, and encode writes a null remark as
            // "", so the key is always present.
            mRemark = optionJson.optString("remark");
        }
    }

    @Override
    public JSONObject encode() {
        JSONObject optionJson = super.encode();
        try {
            if (optionJson != null) {
                optionJson.put("remark", mRemark == null ? "" : mRemark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return optionJson;
    }
}
