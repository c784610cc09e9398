package com.dortefen.loginsdk.login.network.toolbox;

import org.json.JSONException;

/**
 * 把响应文本转换为结果对象
 */
public interface ResponseConverter {

    Object convert(String jsonSrc) throws JSONException;
}
