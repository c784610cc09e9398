/*
 * Builds the endpoint URLs for the login SDK's HTTP calls from relative path constants and a set
 * of base URLs. Each base getter concatenates LoginSettings.passportUrl, an optional route prefix
 * ("auth/", "sec/", "ean/", "thd/", "third/" or "usr/") and LoginSettings.bizPath or saasCode. The
 * endpoint getters then hand a base and a path to EncodeUtils.joinUrl. Nothing is cached: the
 * settings are read on every call, so changing LoginSettings changes every URL returned
 * afterwards. Some getters put a source query parameter taken from LoginSettings.appKey inside the
 * path, and getBootPageUrl returns a format template rather than a finished URL.
 */
package com.dortefen.loginsdk.network;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.utils.EncodeUtils;

public class ApiUrls {

    /**
     * Endpoint paths are relative to a base URL. The getter that uses a path decides which base it
     * is joined to, so one path string can reach different routes; the mobile/getcode and
     * validcode/get pairs are examples.
     */
    public static final String PATH_FORGET_PASSWORD = "forget/app/forgetpassword";
    public static final String PATH_EMAIL_FORGET_PASSWORD = "email/app/forgetpassword";
    public static final String PATH_EMAIL_SEND_MAIL_CODE = "email/app/sendmailcode";
    public static final String PATH_SAVE_USERINFO = "save/app/userinfo";
    public static final String PATH_EMAILREG_DOREG = "emailreg/app/doregister";
    public static final String PATH_TICKET_EXCHANGE_LOGIN = "ticketexchange/app/login";
    public static final String PATH_BIND_INIT = "bind/app/init";
    /**
     * Unlike the other paths, this one starts with a slash. getBindDoRegUrl concatenates it
     * directly after a saasCode value, and the slash separates the two.
     */
    public static final String PATH_BIND_DOREG = "/bind/app/doreg";
    public static final String PATH_APP_INIT = "app/init";
    public static final String PATH_LOGIN_DOLOGIN = "login/app/dologin";
    public static final String PATH_FORGET_PWD_INIT = "forgetpwd/app/init";
    public static final String PATH_FORGET_PWD_CONFIRM_ACCOUNT = "forgetpwd/app/confirmaccount";
    public static final String PATH_FORGET_PWD_RESETPWD = "forgetpwd/app/resetpwd";
    public static final String PATH_USERNAME_FORGET_USERLIST = "username/forget/app/userlist";
    public static final String PATH_USERNAME_FORGET_FRONTDATA = "username/forget/app/frontdata";
    /**
     * Holds the same string as PATH_VALID_CODE. getSecValidCodeUrl joins this constant to
     * getSecBaseUrl, while getValidCodeUrl joins PATH_VALID_CODE to getBaseUrl, so the two reach
     * different routes.
     */
    public static final String PATH_VALIDCODE_GET = "validcode/get";
    public static final String PATH_MOBILE_DOREG = "mobile/app/doreg";
    public static final String PATH_MOBILE_OPEN = "mobile/app/open";
    public static final String PATH_MOBILE_LOGIN = "mobile/app/login";
    /**
     * PATH_MOBILE_GET_CODE and PATH_SEC_MOBILE_GET_CODE hold the same path. getMobileGetCodeUrl
     * sends it under getBaseUrl and getSecMobileGetCodeUrl sends it under getSecBaseUrl.
     */
    public static final String PATH_MOBILE_GET_CODE = "mobile/getcode";//行为验证码
    public static final String PATH_SEC_MOBILE_GET_CODE = "mobile/getcode";//二次安全
    public static final String PATH_DO_AUTH = "app/doauth";
    public static final String PATH_PPU_VALIDATE = "ppu/validate";
    public static final String PATH_USER_INFO = "user/info";
    public static final String PATH_LOGOUT = "logout";
    public static final String PATH_CONFIG = "app/config";
    public static final String PATH_PROXY_REG = "proxy/app/reg";
    public static final String PATH_AUTH_CODE = "getauthcode";
    public static final String PATH_ANDROID_CONFIG = "android/config";
    /**
     * These three inner-login paths are joined to getThdBaseDataUrl, which ends in saasCode
     * instead of bizPath.
     */
    public static final String PATH_PREINERLOGIN = "preinnerlogin/android/58";
    public static final String PATH_INNERLOGIN = "innerlogin/android/58";
    public static final String PATH_AFTERINNERLOGIN = "afterinnerlogin/android/58";
    //支持邮箱修改密码
    public static final String PATH_NEW_SET_PASSWORD = "newsetpassword/app/set";
    public static final String PATH_BIND_ANDROID = "bind/android";//第三方登录绑定已有帐号
    public static final String PATH_V2_BIND_ANDROID = "v2/bind/android";//第三方登录绑定已有帐号
    /**
     * The only path here that ends in a slash; getV1BindAndroidUrl passes it to joinUrl unchanged.
     */
    public static final String PATH_V1_BIND_ANDROID = "v1/bind/android/";//第三方登录绑定已有帐号
    public static final String PATH_CHANGEBIND_ANDROID = "changebind/android";//第三方登录绑定已有帐号
    public static final String PATH_V1_CHANGEBIND_ANDROID = "v1/changebind/android";//第三方登录绑定已有帐号
    public static final String PATH_V2_CHANGEBIND_ANDROID = "v2/changebind/android";//第三方登录绑定已有帐号
    public static final String PATH_V2_OAUTHBIND_ANDROID = "v2/oauthbind/android";//第三方登录绑定已有帐号
    public static final String PATH_UNBIND_ANDROID = "unbind/android";//第三方解绑
    public static final String PATH_REFRESH_ANDROID = "refresh/android";//第三方续命
    public static final String PATH_DIRECTLOGIN_ANDROID = "directlogin/android";
    public static final String PATH_OAUTHLOGIN_ANDROID = "oauthlogin/android";
    public static final String PATH_V2_OAUTHLOGIN_ANDROID = "v2/oauthlogin/android";
    public static final String PATH_DATA_BIND_ANDROID = "databind/android";//同步58数据
    public static final String PATH_VALID_CODE = "validcode/get";
    /**
     * 获取二维码相关信息
     */
    public static final String PATH_TICKET_CHALLENGE_SCAN_INIT = "challenge/scan/app/init";
    /**
     * 二维码扫码状态查询接口
     */
    public static final String PATH_TICKET_CHALLENGE_SCAN_CHECK = "challenge/scan/app/check";

