/*
 * Holds the session id and level of a captcha response, filled by parseFromJson.
 */
package com.common.gmacs.parse.captcha;

import org.json.JSONObject;

public class Captcha2 {

    public final static String CAPTCHA_VER = "captcha_ver";

    public final static String CAPTCHA_SESSION_ID = "sessionId";

    public final static String CAPTCHA_SUCCESS_TOKEN = "successToken";

    public final static String CAPTCHA_WIDTH = "captcha_width";

    public final static String CAPTCHA_LEVEL = "level";

    public String sessionId;

    public int level;

    /**
     * The session id is read from the "responseId" key, not from CAPTCHA_SESSION_ID; level stays 0
     * when "param" or its "level" key is missing.
     */
    public static Captcha2 parseFromJson(JSONObject jsonObject) {
        Captcha2 result = null;
        if (null != jsonObject) {
            result = new Captcha2();
            result.sessionId = jsonObject.optString("responseId");
            JSONObject param = jsonObject.optJSONObject("param");
            if (null != param) {
                result.level = param.optInt(CAPTCHA_LEVEL);
            }
        }
        return result;
    }
}
