/*
 * Reads a name and avatar response into a NameAvatarResponse. Unlike the BaseParser subclasses it
 * catches nothing, so text that is not a JSON object throws JSONException out of convert.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.network.toolbox.ResponseConverter;
import com.dortefen.loginsdk.model.NameAvatarResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class NameAvatarParser implements ResponseConverter {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseNameAvatar(jsonSrc);
    }
    

    public NameAvatarResponse parseNameAvatar(String jsonSrc) throws JSONException {

        LOGGER.log("volley response: " + jsonSrc);
        JSONObject jsonObject = new JSONObject(jsonSrc);
        // A missing code gives -12; a missing sex gives 0 and missing strings give "".
        int code = jsonObject.optInt("code", -12);
        String message = jsonObject.optString("message");
        String faceUrl = jsonObject.optString("faceUrl");
        String nickName = jsonObject.optString("nickName");
        int sex = jsonObject.optInt("sex");
        String birthday = jsonObject.optString("birthday");


        return new NameAvatarResponse(code, message, faceUrl, nickName, sex, birthday);
    }
}
