/*
 * Builds a UserInfo from a response string; convert and parseBean both call parseBasicInfo.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.model.UserInfo;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfoParser extends BaseParser {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseBasicInfo(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseBasicInfo(jsonSrc);
    }

    /**
     * @return UserInfo  用户信息
     */
    public UserInfo parseBasicInfo(String jsonSrc) throws JSONException {
        // Stays null for empty input or text that is not JSON; once the JSON parses, the object
        // exists, keeps the raw text through setJsonResult and is returned even if decode then
        // fails, so a non-null result may be partly filled.
        UserInfo userInfo = null;
        try {
            if (!StringUtils.isEmpty(jsonSrc)) {
                JSONObject json = new JSONObject(jsonSrc);
                userInfo = new UserInfo();
                userInfo.setJsonResult(jsonSrc);
                userInfo.decode(json);
            }
        } catch (Exception e) {
            LOGGER.e("BasicInfoParser", "parser basic json error", e);
        }

        return userInfo;
    }

}
