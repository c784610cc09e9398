/*
 * Describes the rules for an option's remark, whether it is required and its maximum length, and
 * converts them between JSON and two int fields.
 */
package com.common.gmacs.parse.evaluation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 备注相关信息类
 */
public class RemarkInfo implements IEvaluationAction {
    public int mRequired; // 备注信息是否必填，1：必填；0：选填
    public int mMaxCount; // 备注信息最大输入字符数

    @Override
    public void decode(JSONObject jsonObject) {
        // The argument must be non-null. Missing keys decode to 0, which the field comment reads
        // as "optional" for mRequired.
        mRequired = jsonObject.optInt("required");
        mMaxCount = jsonObject.optInt("max_count");
    }

    @Override
    public JSONObject encode() {
        JSONObject remarkJsonObject = new JSONObject();
        try {
            remarkJsonObject.put("required", mRequired);
            remarkJsonObject.put("max_count", mMaxCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return remarkJsonObject;
    }
}
