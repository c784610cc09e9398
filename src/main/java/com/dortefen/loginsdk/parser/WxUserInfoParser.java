/*
 * Copies user info fields such as openid, nickname, headimgurl and unionid from a response into a
 * WXUserInfoBean; convert and parseBean both call parseWxUserInfo. Empty input returns null. Only
 * keys present in the JSON are copied, so absent ones keep the bean's defaults, and nothing is
 * caught: text that is not JSON, or a sex value that is not a number, throws JSONException.
 */
package com.dortefen.loginsdk.parser;

import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.model.WXUserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信用户信息解析类
 */
public class WxUserInfoParser extends BaseParser {

    private static final String TAG = WxUserInfoParser.class.getSimpleName();

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseWxUserInfo(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseWxUserInfo(jsonSrc);
    }

    /**
     * 微信用户信息解析
     */

    public WXUserInfoBean parseWxUserInfo(String jsonSrc) throws JSONException {
        WXUserInfoBean wxUserInfoBean = new WXUserInfoBean();

        LOGGER.d(TAG, "content=" + jsonSrc);

        if (TextUtils.isEmpty(jsonSrc)) {
            wxUserInfoBean = null;
        } else {
            JSONObject json = new JSONObject(jsonSrc);

            // Each has check keeps a missing key from throwing in the getter.
            if (json.has("openid"))
                wxUserInfoBean.setOpenid(json.getString("openid"));
            if (json.has("nickname"))
                wxUserInfoBean.setNickName(json.getString("nickname"));
            // sex is the one field read as a number.
            if (json.has("sex"))
                wxUserInfoBean.setSex(json.getInt("sex"));
            if (json.has("province"))
                wxUserInfoBean.setProvince(json.getString("province"));
            if (json.has("city"))
                wxUserInfoBean.setCity(json.getString("city"));
            if (json.has("country"))
                wxUserInfoBean.setCountry(json.getString("country"));
            if (json.has("headimgurl"))
                wxUserInfoBean.setHeadimgurl(json.getString("headimgurl"));
            if (json.has("unionid"))
                wxUserInfoBean.setUnionid(json.getString("unionid"));
            // Read as a string, so a numeric errcode arrives as its text form; a response holding
            // only errcode and errmsg fills just those two fields.
            if (json.has("errcode"))
                wxUserInfoBean.setErrcode(json.getString("errcode"));
            if (json.has("errmsg"))
                wxUserInfoBean.setErrmsg(json.getString("errmsg"));
        }


        return wxUserInfoBean;
    }
}
