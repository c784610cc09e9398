/*
 * Holds string and number constants shared across the login flow, grouped into nested classes:
 * intent extra and Bundle keys, preference keys, fragment tags, broadcast action names, request
 * codes and input length limits. Most fields are static final compile-time constants, which javac
 * copies into every class that uses them, so changing a value means rebuilding each user. The
 * non-final statics (the MP3 path parts and databaseChangeAction) are instead read at runtime and
 * can be reassigned. Keys used for stored preferences or extras must keep their exact text,
 * because data written under an old value is not found under a new one.
 */
package com.dortefen.loginsdk.login;

import android.support.annotation.Keep;

/**
 * 一些常量
 */
@Keep
public class LoginConstant {

    public static final String TAG = "LoginSDK";

    public static final String DEVICE_ID = "device_id";

    /**
     * Device type and map type are both the string "2", not an int, so they compare with equals.
     */
    public static final String DEVICE_TYPE = "2";

    public static final String EXTRA_FROM = "extra_from";

    public static final String HOME_TAB_INDEX = "tab_index";

    public static final String IMEI = "imei";

    public static final String IM_ANIMY_LOGIN_USERID_KEY = "IM_ANIMY_LOGIN_USERID_KEY";

    /**
     * Extra keys for launch and source screens; SOURCE_JUMP_FROM holds "source_jump_to", so use
     * the constant rather than retyping a value from its name.
     */
    public static final String IS_FROM_LAUNCH = "is_from_launchactivity";

    public static final String LOGIN_IS_REMEMBER_PASSWORD = "login_is_remember_password";

    public static final String MAPTYPE_VALUE = "2";

    /**
     * User-facing text asking the user to retry after a network problem.
     */
    public static final String NET_EXCEPTION = "网络有问题，请重试";

    public static final String SOURCE_ACTIVITY = "source_activity";

    public static final String SOURCE_JUMP_FROM = "source_jump_to";

    public static final String TICKET = "ticket";

    /**
     * Webview缓存路径
     */
    public final static String WEBVIEW_CACHE_PATH = "wbcache";

    @Keep
    public static final class Config {
        // 验证码长度
        public static final int SMS_CODE_LENGTH = 6;
        /**
         * Two SMS code lengths exist, 6 and 5, and callers must choose the one that fits the code
         * they expect.
         */
        public static final int SMS_CODE_LENGTH_FIVE = 5;
        /**
         * Voice codes are 5 long, the same as SMS_CODE_LENGTH_FIVE.
         */
        public static final int VOICE_CODE_LENGTH = 5;

        // 密码长度
        public static final int PASSWORD_MIN_LENGTH = 6;

        // 用户名长度
        public static final int USER_MIN_LENGTH = 0;

        // 电话长度
        public static final int PHONE_LENGTH = 11;

        // 验证码倒计时
        public static final long SMS_COUNTING_MILLS = 60 * 1000L;
    }

    /**
     * Not final: MP3_STORAGE is built from MP3_DIRPATH and MP3_NAME once, at class initialization,
     * giving "apputils/appmp3".
     */
    public static String MP3_DIRPATH = "apputils";

    public static String MP3_NAME = "appmp3";

    /**
     * Reassigning MP3_DIRPATH or MP3_NAME after class initialization does not update this joined
     * value, so it has to be reassigned as well.
     */
    public static String MP3_STORAGE = MP3_DIRPATH + "/" + MP3_NAME;

    /**
     * cookie过期时所传递的action
     */
    public static final class CookieExpireAction {
        public static final String cookieExpireActionName = "com.dortefen.android.intent.ACTION_COOKIE_EXPIRE";

        /**
         * Code 10 does not equal any request code defined in this class.
         */
        public static final int cookieExpireCode = 10;
    }

    public static final class FinanceHomeActions {
        public static final String homeFinanceLoginAction = "home_finance_login";

        public static final String homeFinanceRegisteAction = "home_finance_registe";

        public static final String homeFinanceLoginActionKey = "home_finance_login_action";
    }

