package com.dortefen.loginsdk.network;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.login.network.security.SecurityKeys;
import com.dortefen.loginsdk.model.AuthInfoBean;
import com.dortefen.loginsdk.model.BaseCommonBean;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.uc.RsaCryptService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录服务的异步接口：配置、短信验证码、图形验证码、授权、扫码、网页中转等。地址取自 {@link ApiUrls}，
 * 结果经 {@link RequestCallback} 在主线程返回；返回的请求可 cancel
 */
public final class CodeRequester {

    private CodeRequester() {
    }

    /**
     * 拉取SDK的运行配置（原始 json 文本）
     */
    public static WuBaRequest<String> request(RequestCallback<String> callback) {
        return new WuBaRequest.GetRequest<String>(ApiUrls.getAndroidConfigUrl())
                .addUrlParams(params())
                .setParser(new ResponseParser<String>() {
                    @Override
                    public String parse(String response) {
                        return response;
                    }
                })
                .setCallback(callback)
                .execute();
    }

    /**
     * 退出登录：把当前票据通知服务端，不关心结果
     */
    public static WuBaRequest<PassportCommonBean> forParams(Map<String, String> ticketParams) {
        Map<String, String> body = params();
        if (ticketParams != null) {
            body.putAll(ticketParams);
        }
        return passport(ApiUrls.getLogoutUrl(), body, null);
    }

    /**
     * 发送短信（或语音）验证码
     */
    public static WuBaRequest<VerifyMsgBean> sendRequest(String phone, String codeType, String vCode, String vCodeKey,
                                                         String warnKey, int voiceType, String bizToken,
                                                         String targetSource, ParamsInterceptor interceptor,
                                                         RequestCallback<VerifyMsgBean> callback) {
        Map<String, String> body = params();
        if (!TextUtils.isEmpty(targetSource)) {
            body.put("source", targetSource);
        }
        body.put("mobile", encrypt(phone));
        body.put("codetype", codeType);
        body.put("voicetype", String.valueOf(voiceType));
        body.put("warnkey", warnKey);
        body.put("biztoken", bizToken);
        if (!TextUtils.isEmpty(vCode)) {
            body.put("validcode", vCode);
            body.put("vcodekey", vCodeKey);
        }
        if (interceptor != null) {
            interceptor.intercept(body);
        }
        // 安全组的验证码类型走安全组地址
        String url = "5".equals(codeType) || "6".equals(codeType) || "15".equals(codeType)
                ? ApiUrls.getSecMobileGetCodeUrl() : ApiUrls.getMobileGetCodeUrl();
        return new WuBaRequest.PostRequest<VerifyMsgBean>(url)
                .addBodyParams(body)
                .setParser(parserOf(VerifyMsgBean.class))
                .setCallback(callback)
                .execute();
    }

    /**
     * 高危登录的手机验证
     */
    public static WuBaRequest<PassportCommonBean> sendCodeRequest(String deviceId, String authCode, String mobile,
                                                                  String cityId, String safeCode, String vCode,
                                                                  String vCodeKey, ParamsInterceptor interceptor,
                                                                  RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("deviceid", deviceId);
        body.put("authcode", authCode);
        body.put("mobile", encrypt(mobile));
        body.put("cityid", cityId);
        body.put("safecode", safeCode);
        if (!TextUtils.isEmpty(vCode)) {
            body.put("validcode", vCode);
            body.put("vcodekey", vCodeKey);
        }
        if (interceptor != null) {
            interceptor.intercept(body);
        }
        return passport(ApiUrls.getFeatureRemoveUrl(), body, callback);
    }

    /**
     * 图形验证码图片
     */
    public static Call requestImage(String vCodeKey, String codeType, ICallback<Bitmap> callback) {
        String url = ApiUrls.getValidCodeUrl() + "?vcodekey=" + vCodeKey + "&codetype=" + codeType
                + "&source=" + WubaSetting.LOGIN_APP_SOURCE;
        return WubaHttpClient.loadBitmap(url, callback);
    }

