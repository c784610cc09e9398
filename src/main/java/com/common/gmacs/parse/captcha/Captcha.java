/*
 * Builds a captcha from a JSON response: parseFromJson copies the response id and decodes the
 * image carried as Base64 text in the nested "param" object into a Bitmap.
 */
package com.common.gmacs.parse.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONObject;

/**
 * 验证码
 */
public class Captcha {

    public final static String CAPTCHA_RESPONSE_ID = "responseId";
    public final static String CAPTCHA_USER_INPUT = "userInput";
    public final static String CAPTCHA_GET = "0";
    public final static String CAPTCHA_UPDATE = "1";
    public final static String CAPTCHA_ISNORMAL_GET = "normal_get";

    public String responseId;
    public Bitmap bitmap;

    /**
     * Private, so instances come only from parseFromJson.
     */
    private Captcha() {
    }


    /**
     * Returns null only for a null object; when "param" is absent the bitmap stays null.
     */
    public static Captcha parseFromJson(JSONObject jsonObject) {
        Captcha result = null;
        if (null != jsonObject) {
            result = new Captcha();
            result.responseId = jsonObject.optString(CAPTCHA_RESPONSE_ID);
            JSONObject param = jsonObject.optJSONObject("param");
            if (null != param) {
                String base64 = param.optString("pic_base64_data");
                result.bitmap = decodeBitmap(base64);
            }
        }

        return result;
    }

    /**
     * BitmapFactory returns null when the decoded bytes are not a readable image.
     */
    private static Bitmap decodeBitmap(String base64) {
        byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0,
                bitmapArray.length);
    }
}
