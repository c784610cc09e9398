/*
 * Turns a response string into a BindInfo via parseBindInfo, reached from both convert and
 * parseBean. The result is never null: empty input returns a fresh object, and JSON or decode
 * errors are logged and swallowed, returning the object as far as decode got.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.BindInfo;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定账号信息解析器
 */
public class BindInfoParser extends BaseParser {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseBindInfo(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseBindInfo(jsonSrc);
    }

    public BindInfo parseBindInfo(String jsonSrc) throws JSONException {
        // Created before the checks so every path returns it.
        BindInfo bindInfo = new BindInfo();

        LOGGER.d("LoginSDK", "  returnstr : " + jsonSrc);

        try {
            if (!StringUtils.isEmpty(jsonSrc)) {
                JSONObject json = new JSONObject(jsonSrc);
                bindInfo.decode(json);
            }
        } catch (Exception e) {
            LOGGER.e("BindInfoParser", "parser bind json error", e);
        }

        return bindInfo;
    }
}
