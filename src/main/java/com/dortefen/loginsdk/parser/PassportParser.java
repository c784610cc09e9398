/*
 * Decodes a response into a PassportCommonBean through parsePassport, called by both convert and
 * parseBean.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PassportParser extends BaseParser {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parsePassport(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parsePassport(jsonSrc);
    }

    public PassportCommonBean parsePassport(String jsonSrc) throws JSONException {
        LOGGER.d("LoginSDK", "  returnstr : " + jsonSrc);

        // Stays null for empty input or text that is not JSON; after a successful parse the bean
        // keeps the raw text and is returned even if decode fails, possibly partly filled.
        PassportCommonBean passportBean = null;

        try {
            if (!StringUtils.isEmpty(jsonSrc)) {
                JSONObject json = new JSONObject(jsonSrc);
                passportBean = new PassportCommonBean();
                // Stored before decode so the raw text survives a decode failure.
                passportBean.setJsonResult(jsonSrc);
                passportBean.decode(json);
            }
        } catch (Exception e) {
            LOGGER.e("PassportParser", "parser login json error", e);
        }

        return passportBean;
    }
}
