/*
 * Builds the passport endpoint URLs that the API implementation posts to. Each method builds its
 * string on every call, so it reads WubaSetting.BIZ_PATH and LOGIN_APP_SOURCE at that moment
 * rather than once when the class loads. Five domain methods put a group segment (none, thd,
 * third, sec or usr) in front of BIZ_PATH. The endpoint methods pass one of these domains, with a
 * relative path, to UrlUtils.join. A few endpoints join onto the bare host instead, and
 * UPLOAD_USERINFO takes its URL from ApiUrls.
 */
package com.dortefen.loginsdk.api;

import android.support.annotation.Keep;

import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.network.ApiUrls;
import com.dortefen.loginsdk.utils.UrlUtils;

/**
 * @Title: LoginApiConstant
 * @Description: passport BASE URL
 */
@Keep
public class LoginApiConstant {

    /**
     * Default domain with no group segment. Login, logout, SMS code, registration, password reset,
     * PPU check and the finger/soter endpoints all build on it.
     */
    public static final String DOMAIN_DEF() {
        return "https://login.example/" + WubaSetting.BIZ_PATH;
    }

    // 三方
    public static final String DOMAIN_THD() {
        // The two third-party prefixes "thd/" and "third/" are different. THIRD_BIND_ACCOUNT and
        // the oauth, changebind and unbind endpoints use this one.
        return "https://login.example/thd/" + WubaSetting.BIZ_PATH;
    }

    public static final String DOMAIN_THIRD() {
        // Used by the third-party endpoints under "app/", including the deprecated login and bind
        // URLs and the mobile bind-login and register-login.
        return "https://login.example/third/" + WubaSetting.BIZ_PATH;
    }

    // 安全组
    public static final String DOMAIN_SEC() {
        // Security-group domain, used by the security SMS code, bind-phone, face-check and
        // warning-removal endpoints and by the H5 account pages.
        return "https://login.example/sec/" + WubaSetting.BIZ_PATH;
    }

    // usr环境
    public static final String DOMAIN_USER() {
        // Only the two save/app/userinfo methods below use this domain.
        return "https://login.example/usr/" + WubaSetting.BIZ_PATH;
    }


    //上传用户头像和昵称
    public static final String UPLOAD_USERINFO() {
        // Unlike the other endpoints, this is its own host and path with no BIZ_PATH.
        // updateUserInfo posts here, not to UPLOAD_FACE_AND_NICKNAME.
        return ApiUrls.getSaveUserInfoDirectUrl();
    }

    // 统一登出接口
    public static final String LOGOUT() {
        // logout sends a GET here with jsonback=true, source and the encrypted suffix.
        return UrlUtils.join(DOMAIN_DEF(), "logout");
    }

    // 获取验证码接口
    public static final String GET_MOBILE_CODE() {
        // Default SMS code URL. getMobileCode swaps it for GET_SEC_MOBILE_CODE when codetype is 5,
        // 6 or 15.
        return UrlUtils.join(DOMAIN_DEF(), "mobile/getcode");
    }

    // 安全组获取验证码接口
    public static final String GET_SEC_MOBILE_CODE() {
        return UrlUtils.join(DOMAIN_SEC(), "mobile/getcode");
    }

    // 安全组绑定手机号接口
    public static final String GET_SEC_BIND_PHONE() {
        // bindSecPhone posts here with the encrypted mobile, the token code, the SMS code and the
        // warn key.
        return UrlUtils.join(DOMAIN_SEC(), "challengebind/app/bind");
    }

    // 绑定第三方
    public static final String THIRD_BIND_ACCOUNT() {
        // bindThirdAccount posts here with the token, which is encrypted together with the
        // security suffix.
        return UrlUtils.join(DOMAIN_THD(), "bind/app/common");
    }

    // 获取用户信息
    public static final String GET_USER_INFO() {
        return UrlUtils.join(DOMAIN_DEF(), "user/info");
    }

    // 安全组刷脸校验
    public static final String SEC_CHECKOUT_FACE(){
        // checkFace posts here. A null or empty session id, face type or ext is sent as an empty
        // string.
        return  UrlUtils.join(DOMAIN_SEC(),"face/checkface");
    }

    // 安全组移除警告标记
    public static final String WARN_REMOVE(){
        return  UrlUtils.join(DOMAIN_SEC(),"warn/app/remove");
    }

    /**
     * Shares the security domain with WARN_REMOVE but uses the "feature/app/remove" path.
     */
    public static final String TEL_VERIFY_REMOVE() {
        return  UrlUtils.join(DOMAIN_SEC(),"feature/app/remove");
    }

    // 登录
    public static final String LOGIN() {
        return UrlUtils.join(DOMAIN_DEF(), "login/app/dologin");
    }

    // 使用验证码登录
    public static final String LOGIN_BY_MOBILE() {
        return UrlUtils.join(DOMAIN_DEF(), "mobile/app/login");
    }

    //获取图形验证码
    public static final String GET_VALID_CODE() {
        return UrlUtils.join(DOMAIN_DEF(), "validcode/get");
    }

    //安全组图形验证码
    public static final String GET_SEC_VALID_CODE() {
        return UrlUtils.join(DOMAIN_SEC(), "validcode/get");
    }

    // 使用号码注册
    public static final String REGISTER() {
        return UrlUtils.join(DOMAIN_DEF(), "mobile/app/doreg");
    }

    // 重置密码
    public static final String RESET_PWD() {
        return UrlUtils.join(DOMAIN_DEF(), "forget/app/forgetpassword");
    }

    // 三方用户确认密码
    public static final String THIRD_CONFIRMPSW(){
        return UrlUtils.join(DOMAIN_SEC(),"confirmpwdchallenge/app/confirm");
    }

