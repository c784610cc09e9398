/*
 * Decodes a bind response into a LoginResult through parseBind, which convert and parseBean share.
 * Empty input gives an undecoded LoginResult, and any parse or decode exception is logged, not
 * rethrown, so the caller always receives a non-null object.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.model.LoginResult;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindParser extends BaseParser {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseBind(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseBind(jsonSrc);
    }

    public LoginResult parseBind(String jsonSrc) throws JSONException {
        LoginResult bindBean = new LoginResult();
        LOGGER.d("LoginSDK", "  returnstr : " + jsonSrc);

        // Nothing here marks a failure; an empty and a broken response both give an undecoded
        // object.
        try {
            if (!StringUtils.isEmpty(jsonSrc)) {
                JSONObject json = new JSONObject(jsonSrc);
                bindBean.decode(json);
            }
        } catch (Exception e) {
            LOGGER.e("BindParser", "parser bind json error", e);
        }

        return bindBean;
    }
}
