/*
 * Carries out each LoginApi call by building a PassportRequest and running it synchronously
 * through PassportRequests.execute. The response body is parsed with NameAvatarParser,
 * PassportParser or LoginParser. The first constructor argument is 1 for POST and 0 for GET:
 * logout always uses GET, postWebRequest picks by its type argument, and the rest use POST. Most
 * methods add the app source. Several also send a "security" field, which is the RSA encryption of
 * SecurityKeys.getSecuritySuffix(); sensitive values such as a mobile number or token are
 * encrypted with that suffix appended. updateUserInfo and logout turn a VolleyError into an error
 * response or null, while the other methods pass exceptions on to the caller.
 */
package com.dortefen.loginsdk.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.login.PassportRequests;
import com.dortefen.loginsdk.login.network.VolleyError;
import com.dortefen.loginsdk.login.network.security.SecurityKeys;
import com.dortefen.loginsdk.login.network.toolbox.PassportRequest;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.parser.LoginParser;
import com.dortefen.loginsdk.parser.NameAvatarParser;
import com.dortefen.loginsdk.parser.PassportParser;
import com.dortefen.uc.RsaCryptService;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Package-private, so code outside this package reaches it only through LoginApiProvider.
 */
class LoginApiImpl implements LoginApi {


    @Override
    public NameAvatarResponse updateUserInfo(@Nullable String nickName, @Nullable File f, @Nullable int sex, @Nullable String birthday) {
        // resp is set on every path: the -10 guard, the executed request, or -11 after a
        // VolleyError.
        NameAvatarResponse resp;
        // The guard only catches all four fields unset at once. For example, nickName "" with f
        // null, sex -1 and birthday null passes the guard, and the request then carries only
        // security and source.
        if (nickName == null && f == null && sex == -1 && birthday == null) {
            resp = new NameAvatarResponse(-10, "参数不合法");
        } else {

            String requestUrl = LoginApiConstant.UPLOAD_USERINFO();
            // This constructor map stays empty. The user fields are set later through
            // setFormParams, once requestParams is complete.
            Map<String, String> defaultParams = new HashMap<>(1);
            // 请求方式：1 为 POST，0 为 GET
            PassportRequest<NameAvatarResponse> request = new PassportRequest<>(1,
                    requestUrl,
                    defaultParams,
                    new NameAvatarParser());


            Map<String, String> requestParams = new HashMap<>();

            if (!TextUtils.isEmpty(nickName)) {
                requestParams.put("nickName", nickName);
            }

            if (f != null) {
                // uploadFaceType "2" is sent together with the multipart file part named facebyte.
                requestParams.put("uploadFaceType", "2");
                request.addFile("facebyte", f.getName(), f, "application/octet-stream");
            }

            // sex + "" is never empty, so only -1 and -2 keep sex out of the request.
            if (sex != -2 && sex != -1 && !TextUtils.isEmpty(sex + "")) {
                requestParams.put("sex", sex + "");
            }

            if (!TextUtils.isEmpty(birthday)) {
                requestParams.put("birthday", birthday);
            }

            // Here the security field is only the encrypted suffix, with no user value folded in.
            requestParams.put("security", RsaCryptService.encrypt(SecurityKeys.getSecuritySuffix()));
            requestParams.put("source", WubaSetting.LOGIN_APP_SOURCE);

            request.setFormParams(requestParams);

            try {
                resp = PassportRequests.execute(request);
            } catch (VolleyError volleyError) {
                LOGGER.log("volley request failed", volleyError);
                // A VolleyError becomes an error response with code -11 instead of being passed to
                // the caller.
                resp = new NameAvatarResponse(-11, "请求错误");
            }
        }
        return resp;
    }

    @Override
    public PassportCommonBean logout() {
        String requestUrl = LoginApiConstant.LOGOUT();
        Map<String, String> logoutParams = new HashMap<>(1);
        logoutParams.put("source", WubaSetting.LOGIN_APP_SOURCE);
        logoutParams.put("jsonback", "true");
        logoutParams.put("security", RsaCryptService.encrypt(SecurityKeys.getSecuritySuffix()));
        // This is the only method that always sends a GET. Its parameters go in through the
        // constructor map.
        PassportRequest<PassportCommonBean> request = new PassportRequest<>(0,
                requestUrl,
                logoutParams,
                new PassportParser());

        PassportCommonBean resp;
        try {
            resp = PassportRequests.execute(request);
        } catch (VolleyError volleyError) {
            LOGGER.log("volley request failed", volleyError);
            // When the request fails, callers get null, not an error bean.
            resp = null;
        }
        return resp;
    }