    /**
     * 用户相关偏好配置
     */
    public static final class UserPreferenceKeys {
        /**
         * User states 0, 1 and 2 are ints, kept beside the String keys of this group.
         */
        public static final int userStateZero = 0;

        public static final int userStateOne = 1;

        public static final int userStateTwo = 2;

        /**
         * Preference key names; each must stay unchanged for values saved earlier to be read back.
         */
        public static final String isLoginKey = "ISLOGIN";

        public static final String opaqueKey = "Mm1oc2ktMXNzM0A9c21AI3NqPTQ4KnNqdzAyamg=";

        public static final String firstThirdLoginKey = "is_first_third_login";

        /**
         * Same text "USERID" as HybridCityKeys.userIdKey, so the two address one entry whenever
         * they are used against the same store.
         */
        public static final String userIdKey = "USERID";

        public static final String userNameKey = "USERNAME";

        public static final String md5PasswordKey = "MD5PWD";

        public static final String nicknameKey = "NICKNAME";

        public static final String userPhoneKey = "user_phone";

        public static final String userGenderKey = "user_gender";

        public static final String userBirthdayKey = "user_birthday";

        public static final String financeUserPhoneKey = "finance_user_phone";

        public static final String rememberUsernameKey = "remember_username";

        public static final String rememberPasswordKey = "remember_userpassword";

        public static final String rememberPhoneKey = "remember_userphone";

        public static final String getBindKey = "get_bind";

        public static final String loginDeviceIdKey = "login_device_id";

        /**
         * bindQqKey, bindWxKey and bindTelKey carry a "loginsdk_" prefix while bindSinaKey and
         * bindHeadKey do not; the exact strings are what get stored.
         */
        public static final String bindQqKey = "loginsdk_bind_qq";

        public static final String bindWxKey = "loginsdk_bind_wx";

        public static final String bindTelKey = "loginsdk_bind_tel";

        public static final String bindSinaKey = "bind_sina";

        public static final String bindHeadKey = "bind_head";

        public static final String userSafetypeKey = "user_safetype";

        public static final String isVipKey = "is_vip";

        public static final String hasMoneyKey = "has_money";

        public static final String fingerEnableKey = "finger_enable";

        public static final String userFingerSupportStateKey = "user_finger_support_state";

        public static final String mobileFingerSupportStateKey = "mobile_finger_support_state";

        public static final String fingerOpenedKey = "finger_opened";

        public static final String fingerSignatureKey = "finger_signature";

        public static final String fingerJsonKey = "finger_json";

        public static final String isQianguiKey = "is_qiangui";

        public static final String loginOnceFlagKey = "login_once_flag";
    }

    public static final class FeedbackKeys {
        public static final String ppuKey = "ppu";

        public static final String telFeedbackKey = "tel_feedback_key";
    }

    /**
     * These keys are matched by their exact text, so changing the spelling of one stops it
     * matching data written with the old text.
     */
    public static final class GoldDialogKeys {
        public static final String goldCountKey = "gold_count";

        public static final String goldTextKey = "gold_text";

        public static final String recruitFlagKey = "recuit_flag";

        public static final String showBindDialogKey = "show_bind_dialog";

        public static final String showBangbangDialogKey = "show_bangbang_dialog";

        public static final String defaultHeadIdKey = "defaultHeadId";
    }

    public static final class LocationKeys {
        public static final String latitudeKey = "lat";

        public static final String longitudeKey = "lon";
    }

    public static final class HybridCityKeys {
        public static final String userIdKey = "USERID";

        public static final String hybridCityIdKey = "hybrid_city_id";

        public static final String hybridCityNameKey = "hybrid_city_name";
    }

    /**
     * Unlike most groups this class is not final, but its fields are still final constants; values
     * are case-sensitive, e.g. "aspectX" and "aspectY".
     */
    public static class CropIntentKeys {
        public static final String uriKey = "uri";

        public static final String circleCropKey = "circleCrop";

        public static final String outputKey = "output";

        public static final String outputFormatKey = "outputFormat";

        public static final String returnDataKey = "returnData";

