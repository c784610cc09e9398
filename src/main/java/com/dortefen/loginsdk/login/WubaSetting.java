/*
 * Holds the SDK's settings as public static fields that the setters overwrite in place, so a value
 * set once applies to every later reader in the process. getApiHost resolves the login domain
 * through UrlUtils on first use and caches it in LOGIN_API_HOST. newUrl joins a host and a path,
 * and setSinaLoginID also installs the Weibo SDK. The register protocol name and link arrays are
 * paired by index.
 */
package com.dortefen.loginsdk.login;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.dortefen.loginsdk.utils.StringUtils;
import com.dortefen.loginsdk.utils.UrlUtils;

/**
 * 登录SDK的静态配置
 */
@Keep
public class WubaSetting {

    public static final String TAG = "Example";

    /**
     * 登录接口默认域名
     */
    public static final String USER_DOMAIN = "https://passport.company.example/";

    public static boolean DEBUG = false;

    /**
     * 微信APPID
     */
    public static String CONSUMER_KEY_WEIXIN = "YOUR_WEIXIN_APP_ID";
    /**
     * 新浪微博appkey
     */
    public static String CONSUMER_KEY_SINA = "YOUR_SINA_APP_KEY";

    /**
     * 新浪微博回调地址
     */
    public static String REDIRECT_URL_SINA = "http://bj.company.example/";
    /**
     * 新浪微博授权范围
     */
    public static final String SCOPE_SINA =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";

    /**
     * QQ appid
     */
    public static String QQ_API_KEY = "YOUR_QQ_APP_ID";

    public static String BUSINESS_SHIELD_PRIVATE_KEY = "";

    public static String LOGIN_APP_SOURCE = "58app-android";

    public static String BIZ_PATH = "58";
    public static String BIZ_DOMAIN = ".company.example";

    /**
     * Stays null until getApiHost first resolves USER_DOMAIN; a non-null value assigned before
     * that is returned as is.
     */
    public static String LOGIN_API_HOST = null;
    public static String HYBRID_HTTP_DOMAIN;

    public static String FACE_VERIFY_ID = "";

    //是否需要在注册时写入定制信息
    public static boolean NEED_REGISTER_WRITE = false;

    //是否需要在注册时写入微信用户信息
    public static boolean NEED_REGISTER_WRITE_SYNC_WEIXIN = false;

    //登录协议页面
    public static String LOGIN_PROTOCOL_PAGE = "";

    //登录协议文案
    public static String LOGIN_PROTOCOL_TEXT = "";

    //注册协议名及对应链接
    public static String[] REGISTER_PROTOCOLS = {"《示例公司使用协议》", "《示例公司隐私权条款》"};
    public static String[] REGISTER_PROTOCOL_LINKS = {
        "https://static.company.example/ucenter/my/html/announcement.html",
        "https://static.company.example/ucenter/my/html/privacypolicy.html"
    };

    public static final String VSERION_CODE = "2.1.1.2";

    /**
     * sdk输出控制台log开关
     * true : 输出log
     * false : 不输出log
     */
    public static boolean isOutputConsoleLog = true;
    /**
     * 是否显示第三方登录，默认显示
     */
    public static boolean thirdLoginViewIsShow = true;

    /**
     * 登录的特殊文案
     */
    public static String LOGIN_SPECIAL_TIP = null;

    public static final int SCENE_LOGIN = 1;

    /**
     * 拼接域名和路径，去掉两者之间多余的斜杠
     */
    public static String newUrl(String part1, String part2) {
        // At most one slash is trimmed from each side before a single one is added: ("h/", "/p")
        // gives "h/p", but ("h//", "p") gives "h//p". An empty part1 returns part2 unchanged, even
        // when it is null. An empty part2 returns part1 with its trailing slash kept.
        String url;
        if (TextUtils.isEmpty(part1)) {
            url = part2;
        } else {
            if (!TextUtils.isEmpty(part2)) {
                if (part1.endsWith("/")) {
                    part1 = part1.substring(0, part1.length() - 1);
                }
                if (part2.startsWith("/")) {
                    part2 = part2.substring(1, part2.length());
                }
                url = part1 + "/" + part2;
            } else {
                url = part1;
            }
        }
        return url;
    }


    public static String getApiHost() {
        // The domain is resolved only once; every later call returns the cached string without
        // resolving again.
        if (LOGIN_API_HOST == null) {
            LOGIN_API_HOST = UrlUtils.resolveUrl(USER_DOMAIN);
        }
        return LOGIN_API_HOST;
    }

    /**
     * 设置QQID
     * @param clientID 客户端ID
     */
    public static void setQQLoginID(String clientID) {
        QQ_API_KEY = clientID;
    }

    public static void setWXLoginID(String consumerKeyWeIXIN) {
        CONSUMER_KEY_WEIXIN = consumerKeyWeIXIN;
    }

    public static void setSinaLoginID(Context context, String consumerKeySina, String redirectUrlSina) {
        // An empty key or an empty redirect URL returns early, without changing the current values
        // or installing the SDK.
        if(TextUtils.isEmpty(consumerKeySina) || TextUtils.isEmpty(redirectUrlSina)) {
            return;
        }
        CONSUMER_KEY_SINA = consumerKeySina;
        REDIRECT_URL_SINA = redirectUrlSina;
        // The SDK is installed with the new key, the new redirect URL and the fixed SCOPE_SINA
        // scope list.
        WbSdk.install(context, new AuthInfo(context, CONSUMER_KEY_SINA, REDIRECT_URL_SINA, SCOPE_SINA));
    }

    /**
     * 设置登录协议
     */
    public static void setLoginProtocol(String page, String text) {
        LOGIN_PROTOCOL_PAGE = page;
        LOGIN_PROTOCOL_TEXT = text;
    }

    /**
     * 提供重定义注册协议列表的能力
     * @param protocols 协议名列表。此列表需同协议的链接列表对应，如第一条协议名对应第一条链接
     * @param links 协议链接列表。此列表需同协议名列表对应，如第一条协议链接对应第一条协议名
     */
    public static void setRegisterProtocol(String[] protocols, String[] links) {
        // Both arrays are stored by reference, so later changes to the caller's arrays show up
        // here.
        REGISTER_PROTOCOLS = protocols;
        REGISTER_PROTOCOL_LINKS = links;
    }

    /**
     * 用户是否定义了登录协议
     */
    public static boolean hasSetLoginProtocol() {
        // Both the page and the text must be non-empty; setting only one of them still reports
        // false.
        return !StringUtils.isEmpty(LOGIN_PROTOCOL_PAGE) && !StringUtils.isEmpty(LOGIN_PROTOCOL_TEXT);
    }

    /**
     * 设置SDK第三方登录view的是否显示，默认显示
     */
    public static void setThirdLoginViewIsShow(boolean isShow) {
        thirdLoginViewIsShow = isShow;
    }

    /**
     * 设置登陆的特殊文案
     */
    public static void setLoginSpecialTip(String tip){
            LOGIN_SPECIAL_TIP = tip;
    }
}
