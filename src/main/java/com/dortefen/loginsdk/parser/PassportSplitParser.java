/*
 * Decodes a response whose JSON follows a prefix into a PassportCommonBean; convert and parseBean
 * both go to parsePassportSplit. It returns null for empty, malformed or unsplittable input, and
 * unlike PassportParser it does not keep the raw text.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PassportSplitParser extends BaseParser {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parsePassportSplit(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parsePassportSplit(jsonSrc);
    }

    public PassportCommonBean parsePassportSplit(String jsonSrc) throws JSONException {
        LOGGER.d("LoginSDK", "  returnstr : " + jsonSrc);

        PassportCommonBean passportBean = null;

        try {
            // the json payload follows the first "//"
            String replyText = jsonSrc.split("//", 2)[1];
            // For "abc//{"code":0}" the rest is {"code":0}; the limit of 2 keeps any later "//",
            // such as in URLs inside the JSON, in the payload. Text without "//", or null, throws
            // at the split and the catch returns null.
            if (!StringUtils.isEmpty(replyText)) {
                JSONObject json = new JSONObject(replyText);
                passportBean = new PassportCommonBean();
                passportBean.decode(json);
            }
        } catch (Exception e) {
            LOGGER.e("PassportParser", "parser login json error", e);
        }

        return passportBean;
    }
}