        public static final String aspectXKey = "aspectX";

        public static final String aspectYKey = "aspectY";

        public static final String scaleUpIfNeededKey = "scaleUpIfNeeded";

        public static final String sourceTypeKey = "soucceType";

    }

    /**
     * tokenKey has the same text "token" as BUNDLE.TOKEN, and bindKey the same "bind" as
     * ThirdLoginKeys.bindAction, so either constant of a pair gives the same lookup.
     */
    public static class LoginActionKeys {
        public static final String tokenKey = "token";

        /**
         * The codes 999, 40 and 0 here repeat no code in ThirdLoginKeys or RequestCodes.
         */
        public static final int requestCode999 = 999;

        public static final int requestCode40 = 40;

        public static final String bindKey = "bind";

        public static final String unbindKey = "unbind";

        public static final String isBindKey = "isbind";

        /**
         * 绑定手机号intent key
         */
        public static final String toBindTelKey = "to_bind_tel";

        public static final String telBindKey = "TEL_BIND";

        public static final String financeBeanKey = "FINANCE_BEAN";

        public static final String financeStatusKey = "FINANCE_STATUS";

        public static final String financeBackKey = "FINANCE_BACK";

        public static final String financeLoginKey = "FINANCE_LOGIN";

        public static final String publishActionKey = "PUBLISH_ACTION";

        public static final String financeLoginStatusKey = "FINANCE_LOGIN_STATUS";

        /**
         * Fully qualified class names kept as strings; renaming or moving those classes does not
         * update them, so they must be edited by hand.
         */
        public static final String singleLinkedActivityName = "com.dortefen.activity.webactivity.SingleLinkedActivity";

        public static final String homePublishFragmentName = "HomePublishFragment";

        public static final String bindWxActivityName = "com.dortefen.activity.account.BindWXActivity";

        public static final String phoneBindOrUnbindActivityName = "com.dortefen.activity.account.PhoneBindOrUnbindActivity";

        public static final String pushServiceName = "com.dortefen.push.PushService";

        public static final String thirdWebBindKey = "third_web_bind";

        /**
         * Deprecated holders of "0" and "1"; valueOne holds the same "1", so swapping
         * deprecatedValueOne for it keeps the value.
         */
        @Deprecated
        public static final String deprecatedValueZero = "0";

        @Deprecated
        public static final String deprecatedValueOne = "1";

        public static final String valueOne = "1";

        public static final String valueTwo = "2";

        /**
         * Joined from three literals at compile time, so it is still a compile-time constant
         * copied into callers.
         */
        public static final String appSourceName = "58app" + "-" + "android";

        public static final int requestCodeZero = 0;
    }

    public static class ThirdLoginKeys {
        /**
         * Thirteen request codes, all distinct, from 18 to 101.
         */
        public static final int requestCode18 = 18;

        public static final int requestCode55 = 55;

        public static final int requestCode56 = 56;

        public static final int requestCode62 = 62;

        public static final int requestCode101 = 101;

        public static final int requestCode50 = 50;

        public static final int requestCode51 = 51;

        public static final int requestCode52 = 52;

        public static final int requestCode58 = 58;

        public static final int requestCode59 = 59;

        public static final int requestCode61 = 61;

        public static final int requestCode63 = 63;

        public static final int requestCode53 = 53;

        /**
         * Boolean flags come in two on/off pairs holding the same values, true and false.
         */
        public static final boolean defaultFlagOn = true;

        public static final boolean defaultFlagOff = false;

        public static final boolean secondaryFlagOn = true;

        public static final boolean secondaryFlagOff = false;

        public static final String oauthIdKey = "oauthid";

        public static final String weixinSuccessKey = "req_weixin_success";

        /**
         * Login type values "qq", "weixin", "sina" and "tel" are lowercase strings and must match
         * exactly.
         */
        public static final String qqLoginType = "qq";

        public static final String weixinLoginType = "weixin";

        public static final String sinaLoginType = "sina";

        public static final String weixinCodeKey = "req_weixin_code";

        public static final String loginPlatKey = "login_plat";