    @Override
    public VerifyMsgBean getMobileCode(String source, String mobile, String codeType, String validCode, String vcode, String warnkey, int type, ParamsInterceptor interceptor) throws Exception {
        String url = LoginApiConstant.GET_MOBILE_CODE();
        // For example, codeType "5" switches to GET_SEC_MOBILE_CODE, while "1" or null keeps the
        // default URL.
        if (isSecCodeType(codeType)) {
            url = LoginApiConstant.GET_SEC_MOBILE_CODE();
        }
        // The mobile is encrypted with the suffix appended, and rsakeyversion "1" is sent with it.
        String encryMobile = RsaCryptService.encrypt(mobile + SecurityKeys.getSecuritySuffix());
        Map<String, String> mParamsMap = new HashMap<>();
        // Both branches send the same common fields. A non-empty validCode also adds validcode and
        // vcodekey.
        if (TextUtils.isEmpty(validCode)) {
            mParamsMap.put("source", source);
            mParamsMap.put("rsakeyversion", "1");
            mParamsMap.put("mobile", encryMobile);
            mParamsMap.put("codetype", codeType);
            mParamsMap.put("validcodetype", "180");
            mParamsMap.put("voicetype", type + "");
            mParamsMap.put("warnkey", warnkey);
        } else {
            mParamsMap.put("source", source);
            mParamsMap.put("rsakeyversion", "1");
            mParamsMap.put("mobile", encryMobile);
            mParamsMap.put("codetype", codeType);
            mParamsMap.put("validcode", validCode);
            mParamsMap.put("validcodetype", "180");
            mParamsMap.put("voicetype", type + "");
            mParamsMap.put("vcodekey", vcode);
            mParamsMap.put("warnkey", warnkey);
        }
        // The interceptor runs after the map is filled, so it can add, change or remove any field
        // before the request is built.
        if (interceptor != null) {
            interceptor.intercept(mParamsMap);
        }
        PassportRequest<VerifyMsgBean> request = new PassportRequest<>(1,
                url,
                mParamsMap,
                new LoginParser());

        return PassportRequests.execute(request);
    }

    @Override
    public PassportCommonBean bindSecPhone(String mobile, String tokenCode, String mobileCode, String warnKey) throws Exception {
        // The mobile is encrypted with the suffix appended, the same way getMobileCode does it.
        // This request sends no separate security field.
        String encryMobile = RsaCryptService.encrypt(mobile + SecurityKeys.getSecuritySuffix());
        String url = LoginApiConstant.GET_SEC_BIND_PHONE();

        Map<String, String> mParamsMap = new HashMap<>();
        mParamsMap.put("rsakeyversion", "1");
        mParamsMap.put("source", WubaSetting.LOGIN_APP_SOURCE);
        mParamsMap.put("mobile", encryMobile);
        mParamsMap.put("tokencode", tokenCode);
        mParamsMap.put("mobilecode", mobileCode);
        mParamsMap.put("warnkey", warnKey);
        PassportRequest<PassportCommonBean> request = new PassportRequest<>(1,
                url,
                mParamsMap,
                new PassportParser());

        return PassportRequests.execute(request);
    }

    @Override
    public PassportCommonBean postWithCookies(String url) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("source", WubaSetting.LOGIN_APP_SOURCE);
        params.put("security", RsaCryptService.encrypt(SecurityKeys.getSecuritySuffix()));

        PassportRequest<PassportCommonBean> request = new PassportRequest<>(1,
                url,
                params,
                new PassportParser());
        // Sets the cookie-policy HTTP parameter to "compatibility" on this one request.
        request.setHttpParameter("http.protocol.cookie-policy", "compatibility");

