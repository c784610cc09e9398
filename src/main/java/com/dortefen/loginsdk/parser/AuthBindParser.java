/*
 * Turns a response string into an AuthBean through parseAuthBind, which both convert and parseBean
 * call. Empty input yields an undecoded bean, and parse or decode errors are logged rather than
 * thrown, so callers always get a non-null bean that may be partly filled.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.AuthBean;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthBindParser extends BaseParser {
    /**
     * auth bind json
     */
    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseAuthBind(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseAuthBind(jsonSrc);
    }

    public AuthBean parseAuthBind(String jsonSrc) throws JSONException {
        AuthBean verifyBean = new AuthBean();

        LOGGER.d("LoginSDK", "  returnstr : " + jsonSrc);

        // Caught broadly, so a failed decode returns the bean with whatever it had already set.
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
