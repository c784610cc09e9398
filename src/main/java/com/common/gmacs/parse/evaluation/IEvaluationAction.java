package com.common.gmacs.parse.evaluation;

import org.json.JSONObject;

/**
 * 评价相关协议解析类，基类
 */
public interface IEvaluationAction {
    /**
     * json 转 Object
     *
     * @param jsonObject 解析的 JSONObject
     */
    void decode(JSONObject jsonObject);

    /**
     * object 转 json
     */
    JSONObject encode();
}