    /**
     * GATEWAY
     */
    public static final String PATH_GATEWAY_LOGIN = "gateway/app/login";
    public static final String PATH_GATEWAY_CHECK_MOBILE = "gateway/app/checkmobile";

    /**
     * 人脸识别检测
     */
    public static final String PATH_FACE_CHECK_CHECKFACE = "face/checkface";

    /**
     * 猫眼检测
     */
    public static final String PATH_FACE_CHECK_FACE = "challenge/face/app/check";

    /**
     * 挑战接口
     */
    public static final String PATH_TICKET_CHALLENGE = "challenge/gateway/app/check";

    /**
     * 指纹接口
     */
    //获取token，指纹登录初始化接口
    public static final String PATH_GET_FINGER_LOGIN_INIT = "finger/android/login/init";
    public static final String PATH_FINGER_ASK = "finger/android/ask";
    public static final String PATH_FINGER_SUPPORT = "finger/android/support";
    public static final String PATH_FINGER_AUTHKEY = "finger/android/authkey";
    public static final String PATH_FINGER_LOGIN = "finger/android/login";
    /**
     * Read by both getFingerTokenUrl and getFingerTokenSecUrl. Both join it to getSecBaseUrl, so
     * they return the same URL.
     */
    public static final String PATH_FINGER_TOKEN_SEC2 = "finger/android/token";
    public static final String PATH_FINGER_OPEN = "finger/android/open";
    public static final String PATH_FINGER_CLOSE = "finger/android/close";
    public static final String PATH_FINGER_VERIFY = "finger/android/verify";
    public static final String PATH_SOTER_LOGIN = "finger/soter/login";//生物识别登录
    /**
     * 检测真实号码
     */
    public static final String PATH_REAL_URL = "common/getrealurl";

