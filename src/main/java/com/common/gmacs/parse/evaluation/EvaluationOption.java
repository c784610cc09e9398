/*
 * A rating option that can carry remark rules. Its decode and encode add a nested "remark_info"
 * object on top of the base option's keys.
 */
package com.common.gmacs.parse.evaluation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价选项
 */
public class EvaluationOption extends BaseEvaluationOption {
    public RemarkInfo mRemarkInfo; // 备注相关信息

    @Override
    public JSONObject encode() {
        JSONObject jsonObject = super.encode();
        if (mRemarkInfo != null) {
            JSONObject remarkJsonObject = mRemarkInfo.encode();
            try {
                jsonObject.put("remark_info", remarkJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;

    }

    @Override
    public void decode(JSONObject optionJson) {
        super.decode(optionJson);
        // The argument must be non-null here. Unlike the base decode, this line reads from it
        // directly. When "remark_info" is absent, any existing mRemarkInfo is kept.
        JSONObject info = optionJson.optJSONObject("remark_info");
        if (info != null) {
            mRemarkInfo = new RemarkInfo();
            mRemarkInfo.decode(info);
        }
    }
}
