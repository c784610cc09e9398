/*
 * Decodes a login response into a VerifyMsgBean via parseLogin, which both convert and parseBean
 * call. The bean is created up front and always returned: empty input leaves it undecoded, and a
 * JSON or decode error is logged and swallowed rather than thrown.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录解析. <br>
 */
public class LoginParser extends BaseParser {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseLogin(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseLogin(jsonSrc);
    }

    public VerifyMsgBean parseLogin(String jsonSrc) throws JSONException {
        VerifyMsgBean verifyBean = new VerifyMsgBean();

        LOGGER.d("LoginSDK", "  returnstr : " + jsonSrc);

        // So an empty and a broken response look the same to the caller.
        try {
            if (!StringUtils.isEmpty(jsonSrc)) {
                JSONObject json = new JSONObject(jsonSrc);
                verifyBean.decode(json);
            }
        } catch (Exception e) {
            LOGGER.e("LoginParser", "parser login json error", e);
        }

        return verifyBean;
    }
}
