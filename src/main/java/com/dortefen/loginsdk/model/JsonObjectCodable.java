package com.dortefen.loginsdk.model;

import org.json.JSONObject;

/**
 * 可从 json 读出、写回 json 的数据对象
 */
public interface JsonObjectCodable {

    void decode(JSONObject jsonObject);

    void encode(JSONObject jsonObject);
}