    /**
     * Example: passportUrl "P/" and bizPath "B" give "P/auth/B". The prefix is appended straight
     * after passportUrl, so passportUrl needs a trailing slash for "auth/" to become its own path
     * segment. The result ends in bizPath with no slash.
     */
    public static final String getAuthUrl(){
        return LoginSettings.passportUrl + "auth/" + LoginSettings.bizPath;
    }

    /**
     * The base with no route prefix; "P/" and "B" give "P/B".
     */
    public static final String getBaseUrl(){
        return LoginSettings.passportUrl + LoginSettings.bizPath;
    }

    /**
     * Base for the paid-account getters: "P/ean/B".
     */
    public static final String getEanBaseUrl(){
        return LoginSettings.passportUrl + "ean/" + LoginSettings.bizPath;
    }

    /**
     * Security base: "P/sec/B". The challenge, face, finger and envircheck-page getters use it.
     */
    public static final String getSecBaseUrl(){
        return LoginSettings.passportUrl + "sec/" + LoginSettings.bizPath;
    }

    /**
     * Third-party base, "P/thd/B", for the bind, unbind, refresh and oauth login paths.
     */
    public static final String getThdBaseUrl(){
        return LoginSettings.passportUrl + "thd/" + LoginSettings.bizPath;
    }

    /**
     * Uses saasCode where the other bases use bizPath: saasCode "S" gives "P/thd/S".
     */
    public static final String getThdBaseDataUrl(){
        return LoginSettings.passportUrl + "thd/" + LoginSettings.saasCode;
    }

    /**
     * The "third/" base. Only getThirdBindChangeUrl uses it; the other third-party getters use
     * "thd/".
     */
    public static final String getThirdBaseUrl(){
        return LoginSettings.passportUrl + "third/" + LoginSettings.bizPath;
    }

    /**
     * User-data base: "P/usr/B".
     */
    public static final String getUsrBaseUrl(){
        return LoginSettings.passportUrl + "usr/" + LoginSettings.bizPath;
    }

    /**
     * 判断登录
     */
    public static final String getDoAuthUrl() {
        // Joined to the auth base, so the URL combines "P/auth/B" with "app/doauth". How the
        // separator is handled is left to EncodeUtils.joinUrl.
        return EncodeUtils.joinUrl(getAuthUrl(), PATH_DO_AUTH);
    }