    public static WuBaRequest<AuthInfoBean> requestAuthInit(String authSource, String appToken, String vCode,
                                                            String vCodeKey, ParamsInterceptor interceptor,
                                                            RequestCallback<AuthInfoBean> callback) {
        return auth(ApiUrls.getAppInitUrl(), authSource, appToken, vCode, vCodeKey, interceptor, callback);
    }

    public static WuBaRequest<AuthInfoBean> requestAuthCode(String authSource, String appToken, String vCode,
                                                            String vCodeKey, ParamsInterceptor interceptor,
                                                            RequestCallback<AuthInfoBean> callback) {
        return auth(ApiUrls.getAuthCodeUrl(), authSource, appToken, vCode, vCodeKey, interceptor, callback);
    }

    public static WuBaRequest<PassportCommonBean> requestAuth(String sessionId, String authSource, String vCode,
                                                              String vCodeKey, ParamsInterceptor interceptor,
                                                              RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("sessionid", sessionId);
        body.put("authsource", authSource);
        if (!TextUtils.isEmpty(vCode)) {
            body.put("validcode", vCode);
            body.put("vcodekey", vCodeKey);
        }
        if (interceptor != null) {
            interceptor.intercept(body);
        }
        return passport(ApiUrls.getDoAuthUrl(), body, callback);
    }

    public static WuBaRequest<PassportCommonBean> requestQRInit(String challenge, String subject,
                                                                RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("challenge", challenge);
        body.put("subject", subject);
        return passport(ApiUrls.getChallengeScanInitUrl(), body, callback);
    }

    public static WuBaRequest<PassportCommonBean> requestQRAuth(String token, String userId,
                                                                RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("token", token);
        body.put("userid", userId);
        return passport(ApiUrls.getChallengeScanCheckUrl(), body, callback);
    }

    /**
     * 网页跳转前由服务端给出真实地址
     */
    public static WuBaRequest<PassportCommonBean> requestRealUrl(Map<String, String> params,
                                                                 RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        if (params != null) {
            body.putAll(params);
        }
        return passport(ApiUrls.getSaveUserInfoUrl(), body, callback);
    }

    /**
     * 确认跳转到其他页面（如注册确认）
     */
    public static WuBaRequest<PassportCommonBean> confirmJumpToOther(String jumpToken,
                                                                     RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("token", jumpToken);
        return passport(ApiUrls.getTicketExchangeLoginUrl(), body, callback);
    }

    /**
     * 以业务线的票据换取登录票据
     */
    public static WuBaRequest<PassportCommonBean> exchangeTicket(String ticketKey, String bizPath, String userId,
                                                                 String userName, String phone, String source,
                                                                 RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("ticketkey", ticketKey);
        body.put("bizpath", bizPath);
        body.put("userid", userId);
        body.put("username", userName);
        body.put("mobile", encrypt(phone));
        if (!TextUtils.isEmpty(source)) {
            body.put("source", source);
        }
        return passport(ApiUrls.getTicketExchangeLoginUrl(), body, callback).execute();
    }

    /**
     * 运营商一键登录：以网关取号的会话登录
     */
    public static WuBaRequest<PassportCommonBean> gatewayLogin(String sessionId, String encryptGUniqueId, int operatorCode,
                                                               RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("sessionid", sessionId);
        body.put("guniqueid", encryptGUniqueId);
        body.put("operator", String.valueOf(operatorCode));
        return passport(ApiUrls.getGatewayLoginUrl(), body, callback).execute();
    }

    /**
     * 以运营商取号的令牌绑定三方账号的手机号
     */
    public static WuBaRequest<PassportCommonBean> gatewayBind(String authToken, String token, int authSrc,
                                                              String thirdType, String thirdToken,
                                                              RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("authtoken", authToken);
        body.put("token", token);
        body.put("authsrc", String.valueOf(authSrc));
        body.put("thirdtype", thirdType);
        body.put("thirdtoken", thirdToken);
        return passport(ApiUrls.getGatewayAuthUrl(), body, callback).execute();
    }