        public static final String bindPointsKey = "bind_points";

        public static final String bindPlatKey = "bind_plat";

        public static final String flagKey = "flag";

        public static final String bindDataBeanKey = "bind_data_bean";

        public static final String financeLoginBeanKey = "finance_login_bean";

        public static final String loginAction = "login";

        public static final String bindAction = "bind";

        public static final String fromLoginKey = "from_login";

        public static final String telLoginType = "tel";
    }

    /**
     * 验证码类型常量
     */
    @Keep
    public interface SMSCodeType {
        /**
         * 手机登录
         */
        String LOGIN_PHONE = "0";

        /**
         * 手机注册
         */
        String PHONE_REGISTER = "1";

        /**
         * 手机绑定
         */
        String LOGIN_PHONE_BIND = "2";

        /**
         * 手机解绑
         */
        String LOGIN_PHONE_UNBIND = "3";

        /**
         * 找回密码
         */
        String FORGET_PWD = "4";

        /**
         * 手机安全保护
         */
        String PHONE_SAFEGUARD = "5";

        /**
         * 手机语音校验
         */
        String PHONE_TELVERIFY = "6";

        /**
         * 强制绑定
         */
        String FORCE_PHONE_BIND = "15";
    }

    /**
     * Bundle keys, such as WARNKEY read by ForceBindLoginPresenter.bindData; VERIFY_NUM holds
     * "mobilecode", not its field name, and TOKEN shares "token" with LoginActionKeys.tokenKey.
     */
    @Keep
    public static final class BUNDLE {
        public static final String PASSWORD = "password";

        public static final String USERNAME = "username";

        public static final String MOBILE = "mobile";

        public static final String VERIFY_NUM = "mobilecode";

        /**
         * Read by ForceBindLoginPresenter.bindData; a missing entry leaves the warn key as an
         * empty string.
         */
        public static final String WARNKEY = "warnkey";

        /**
         * ForceBindLoginPresenter gets its token code through setTokenCode, not from this key.
         */
        public static final String TOKEN_CODE = "tokencode";

        public static final String USER_ID = "userid";

        public static final String ACCESS_TOKEN = "accessToken";

        public static final String NICKNAME = "nickname";

        public static final String HEADURL = "headurl";

        public static final String ISTHIRD = "isthird";

        public static final String THIRD_LOGIN_TYPE = "thirdlogintype";

        public static final String TOKEN = "token";
    }

    /**
     * 数据库发生变化时，发送广播
     */
    public static class DatabaseChangeAction {
        /**
         * Not final, so this broadcast action is read from the field at runtime and could be
         * reassigned; senders and receivers see the same field.
         */
        public static String databaseChangeAction = "com.dortefen.database.change";
    }

    /**
     * 请求码
     */
    public static class RequestCodes {
        /**
         * Twelve distinct request codes; none equals a code in ThirdLoginKeys or LoginActionKeys,
         * nor cookieExpireCode.
         */
        public static final int requestCode17 = 17;

        public static final int requestCode304 = 304;

        public static final int requestCode305 = 305;

        public static final int requestCode306 = 306;

        public static final int requestCode132 = 132;

        public static final int requestCode259 = 259;

        public static final int requestCode260 = 260;

        public static final int requestCode250 = 250;

        public static final int requestCode251 = 251;

        public static final int requestCode257 = 257;

        public static final int requestCode258 = 258;

        public static final int requestCode270 = 270;
    }

    /**
     * Tags must match exactly wherever a fragment is added and later found by tag; the value
     * counts, not the field name, e.g. resetPwdTag holds "ResetPWD".
     */
    public static final class LoginFragmentTags {

        public static final String pressurePasswordTag = "ressure_password";

        public static final String resetPwdTag = "ResetPWD";

        public static final String thirdBindRegisterTag = "ThirdBindRegisterFragment";

        public static final String phoneBindTag = "PhoneBind";

        public static final String telVerifyTag = "TelVerify";

        public static final String passportSafeGuardTag = "PassportSafeGuard";
    }

}
