/*
 * Holds the submitted result of a single-choice rating card: the chosen option plus an opaque
 * "extra" string. Decoding delegates the option to EvaluationOptionResult, and encoding nests that
 * option's JSON under "selected_option".
 */
package com.common.gmacs.parse.evaluation;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationCard1Result implements IEvaluationAction {

    public EvaluationOptionResult mSelectOption; // 选中的选项
    public String mExtra; // 服务端透传数据

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            mExtra = jsonObject.optString("extra");
            // mSelectOption is assigned only when "selected_option" is a JSON object. Otherwise it
            // keeps its previous value, which is null on a fresh instance.
            EvaluationOptionResult option = new EvaluationOptionResult();
            JSONObject optionJson = jsonObject.optJSONObject("selected_option");
            if (optionJson != null) {
                option.decode(optionJson);
                mSelectOption = option;
            }
        }
    }

    @Override
    public JSONObject encode() {
        JSONObject jsonObject = new JSONObject();
        JSONObject selectedOptionJson = mSelectOption == null ? null : mSelectOption.encode();
        try {
            // Passing null to put removes the key, so with no selected option the encoded object
            // contains only "extra".
            jsonObject.put("selected_option", selectedOptionJson);
            jsonObject.put("extra", mExtra == null ? "" : mExtra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
