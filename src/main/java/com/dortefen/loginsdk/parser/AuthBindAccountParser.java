/*
 * Turns a response string into an AuthBindAccountBean; convert and parseBean both go to
 * parseAuthBindAccount. The result is never null: empty input gives a fresh bean, and bad JSON or
 * a decode failure is logged and returns the bean as it stood.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.AuthBindAccountBean;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析用于授权绑定的账号信息
 */
public class AuthBindAccountParser extends BaseParser {
    /**
     * auth bind json
     */
    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseAuthBindAccount(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseAuthBindAccount(jsonSrc);
    }

    public AuthBindAccountBean parseAuthBindAccount(String jsonSrc) throws JSONException {
        AuthBindAccountBean verifyBean = new AuthBindAccountBean();

        LOGGER.d("LoginSDK", "  returnstr : " + jsonSrc);

        // Any exception is caught here, so the declared JSONException never leaves this method.
        try {
            if (!StringUtils.isEmpty(jsonSrc)) {
                JSONObject json = new JSONObject(jsonSrc);
                verifyBean.decode(json);
            }
        } catch (Exception e) {
            LOGGER.e("LoginParser", "parser AuthBindAccount json error", e);
        }

        return verifyBean;
    }
}
