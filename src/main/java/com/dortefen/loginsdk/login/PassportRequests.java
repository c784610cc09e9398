package com.dortefen.loginsdk.login;

import android.text.TextUtils;

import com.dortefen.loginsdk.login.network.VolleyError;
import com.dortefen.loginsdk.login.network.security.SecurityKeys;
import com.dortefen.loginsdk.login.network.toolbox.PassportRequest;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserInfo;
import com.dortefen.loginsdk.network.ApiUrls;
import com.dortefen.loginsdk.parser.BasicInfoParser;
import com.dortefen.loginsdk.parser.PassportParser;
import com.dortefen.uc.RsaCryptService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 登录服务接口的同步调用，在工作线程使用。地址取自 {@link ApiUrls}（以 LoginSettings.passportUrl 为根），
 * 账号、密码、手机号等敏感字段加上 {@link SecurityKeys} 后缀后经 {@link RsaCryptService} 加密
 */
public final class PassportRequests {

    private PassportRequests() {
    }

    public static <T> T execute(PassportRequest<T> request) throws VolleyError {
        try {
            return request.executeSync();
        } catch (Exception e) {
            throw new VolleyError(e);
        }
    }

    /**
     * 账号密码登录
     */
    public static PassportCommonBean login(String userName, String password, boolean rememberPassword,
                                          String validCode, String vcodeKey, ParamsInterceptor interceptor) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("username", userName);
        params.put("password", encrypt(password));
        params.put("remember", String.valueOf(rememberPassword));
        putValidCode(params, validCode, vcodeKey);
        return post(ApiUrls.getLoginDoLoginUrl(), params, interceptor);
    }

    /**
     * 手机号与短信验证码登录
     */
    public static PassportCommonBean loginByMobile(String mobile, String mobileCode, String tokenCode, String validCode,
                                                  String vcodeKey, ParamsInterceptor interceptor) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("mobile", encrypt(mobile));
        params.put("mobilecode", mobileCode);
        params.put("tokencode", tokenCode);
        putValidCode(params, validCode, vcodeKey);
        return post(ApiUrls.getMobileLoginUrl(), params, interceptor);
    }

    /**
     * 手机号注册
     */
    public static PassportCommonBean register(String password, String mobile, String mobileCode, String warnKey,
                                             String tokenCode, String validCode, String vcodeKey,
                                             ParamsInterceptor interceptor) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("password", encrypt(password));
        params.put("mobile", encrypt(mobile));
        params.put("mobilecode", mobileCode);
        params.put("warnkey", warnKey);
        params.put("tokencode", tokenCode);
        putValidCode(params, validCode, vcodeKey);
        return post(ApiUrls.getMobileDoRegUrl(), params, interceptor);
    }

    /**
     * 解除账号的高危状态
     */
    public static PassportCommonBean removeWarn(String warnKey, String tokenCode, String mobile, String mobileCode,
                                               String validCode, String vcodeKey, ParamsInterceptor interceptor) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("warnkey", warnKey);
        params.put("tokencode", tokenCode);
        params.put("mobile", encrypt(mobile));
        params.put("mobilecode", mobileCode);
        putValidCode(params, validCode, vcodeKey);
        return post(ApiUrls.getWarnRemoveUrl(), params, interceptor);
    }

    /**
     * 高危账号确认密码
     */
    public static PassportCommonBean confirmPassword(String token, String password, String validCode, String vcodeKey,
                                                    String warnKey, ParamsInterceptor interceptor) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("token", token);
        params.put("password", encrypt(password));
        params.put("warnkey", warnKey);
        putValidCode(params, validCode, vcodeKey);
        return post(ApiUrls.getConfirmPwdChallengeUrl(), params, interceptor);
    }

    /**
     * 高危账号强制绑定手机
     */
    public static PassportCommonBean forcePhoneBind(String mobile, String tokenCode, String mobileCode, String warnKey)
            throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("mobile", encrypt(mobile));
        params.put("tokencode", tokenCode);
        params.put("mobilecode", mobileCode);
        params.put("warnkey", warnKey);
        return post(ApiUrls.getChallengeBindUrl(), params, null);
    }

    /**
     * 校验当前票据是否有效
     */
    public static PassportCommonBean checkPpu() throws VolleyError {
        return post(ApiUrls.getPpuValidateUrl(), baseParams(), null);
    }

    /**
     * 当前用户的基本信息
     */
    public static UserInfo getUserInfo(String sessionToken) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("sessiontoken", sessionToken);
        return execute(new PassportRequest<UserInfo>(PassportRequest.POST, ApiUrls.getUserInfoUrl(), params,
                new BasicInfoParser()));
    }

    /**
     * 以定向地址里的 token 换取登录票据
     */
    public static PassportCommonBean getPassportInfoByToken(String token) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("token", token);
        return post(ApiUrls.getTicketExchangeLoginUrl(), params, null);
    }

    /**
     * 以手机号授权的 accessToken 登录
     */
    public static PassportCommonBean getPassportInfoByMobile(String accessToken) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("accesstoken", accessToken);
        return post(ApiUrls.getMobileAuthUrl(), params, null);
    }

    /**
     * 请求服务端给出的绑定登录地址
     */
    public static PassportCommonBean bindLogin(String directUrl) throws VolleyError {
        return post(directUrl, baseParams(), null);
    }

    /**
     * 刷脸核验结果回传
     */
    public static PassportCommonBean bindWithType(int resultCode, String orderId, String faceType, String ext)
            throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("resultcode", String.valueOf(resultCode));
        params.put("orderid", orderId);
        params.put("facetype", faceType);
        params.put("ext", ext);
        return post(ApiUrls.getFaceCheckUrl(), params, null);
    }

    /**
     * 网页发起的请求：需加密的字段逐个加密，其余原样带上；method 为 "POST" 时以表单发出
     */
    public static PassportCommonBean loginWithJsonParams(String url, String method, JSONObject cipherDataEncrypt,
                                                        JSONObject cipherDataUnencrypt, JSONObject clearData)
            throws VolleyError {
        Map<String, String> params = baseParams();
        if (cipherDataEncrypt != null) {
            for (Iterator<String> it = cipherDataEncrypt.keys(); it.hasNext(); ) {
                String key = it.next();
                params.put(key, encrypt(cipherDataEncrypt.optString(key)));
            }
        }
        putAll(params, cipherDataUnencrypt);
        putAll(params, clearData);
        int type = "POST".equalsIgnoreCase(method) ? PassportRequest.POST : PassportRequest.GET;
        return execute(new PassportRequest<PassportCommonBean>(type, url, params, new PassportParser()));
    }

    /**
     * 三方授权后绑定已登录账号
     */
    public static PassportCommonBean thirdAfterBind(String thirdType, String thirdToken) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("thirdtype", thirdType);
        params.put("token", thirdToken);
        return post(ApiUrls.getBindAndroidUrl(), params, null);
    }

    /**
     * 三方账号换绑到当前登录账号
     */
    public static PassportCommonBean thirdBindChangeByLogin(String thirdPlat, String token) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("thirdplat", thirdPlat);
        params.put("token", token);
        return post(ApiUrls.getThirdBindChangeUrl(), params, null);
    }

    /**
     * 解绑三方账号
     */
    public static PassportCommonBean thirdUnbind(String third) throws VolleyError {
        Map<String, String> params = baseParams();
        params.put("thirdtype", third);
        return post(ApiUrls.getUnbindAndroidUrl(), params, null);
    }

    private static PassportCommonBean post(String url, Map<String, String> params, ParamsInterceptor interceptor)
            throws VolleyError {
        if (interceptor != null) {
            interceptor.intercept(params);
        }
        return execute(new PassportRequest<PassportCommonBean>(PassportRequest.POST, url, params, new PassportParser()));
    }

    private static Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("source", WubaSetting.LOGIN_APP_SOURCE);
        params.put("rsakeyversion", "1");
        return params;
    }

    private static void putValidCode(Map<String, String> params, String validCode, String vcodeKey) {
        if (!TextUtils.isEmpty(validCode)) {
            params.put("validcode", validCode);
            params.put("vcodekey", vcodeKey);
        }
    }

    private static void putAll(Map<String, String> params, JSONObject json) {
        if (json == null) {
            return;
        }
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            params.put(key, json.optString(key));
        }
    }

    private static String encrypt(String value) {
        return TextUtils.isEmpty(value) ? value : RsaCryptService.encrypt(value + SecurityKeys.getSecuritySuffix());
    }
}
