/*
 * Adds a type string to the base resource fields, read from the same JSON object with "defalut" as
 * the fallback.
 */
package com.zenvelor.wbbeauty.config;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONObject;

public class TypedResourceInfo extends ResourceInfo {

    public String type;

    public TypedResourceInfo(JSONObject jsonObject) {
        super(jsonObject);
        type = JsonUtil.getParameterFromJson(jsonObject,"type","defalut");
    }
}