    /**
     * 开通生物特征登录前，取该场景的开通凭证（结果的 token）
     */
    public static WuBaRequest<PassportCommonBean> requestBiometricOpenToken(int sceneId,
                                                                            RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("sceneid", String.valueOf(sceneId));
        return passport(ApiUrls.getFingerTokenUrl(), body, callback).execute();
    }

    /**
     * 生物特征登录前的初始化：带上本机记录的用户与凭证，结果的 actionBean 与 challengeToken 决定校验方式
     */
    public static WuBaRequest<PassportCommonBean> requestBiometricInit(UserBiometricBean biometric,
                                                                       RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("uid", biometric.getUid());
        body.put("token", biometric.getBiometricToken());
        body.put("type", String.valueOf(biometric.getBiometricType()));
        body.put("sceneid", String.valueOf(biometric.getBiometricSceneId()));
        return passport(ApiUrls.getFingerLoginInitUrl(), body, callback).execute();
    }

    /**
     * 把本机生物特征的状态告诉服务端（如本机已没有该用户的记录）
     */
    public static WuBaRequest<PassportCommonBean> reportBiometricState(int operate, int sceneId, String uid,
                                                                       String challengeToken,
                                                                       RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("operate", String.valueOf(operate));
        body.put("sceneid", String.valueOf(sceneId));
        body.put("uid", uid);
        body.put("challengetoken", challengeToken);
        return passport(ApiUrls.getFingerCloseUrl(), body, callback).execute();
    }

    /**
     * 代为注册并登录：带上登录失败时服务端给出的注册令牌
     */
    public static WuBaRequest<PassportCommonBean> proxyRegister(String regToken, RequestCallback<PassportCommonBean> callback) {
        Map<String, String> body = params();
        body.put("regtoken", regToken);
        return passport(ApiUrls.getProxyRegUrl(), body, callback).execute();
    }

    /**
     * 网关取到的号码是否为当前登录账号的手机号
     */
    public static WuBaRequest<PassportCommonBean> checkMobile(RequestCallback<PassportCommonBean> callback) {
        return passport(ApiUrls.getGatewayCheckMobileUrl(), params(), callback).execute();
    }

    private static WuBaRequest<AuthInfoBean> auth(String url, String authSource, String appToken, String vCode,
                                                  String vCodeKey, ParamsInterceptor interceptor,
                                                  RequestCallback<AuthInfoBean> callback) {
        Map<String, String> body = params();
        body.put("authsource", authSource);
        body.put("apptoken", appToken);
        if (!TextUtils.isEmpty(vCode)) {
            body.put("validcode", vCode);
            body.put("vcodekey", vCodeKey);
        }
        if (interceptor != null) {
            interceptor.intercept(body);
        }
        return new WuBaRequest.PostRequest<AuthInfoBean>(url)
                .addBodyParams(body)
                .setParser(parserOf(AuthInfoBean.class))
                .setCallback(callback);
    }

    private static WuBaRequest<PassportCommonBean> passport(String url, Map<String, String> body,
                                                            RequestCallback<PassportCommonBean> callback) {
        return new WuBaRequest.PostRequest<PassportCommonBean>(url)
                .addBodyParams(body)
                .setParser(parserOf(PassportCommonBean.class))
                .setCallback(callback);
    }

    /**
     * 把响应解析为指定类型：记下原文并 decode
     */
    private static <T extends BaseCommonBean> ResponseParser<T> parserOf(final Class<T> type) {
        return new ResponseParser<T>() {
            @Override
            public T parse(String response) throws Exception {
                T bean = type.newInstance();
                bean.setJsonResult(response);
                bean.decode(new JSONObject(response));
                return bean;
            }
        };
    }

    private static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("source", WubaSetting.LOGIN_APP_SOURCE);
        params.put("appkey", LoginSettings.appKey);
        params.put("rsakeyversion", "1");
        return params;
    }

    private static String encrypt(String value) {
        return TextUtils.isEmpty(value) ? value : RsaCryptService.encrypt(value + SecurityKeys.getSecuritySuffix());
    }
}