    // 三方换绑
    public static final String THIRD_BIND_CHANGE() {
        return UrlUtils.join(DOMAIN_THIRD(), "app/bind_change");
    }

    // 三方切换账号
    public static final String THIRD_BIND_CHANGE_BY_LOGIN() {
        return UrlUtils.join(DOMAIN_THD(), "changebind/android");
    }

    // 三方登录
    @Deprecated
    public static final String THIRD_LOGIN() {
        return UrlUtils.join(DOMAIN_THIRD(), "app/comm_login");
    }

    // 三方绑定
    @Deprecated
    public static final String THIRD_BIND() {
        return UrlUtils.join(DOMAIN_THIRD(), "app/comm_bind");
    }

    // 三方oauth登录
    public static final String THIRD_OAUTH_LOGIN(){
        return UrlUtils.join(DOMAIN_THD(),"oauthlogin/android");
    }

    // 三方oauth绑定
    public static final String THIRD_OAUTH_BIND(){
        return UrlUtils.join(DOMAIN_THD(),"oauthbind/android");
    }

    // 三方绑定
    public static final String THIRD_AFTER_BIND() {
        return UrlUtils.join(DOMAIN_THD(),"bind/android");
    }

    // 三方微信登录
    @Deprecated
    public static final String THIRD_LOGIN_WX() {
        return UrlUtils.join(DOMAIN_THIRD(), "app/oauth_login");
    }

    // 三方微信绑定
    @Deprecated
    public static final String THIRD_BIND_WX() {
        return UrlUtils.join(DOMAIN_THIRD(), "app/oauth_bind");
    }

    // 校验PPU接口
    public static final String CHECK_PPU() {
        return UrlUtils.join(DOMAIN_DEF(), "ppu/validate");
    }

    // 上传用户头像和昵称
    public static final String UPLOAD_FACE_AND_NICKNAME(){
        return UrlUtils.join(DOMAIN_USER(),"save/app/userinfo");
    }
    /**
     * Returns exactly the same URL as UPLOAD_FACE_AND_NICKNAME.
     */
    public static final String UPLOAD_FACE_AND_NICKNAME_B(){
        return UrlUtils.join(DOMAIN_USER(),"save/app/userinfo");
    }

    // 三方登录手机号绑定
    public static final String THIRD_BIND_MOBILE_LOGIN() {
        return UrlUtils.join(DOMAIN_THIRD(),"app/bindlogin");
    }

    // 三方登录手机号注册
    public static final String THIRD_LOGIN_REGISTER() {
        return UrlUtils.join(DOMAIN_THIRD(),"app/reglogin");
    }

    //三方解绑接口
    public static final String THIRD_UNBIND() {
        return UrlUtils.join(DOMAIN_THD(),"unbind/android");
    }

    //刷新三方微信token
    public static final String UPDATE_WX_CODE() {
        // Joins onto the bare host plus "thd/", so BIZ_PATH is not part of this URL.
        return UrlUtils.join("https://login.example/","thd/refresh/app/wechat");
    }

    /**
     * The finger/soter methods below all use the default domain and differ only in their last path
     * segment.
     */
    public static final String FINGER_SOTER_LOGIN() {
        return UrlUtils.join(DOMAIN_DEF(),"finger/soter/login");
    }

    public static final String FINGER_SOTER_OPEN() {
        return UrlUtils.join(DOMAIN_DEF(),"finger/soter/open");
    }

    public static final String FINGER_SOTER_SAVE_TOKEN() {
        return UrlUtils.join(DOMAIN_DEF(),"finger/soter/token");
    }

    public static final String FINGER_SOTER_IS_SUPPORT() {
        return UrlUtils.join(DOMAIN_DEF(),"finger/soter/support");
    }

    public static final String FINGER_SOTER_ASK() {
        return UrlUtils.join(DOMAIN_DEF(),"finger/soter/ask");
    }

    public static final String FINGER_SOTER_AUTHKEY() {
        return UrlUtils.join(DOMAIN_DEF(),"finger/soter/authkey");
    }

    public static final String FINGER_SOTER_CLOSE() {
        return UrlUtils.join(DOMAIN_DEF(),"finger/soter/close");
    }


    // 注销账号H5页面
    public static final String H5_OFF_ACCOUNT() {
        // Like UPDATE_WX_CODE, this joins onto the bare host and leaves out BIZ_PATH.
        return UrlUtils.join("https://login.example/", "sec/unsubscribe/app/ui");
    }

    // 绑定手机号H5页面
    public static final String H5_BIND_PAGE() {
        // The source query parameter is added to the relative path before the join. The other H5
        // page methods below build their query string the same way.
        return UrlUtils.join(DOMAIN_SEC(), "bindmobile/app/ui?source=" + WubaSetting.LOGIN_APP_SOURCE);
    }

    // 换绑新手机号H5页面
    public static final String H5_CHANGE_BIND_PAGE() {
        return UrlUtils.join(DOMAIN_SEC(), "mobile/changebind/app/changebindui?source=" + WubaSetting.LOGIN_APP_SOURCE);
    }

    // 修改密码页面
    public static final String H5_MODIFY_PWD_PAGE() {
        return UrlUtils.join(DOMAIN_SEC(), "modifypwd/app/ui?source=" + WubaSetting.LOGIN_APP_SOURCE);
    }

    // 设置密码页面
    public static final String H5_SET_PWD_PAGE() {
        return UrlUtils.join(DOMAIN_SEC(), "setpassword/app/ui?source=" + WubaSetting.LOGIN_APP_SOURCE);
    }

}