    /**
     * 获取二维码相关信息
     */
    public static final String getChallengeScanInitUrl() {
        // Both QR scan endpoints resolve under the sec base, not the plain base.
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_TICKET_CHALLENGE_SCAN_INIT);
    }

    /**
     * 二维码扫码状态查询接口
     */
    public static final String getChallengeScanCheckUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_TICKET_CHALLENGE_SCAN_CHECK);
    }

    /**
     * ==========================自有通过cookie登录接口==============================
     */

    public static final String getPpuValidateUrl() {
        // Cookie validation resolves against the plain base, not the auth base.
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_PPU_VALIDATE);
    }

    /**
     * 获取用户信息
     */
    public static final String getUserInfoUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_USER_INFO);
    }


    /**
     * ==========================猫眼==============================
     */
    public static final String getFaceCheckFaceUrl() {
        // Both face checks use the sec base with different paths: face/checkface here, and
        // challenge/face/app/check in getFaceCheckUrl.
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FACE_CHECK_CHECKFACE);
    }

    public static final String getFaceCheckUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FACE_CHECK_FACE);
    }


    /**
     * 挑战接口
     */
    public static final String getGatewayChallengeCheckUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_TICKET_CHALLENGE);
    }

    /**
     * 挑战绑定接口
     */
    public static final String getChallengeBindUrl() {
        // The path is written inline rather than taken from a constant, so searching the PATH_
        // constants will not find it. The same holds for getConfirmPwdChallengeUrl.
        return EncodeUtils.joinUrl(getSecBaseUrl(), "challengebind/app/bind");
    }

    /**
     * 确认密码挑战接口
     */
    public static final String getConfirmPwdChallengeUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), "confirmpwdchallenge/app/confirm");
    }

    /**
     * 网关接口
     */
    public static final String getGatewayLoginUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_GATEWAY_LOGIN);
    }


    /**
     * 网关验证手机号接口
     */
    public static String getGatewayCheckMobileUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_GATEWAY_CHECK_MOBILE);
    }

    /**
     * 网关认证接口
     */
    public static String getGatewayAuthUrl() {
        // Gateway auth goes to the auth base, while gateway login and check-mobile go to the plain
        // base.
        return EncodeUtils.joinUrl(getAuthUrl(), "app/gatewayauth");
    }

    /**
     * start--------通过票据交换信息生成code----------------------
     */
    public static final String getTicketExchangeLoginUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_TICKET_EXCHANGE_LOGIN);
    }

    /**
     * start-------------------判断看是否需要重新激活环境接口-----------------------
     */
    public static String getMobileOpenUrl() {
        // The mobile open check uses the sec base, while mobile login below uses the plain base.
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_MOBILE_OPEN);
    }

    /**
     * start-------------------登录接口------------------------------
     */
    public static final String getMobileLoginUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_MOBILE_LOGIN);
    }

    /**
     * 帐号密码登录
     */
    public static final String getLoginDoLoginUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_LOGIN_DOLOGIN);
    }

    /**
     * 手机号认证
     */
    public static final String getMobileAuthUrl() {
        return EncodeUtils.joinUrl(getAuthUrl(), "app/mobileauth");
    }

    /**
     * 获取手机验证码
     */
    public static final String getMobileGetCodeUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_MOBILE_GET_CODE);
    }

    /**
     * 二次安全获取手机验证码
     */
    public static final String getSecMobileGetCodeUrl() {
        // Same path as getMobileGetCodeUrl, joined to the sec base instead.
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_SEC_MOBILE_GET_CODE);
    }

    /**
     * start-------------------初始化接口------------------------------
     */
    public static final String getAppInitUrl() {
        // App init resolves under the auth base: "P/auth/B" joined with "app/init".
        return EncodeUtils.joinUrl(getAuthUrl(), PATH_APP_INIT);
    }


    /**
     * start-------------------发送邮箱重置密码------------------------------
     */
    public static String getEmailForgetPasswordUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_EMAIL_FORGET_PASSWORD);
    }

    /**
     * ==========================发送邮箱验证码链接==============================
     */
    public static String getEmailSendMailCodeUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_EMAIL_SEND_MAIL_CODE);
    }

    /**
     * ==========================个人中心改善资料接口==============================
     */
    public static final String getSaveUserInfoUrl() {
        // Joined to the usr base: "P/usr/B" with "save/app/userinfo". getSaveUserInfoDirectUrl
        // sends the same path to a different host.
        return EncodeUtils.joinUrl(getUsrBaseUrl(), PATH_SAVE_USERINFO);
    }

    /**
     * The property value is concatenated with the path directly, without joinUrl, so it must end
     * with a slash. A value of "h" would give "hsave/app/userinfo".
     */
    public static final String getSaveUserInfoDirectUrl() {
        // Its own host, which the setting "passport.server.url" (a system property) replaces, as it
        // does the online passportUrl. This URL ignores bizPath, unlike getSaveUserInfoUrl, which
        // sends the same path under the "usr/" base.
        return System.getProperty("passport.server.url", "https://account.example/") + PATH_SAVE_USERINFO;
    }

    /**
     * ==========================邮箱注册==============================
     */
    public static String getEmailRegUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_EMAILREG_DOREG);
    }

    /**
     * ==========================邮箱注册２==============================
     */
    public static String getBindInitUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_BIND_INIT);
    }


    /**
     * ==========================忘记密码接口==============================
     */
    public static final String getForgetPasswordUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_FORGET_PASSWORD);
    }

    /**
     * ==========================忘记密码--获取密码保护任务==============================
     */
    public static String getForgetPwdInitUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_FORGET_PWD_INIT);
    }

    /**
     * ==========================忘记密码--验证码正确，账号确认==============================
     */
    public static String getForgetPwdConfirmAccountUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_FORGET_PWD_CONFIRM_ACCOUNT);
    }

    /**
     * ==========================忘记密码--重置密码==============================
     */
    public static String getForgetPwdResetUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_FORGET_PWD_RESETPWD);
    }

    /**
     * ==========================注册登录--mobile页埋点信息==============================
     */
    public static final String getAndroidConfigUrl() {
        return EncodeUtils.joinUrl(getAuthUrl(), PATH_ANDROID_CONFIG);
    }

    /**
     * ==========================保护账户列表==============================
     */
    public static String getUsernameForgetUserListUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_USERNAME_FORGET_USERLIST);
    }

    /**
     * ==========================二次安全,补充找回方式,前置数据==============================
     */
    public static String getUsernameForgetFrontDataUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_USERNAME_FORGET_FRONTDATA);
    }

    /**
     * 基础环境监测页获取验证码(基础环境监测)
     */
    public static final String getValidCodeUrl() {
        // Same path as getSecValidCodeUrl, under the plain base.
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_VALID_CODE);
    }

    /**
     * ==========================手机号注册==============================
     */
    public static final String getMobileDoRegUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_MOBILE_DOREG);
    }

    /**
     * ==========================登出==============================
     */
    public static final String getLogoutUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_LOGOUT);
    }

    public static String getConfigUrl() {
        // Config endpoint on the plain base. getAndroidConfigUrl is a different path under the
        // auth base.
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_CONFIG);
    }

    /**
     * ==========================一键登录==============================
     */
    public static final String getProxyRegUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_PROXY_REG);
    }

    /**
     * ==========================code==============================
     */
    public static final String getAuthCodeUrl() {
        return EncodeUtils.joinUrl(getAuthUrl(), PATH_AUTH_CODE);
    }

    /**
     * ==========================获取实际手机号==============================
     */
    public static String getRealUrl() {
        // Joined straight to passportUrl, with no route prefix and no bizPath.
        return EncodeUtils.joinUrl(LoginSettings.passportUrl, PATH_REAL_URL);
    }

    /**
     * ==========================获取验证码==============================
     */
    public static final String getSecValidCodeUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_VALIDCODE_GET);
    }

    /**
     * ==========================付费帐号创建子帐号==============================
     */
    public static String getCreateSubAccountUrl() {
        // The getters that use getEanBaseUrl all carry inline paths under buser/ or cuser/ rather
        // than PATH_ constants.
        return EncodeUtils.joinUrl(getEanBaseUrl(), "buser/app/createsubaccount");
    }

    /**
     * ==========================付费帐号绑定前台数据==============================
     */
    public static String getBindFrontDataUrl() {
        return EncodeUtils.joinUrl(getEanBaseUrl(), "cuser/app/bindfrontdata");
    }

    /**
     * ==========================付费帐号绑定到个人==============================
     */
    public static String getBindAndLoginUrl() {
        return EncodeUtils.joinUrl(getEanBaseUrl(), "cuser/app/bindandlogin");
    }

    /**
     * ==========================主帐号返回子帐号列表页==============================
     */
    public static String getLoadListUrl() {
        return EncodeUtils.joinUrl(getEanBaseUrl(), "cuser/app/loadlist");
    }

    /**
     * ==========================子帐号解绑==============================
     */
    public static String getChildUnbindUrl() {
        return EncodeUtils.joinUrl(getEanBaseUrl(), "buser/app/childunbind");
    }

    /**
     * ==========================付费帐号解绑==============================
     */
    public static String getCuserUnbindUrl() {
        return EncodeUtils.joinUrl(getEanBaseUrl(), "cuser/app/unbind");
    }

    /**
     * ==========================帐号管理页面(子帐号激活和解绑)==============================
     */

    public static final String getUnsubscribeUiUrl() {
        // The query string travels inside the path argument, and appKey is appended as it is. With
        // appKey "K" the path is "unsubscribe/app/ui?source=K"; a null appKey adds the text
        // "null".
        return EncodeUtils.joinUrl(getSecBaseUrl(), "unsubscribe/app/ui?source="+LoginSettings.appKey);
    }

    /**
     * ==========================绑定手机号页面==============================
     */
    public static final String getBindMobileUiUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), "bindmobile/app/ui?source=" + LoginSettings.appKey);
    }

    /**
     * ==========================子帐号解绑自己==============================
     */
    public static String getParentUnbindUrl() {
        return EncodeUtils.joinUrl(getEanBaseUrl(), "buser/app/parentunbind");
    }

    /**
     * ==========================激活提示页面==============================
     */
    public static final String getEnvirCheckChangeBindUiUrl() {
        // Same page as getEnvirCheckChangeBindUi8Url except for the type value. Both also pass
        // passportCallBackType=1 and the appKey as source.
        return EncodeUtils.joinUrl(getSecBaseUrl(),
                "envircheck/changebind/app/ui?type=6&passportCallBackType=1&source=" + LoginSettings.appKey);
    }

    /**
     * ==========================激活提示页面改密==============================
     */
    public static String getEnvirCheckChangeBindUi8Url() {
        return EncodeUtils.joinUrl(getSecBaseUrl(),
                "envircheck/changebind/app/ui?type=8&passportCallBackType=1&source=" + LoginSettings.appKey);
    }

    /**
     * ==========================子帐号激活时，判断是否需要提供旧手机号验证码==============================
     */
    public static String getValidateSwitchAccountUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), "ppu/validateswitchaccount");
    }

    /**
     * ==========================帐号管理页面更新帐号模块==============================
     */
    public static String getUpdateAccountUrl() {
        return EncodeUtils.joinUrl(getEanBaseUrl(), "buser/app/updateaccount");
    }

    /**
     * ==========================投诉环境==============================
     */
    public static String getComplainUrl() {
        // Passes passportCallBackType=3, while the envircheck pages pass 1.
        return EncodeUtils.joinUrl(getSecBaseUrl(), "complainv2/app/index?passportCallBackType=3&source=" + LoginSettings.appKey);
    }

    /**
     * ==========================修改密码==============================
     */
    public static String getSetPasswordUrl() {
        // Setting a password uses the sec base, while the forget-password endpoints use the plain
        // base.
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_NEW_SET_PASSWORD);
    }

    /**
     * ==========================修改密码提示页面==============================
     */
    public static final String getEnvirCheckModifyPwdUiUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(),
                "envircheck/modifypwd/app/ui?type=1&passportCallBackType=1&source=" + LoginSettings.appKey);
    }

    /**
     * ==========================帐号管理页面==============================
     */
    public static String getUserCenterUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), "usercenter/app/index?source=" + LoginSettings.appKey);
    }

    /**
     * ==========================强制登录==============================
     */
    public static String getInnerLoginUrl() {
        // The three inner-login getters share getThdBaseDataUrl, so they follow
        // LoginSettings.saasCode and ignore bizPath.
        return EncodeUtils.joinUrl(getThdBaseDataUrl(), PATH_INNERLOGIN);
    }

    /**
     * ==========================实名登录==============================
     */
    public static String getAfterInnerLoginUrl() {
        return EncodeUtils.joinUrl(getThdBaseDataUrl(), PATH_AFTERINNERLOGIN);
    }

    /**
     * ==========================检测是否需要强制登录==============================
     */
    public static String getPreInnerLoginUrl() {
        return EncodeUtils.joinUrl(getThdBaseDataUrl(), PATH_PREINERLOGIN);
    }


    /**
     * ==========================初次绑定==============================
     */
    public static final String getBindAndroidUrl() {
        // The plain, v1 and v2 bind variants all join to the thd base; only the path differs.
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_BIND_ANDROID);
    }

    public static final String getV2BindAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_V2_BIND_ANDROID);
    }

    public static String getV1BindAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_V1_BIND_ANDROID);
    }

    /**
     * ==========================更改绑定==============================
     */
    public static final String getChangeBindAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_CHANGEBIND_ANDROID);
    }

    public static final String getV1ChangeBindAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_V1_CHANGEBIND_ANDROID);
    }

    public static final String getV2ChangeBindAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_V2_CHANGEBIND_ANDROID);
    }

    public static final String getThirdBindChangeUrl() {
        return EncodeUtils.joinUrl(getThirdBaseUrl(), "app/bind_change");
    }

    /**
     * ==========================oauth更改绑定==============================
     */
    public static final String getV2OauthBindAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_V2_OAUTHBIND_ANDROID);
    }

    /**
     * ==========================解绑==============================
     */
    public static final String getUnbindAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_UNBIND_ANDROID);
    }

    /**
     * ==========================续命==============================
     */
    public static final String getRefreshAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_REFRESH_ANDROID);
    }

    /**
     * ==========================同步58数据==============================
     */
    public static final String getDataBindAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_DATA_BIND_ANDROID);
    }


    /**
     * ==========================第三方直接登录==============================
     */
    public static final String getDirectLoginAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_DIRECTLOGIN_ANDROID);
    }

    /**
     * ==========================oauth登录==============================
     */
    @Deprecated
    public static final String getOauthLoginAndroidUrl() {
        // Deprecated. getV2OauthLoginAndroidUrl joins the v2 path to the same base.
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_OAUTHLOGIN_ANDROID);
    }

    public static final String getV2OauthLoginAndroidUrl() {
        return EncodeUtils.joinUrl(getThdBaseUrl(), PATH_V2_OAUTHLOGIN_ANDROID);
    }


    /**
     * ==========================app级指纹接口==============================
     */
    //是否支持指纹 登录/绑定后判断是否可以开启指纹接口 --- 校验指纹
    public static final String getFingerSupportUrl() {
        // Finger endpoints are split across two bases. Login, login init and soter login go to the
        // plain base; support, token, open, close, verify, authkey and ask go to the sec base.
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FINGER_SUPPORT);
    }

    //指纹登录
    public static final String getFingerLoginUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_FINGER_LOGIN);
    }

    //指纹登录初始化token
    public static final String getFingerLoginInitUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_GET_FINGER_LOGIN_INIT);
    }


    //指纹换取token
    public static final String getFingerTokenUrl() {
        // Returns the same URL as getFingerTokenSecUrl.
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FINGER_TOKEN_SEC2);
    }

    //  指纹换取token
    public static final String getFingerTokenSecUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FINGER_TOKEN_SEC2);
    }

    //指纹开通
    public static final String getFingerOpenUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FINGER_OPEN);
    }

    //指纹关闭
    public static final String getFingerCloseUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FINGER_CLOSE);
    }

    //指纹验证
    public static final String getFingerVerifyUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FINGER_VERIFY);
    }

    //公钥更新
    public static final String getFingerAuthKeyUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FINGER_AUTHKEY);
    }

    //是否更新公钥接口
    public static final String getFingerAskUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), PATH_FINGER_ASK);
    }

    // soter登录
    public static final String getFingerSoterLoginUrl() {
        return EncodeUtils.joinUrl(getBaseUrl(), PATH_SOTER_LOGIN);
    }

    /**
     * 获取域名拼接URL
     */

    public static String getBindDoRegUrl(String saasCode) {
        // saasCode comes from the caller, not from LoginSettings. With "S" the path becomes
        // "S/bind/app/doreg", which is joined to passportUrl; bizPath is not used.
        return EncodeUtils.joinUrl(LoginSettings.passportUrl, saasCode + PATH_BIND_DOREG);
    }

    /**
     *   被盗号消息接口
     */
    public static final String getWarnRemoveUrl() {
        // Warn removal and feature removal both use the sec base with inline paths.
        return EncodeUtils.joinUrl(getSecBaseUrl(), "warn/app/remove");
    }

    /**
     *指纹次数重置接口
     */
    public static final String getFeatureRemoveUrl() {
        return EncodeUtils.joinUrl(getSecBaseUrl(), "feature/app/remove");
    }

    /**
     * 账号安全中心个人资料
     */
    public static final String getBootPageUrl() {
        // Returns a format template, not a URL. The caller fills three %s placeholders: the
        // segment before bizPath, the bootpage segment and entranceid. With passportUrl "P/",
        // bizPath "B" and appKey "K" it yields "P/%s/B/bootpage/%s?entranceid=%s&source=K". Since
        // joinUrl is skipped, passportUrl's trailing slash supplies the first separator.
        return (LoginSettings.passportUrl +  "%s/" + LoginSettings.bizPath + "/bootpage/%s?entranceid=%s&source=" +LoginSettings.appKey);
    }

}