        return PassportRequests.execute(request);
    }

    @Override
    public PassportCommonBean bindThirdAccount(String token) throws Exception {
        // The token is encrypted with the suffix appended and sent as the only user field,
        // alongside source.
        String encryToken = RsaCryptService.encrypt(token + SecurityKeys.getSecuritySuffix());
        String url = LoginApiConstant.THIRD_BIND_ACCOUNT();

        Map<String, String> mParamsMap = new HashMap<>();
        mParamsMap.put("token", encryToken);
        mParamsMap.put("source", WubaSetting.LOGIN_APP_SOURCE);
        PassportRequest<PassportCommonBean> request = new PassportRequest<>(1,
                url,
                mParamsMap,
                new PassportParser());

        return PassportRequests.execute(request);
    }

    @Override
    public PassportCommonBean postParams(String url, JSONObject params) throws Exception {
        // Pass-through keys are sent as they are, and every other value is folded into the single
        // encrypted security field.
        Map<String, String> params1 = buildSignedParams(params);
        PassportRequest<PassportCommonBean> request = new PassportRequest<>(1,
                url,
                params1,
                new PassportParser());

        return PassportRequests.execute(request);
    }

    @Override
    public PassportCommonBean checkFace(int code, String sessionId, String faceType, String ext) throws Exception {
        String securityParams = RsaCryptService.encrypt(SecurityKeys.getSecuritySuffix());
        String url = LoginApiConstant.SEC_CHECKOUT_FACE();

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("security", securityParams);
        // The integer code is sent as its decimal string, for example 0 becomes "0".
        paramsMap.put("code", code+"");
        // A null or empty value becomes "", so each of these keys is always present in the
        // request.
        paramsMap.put("sessionid", TextUtils.isEmpty(sessionId) ? "" : sessionId);
        paramsMap.put("facetype", TextUtils.isEmpty(faceType) ? "" : faceType);
        paramsMap.put("ext", TextUtils.isEmpty(ext) ? "" : ext);
        paramsMap.put("source", WubaSetting.LOGIN_APP_SOURCE);

        PassportRequest<PassportCommonBean> request = new PassportRequest<>(1,
                url,
                paramsMap,
                new PassportParser());

        return PassportRequests.execute(request);
    }

    /**
     * 以 GET 或 POST 提交网页端发起的请求
     * @param url 请求url
     * @param type "POST" 时用 POST，其余用 GET
     * @param fieldsNeedSecurityMap 拼接安全后缀后再 RSA 加密的参数
     * @param securityFieldsMap 直接 RSA 加密的参数
     * @param otherField 原样提交的参数
     * @return 请求返回的数据
     */
    @Override
    public PassportCommonBean postWebRequest(String url, String type, JSONObject fieldsNeedSecurityMap, JSONObject securityFieldsMap, JSONObject otherField) throws Exception{
        Map<String, String> mParamsMap = new HashMap<>();
        try {
            // The three maps are applied in order, so a key that appears in a later map overwrites
            // the value from an earlier one.
            if (fieldsNeedSecurityMap != null) {
                Iterator fields = fieldsNeedSecurityMap.keys();
                while (fields.hasNext()) {
                    String key = (String) fields.next();
                    String value = fieldsNeedSecurityMap.getString(key);
                    String finalValue = RsaCryptService.encrypt(value + SecurityKeys.getSecuritySuffix());
                    mParamsMap.put(key, finalValue);
                }
            }

            if (securityFieldsMap != null) {
                Iterator securityFields = securityFieldsMap.keys();
                while (securityFields.hasNext()) {
                    String key = (String) securityFields.next();
                    String value = securityFieldsMap.getString(key);
                    String finalValue = RsaCryptService.encrypt(value);
                    mParamsMap.put(key, finalValue);
                }
            }

            if (otherField != null) {
                Iterator securityFields = otherField.keys();
                while (securityFields.hasNext()) {
                    String key = (String) securityFields.next();
                    String value = otherField.getString(key);
                    String finalValue = value;
                    mParamsMap.put(key, finalValue);
                }
            }

        } catch (Exception e) {
            // An exception while reading or encrypting a field stops the copying and is only
            // logged. The request is still sent with whatever fields were already added.
            LOGGER.d("webHttpsRequest", "request-error");
        }

        // These are put after the caller's fields, so source and security always replace any keys
        // of the same name from the JSON maps.
        mParamsMap.put("source", WubaSetting.LOGIN_APP_SOURCE);
        mParamsMap.put("security", RsaCryptService.encrypt(SecurityKeys.getSecuritySuffix()));
        int requestType = "POST".equalsIgnoreCase(type) ? 1 : 0;

        PassportRequest<PassportCommonBean> request = new PassportRequest<>(requestType,
                url,
                mParamsMap,
                new PassportParser());

        return PassportRequests.execute(request);
    }

    @Override
    public PassportCommonBean requestUrl(String url) throws Exception {
        // Sends a POST with a null parameter map, so this method adds no form fields of its own.
        PassportRequest<PassportCommonBean> request = new PassportRequest<>(1, url, null, new PassportParser());
        return PassportRequests.execute(request);
    }

    /**
     * Example: for {"mobile":"m1","pwd":"p1","sign":"s"}, with keys yielded in that order, sign=s
     * is passed through and security is the encryption of "m1＃p1＃" followed by the suffix. Each
     * folded value is followed by a full-width "＃", so the order that keys() yields sets the order
     * inside the encrypted string. A "security" or "source" key in params is overwritten by the
     * values put last.
     */
    private Map<String, String> buildSignedParams(JSONObject params) throws Exception {
        StringBuilder securityBuilder = new StringBuilder();
        Iterator keys = params.keys();
        Map<String, String> requestParams = new HashMap<>();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = params.getString(key);
            if (isPassThroughKey(key)) {
                requestParams.put(key, value);
                LOGGER.d("VolleyAPI2-" + "module", value);
            } else {
                securityBuilder.append(value).append("＃");
            }
        }
        securityBuilder.append(SecurityKeys.getSecuritySuffix());

        String security = RsaCryptService.encrypt(securityBuilder.toString());
        LOGGER.d("VolleyAPI2-" + "security", security);
        requestParams.put("security", security);
        requestParams.put("source", WubaSetting.LOGIN_APP_SOURCE);
        return requestParams;
    }

    private boolean isPassThroughKey(String key) {
        // These six keys are sent in plain form and skip the signed security string.
        return "model".equals(key) || "ask".equals(key) || "auth".equals(key) || "sign".equals(key) || "info".equals(key) || "saltlen".equals(key);
    }

    private boolean isSecCodeType(String codetype) {
        // A null or empty codetype keeps the default endpoint. Only "5", "6" and "15" pick the
        // security-group one.
        return !TextUtils.isEmpty(codetype) && (codetype.equals("5") || codetype.equals("6") || codetype.equals("15"));
    }
}
