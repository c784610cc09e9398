/*
 * Declares the passport operations the SDK offers to callers. LoginApiProvider hands out the
 * single implementation, which builds form parameters, adds encrypted fields and runs each request
 * synchronously.
 */
package com.dortefen.loginsdk.api;

import android.support.annotation.Nullable;

import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;

import java.io.File;

import org.json.JSONObject;

/**
 *
 * Description: 对外提供API
 */

public interface LoginApi {


    /**
     * Pass null, or -1 for sex, to leave a field out. If all four are unset, the call returns an
     * error response and sends no request.
     */
    NameAvatarResponse updateUserInfo(@Nullable String nickName, @Nullable File f, @Nullable int sex, @Nullable String birthday);

    /**
     * 登出接口（同步调用）
     * @return PassportCommonBean 登出请求返回的数据
     */
    PassportCommonBean logout();

    /**
     * A codeType of "5", "6" or "15" sends the request to the security-group endpoint instead of
     * the default one.
     */
    VerifyMsgBean getMobileCode(String source, String mobile, String codeType, String validCode, String vcode, String warnkey, int type, ParamsInterceptor interceptor)  throws Exception;

    PassportCommonBean postParams(String url, JSONObject params) throws Exception;

    PassportCommonBean postWithCookies(String url) throws Exception;

    PassportCommonBean bindThirdAccount(String token) throws Exception;

    PassportCommonBean bindSecPhone(String mobile, String tokenCode, String mobileCode, String warnkey) throws Exception;

    PassportCommonBean checkFace(int code, String sessionId, String faceType, String ext) throws Exception;

    /**
     * A type of "POST", in any case, sends a POST; any other value sends a GET.
     */
    PassportCommonBean postWebRequest(String url, String type, JSONObject fieldsNeedSecurityMap, JSONObject securityFieldsMap, JSONObject otherField) throws Exception;

    PassportCommonBean requestUrl(String url) throws Exception;
}
