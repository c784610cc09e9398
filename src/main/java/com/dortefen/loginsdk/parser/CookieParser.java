/*
 * Decodes a response string into a LoginResult through parseCookie, shared by convert and
 * parseBean.
 */
package com.dortefen.loginsdk.parser;

import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.model.LoginResult;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录解析. <br>
 */
public class CookieParser extends BaseParser {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseCookie(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseCookie(jsonSrc);
    }

    public LoginResult parseCookie(String jsonSrc) {
        // Null only for empty input; otherwise the object is returned even when the JSON fails to
        // parse or decode, and the error is just logged.
        LoginResult cookieBean = null;
        if (!TextUtils.isEmpty(jsonSrc)) {
            cookieBean = new LoginResult();
        }

        try {
            if (!StringUtils.isEmpty(jsonSrc)) {
                JSONObject json = new JSONObject(jsonSrc);
                // Decode runs only when both emptiness checks passed and a bean exists.
                if (null != cookieBean) {
                    cookieBean.decode(json);
                }
            }
        } catch (Exception e) {
            LOGGER.e("OuthCookieParser", "parser login json error", e);
        }

        return cookieBean;
    }
}
