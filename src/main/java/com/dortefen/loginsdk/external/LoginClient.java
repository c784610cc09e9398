/*
 * Static entry point that host apps call for settings, login state, profile fields, tickets, login
 * flows and shared service objects; the private constructor means it is never instantiated. Most
 * getters read from shared singletons such as LoginSettings, LoginInfoManager, UserInfoManager and
 * TicketManager and log the value, and the Context overloads ignore their Context and forward. UI
 * flows go through launch, which resets shared flags and fills default switches into the request
 * parameters before LoginResultDispatcher routes it. Direct password, SMS and gateway logins
 * instead go through a per-Activity LoginHelper kept in helperCache. Listeners are held weakly in
 * registeredCallbacks under lock and handed out as array snapshots.
 */
package com.dortefen.loginsdk.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.activity.account.AccountInfoUpdater;
import com.dortefen.loginsdk.activity.account.AccountSwitchHelper;
import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.auth.bean.ResponseAuthBean;
import com.dortefen.loginsdk.authentication.AuthManager;
import com.dortefen.loginsdk.biometric.BiometricServiceImpl;
import com.dortefen.loginsdk.biometric.IBiometricService;
import com.dortefen.loginsdk.broker.BrokerServiceImpl;
import com.dortefen.loginsdk.broker.IBrokerService;
import com.dortefen.loginsdk.command.CommandServiceImpl;
import com.dortefen.loginsdk.command.ICommandService;
import com.dortefen.loginsdk.data.LoginInfoManager;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.data.ReqExtendParamsServiceImpl;
import com.dortefen.loginsdk.data.UserInfoManager;
import com.dortefen.loginsdk.enterprise.EnterpriseServiceImpl;
import com.dortefen.loginsdk.enterprise.IEnterpriseService;
import com.dortefen.loginsdk.inittask.LazyInitTaskServiceImpl;
import com.dortefen.loginsdk.internal.BusinessTokenProvider;
import com.dortefen.loginsdk.internal.LoginHelper;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.AuthPresenter;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.model.GatewayInfoBean;
import com.dortefen.loginsdk.model.LoginSDKBeanParser;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.device.NetWorkFactory;
import com.dortefen.loginsdk.qr.IQRCallback;
import com.dortefen.loginsdk.qr.IQRService;
import com.dortefen.loginsdk.qr.QRHandlerImpl;
import com.dortefen.loginsdk.report.ReportBuilder;
import com.dortefen.loginsdk.report.ReportManager;
import com.dortefen.loginsdk.saas.service.ISaasService;
import com.dortefen.loginsdk.saas.service.SaasServiceImpl;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.ticket.ISwapTicketService;
import com.dortefen.loginsdk.ticket.ITicketService;
import com.dortefen.loginsdk.ticket.SwapTicketServiceImpl;
import com.dortefen.loginsdk.ticket.impl.TicketManager;
import com.dortefen.loginsdk.utils.ContentChecker;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.StringUtils;
import com.dortefen.uc.RsaCryptService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK 对外封装的API
 */
public class LoginClient {

    private static String TAG = "LoginClient";

    /**
     * Monitor held by register, unregister and getRegisteredCallback around every use of
     * registeredCallbacks, so adding, removing and snapshotting listeners never interleave.
     */
    final static Object lock = new Object();

    /**
     * Listeners are held weakly, so registration alone does not keep a listener object reachable;
     * once it is collected its entry's get() returns null, and code reading the snapshot has to
     * expect that.
     */
    static List<WeakReference<LoginCallback>> registeredCallbacks = new ArrayList<>();

    /**
     * Maps an identity string from buildCacheKey (Activity class name, '@', hash code in hex) to
     * the LoginHelper serving that Activity. Values are weak references, so a helper nothing else
     * holds can disappear, and the next lookup then builds a fresh one.
     */
    static Map<String, WeakReference<LoginHelper>> helperCache = new HashMap<>();

    /**
     * Created once when the class loads and shared by every caller of getQRService, like the
     * biometric and swap-ticket services below; the other service getters delegate to singletons
     * of their own classes.
     */
    private static final IQRService qrService = new QRHandlerImpl();

    private static final IBiometricService biometricService = new BiometricServiceImpl();

    private static final ISwapTicketService swapTicketService = new SwapTicketServiceImpl();

    private LoginClient() {
    }

    /**
     * 设置业务线标志位
     *
     * @param bizPath 业务线
     */
    public static void setBizPath(String bizPath) {
        LOGGER.d(TAG, "bizPath:" + bizPath);
        // Null, empty or blank input is ignored, so an earlier value of LoginSettings.bizPath
        // stays in effect rather than being cleared.
        if (!StringUtils.isBlank(bizPath)) {
            LoginSettings.bizPath = bizPath;
        }
    }

    /**
     * 获取业务线
     *
     * @return 业务线
     */
    public static String getBizPath() {
        // Reads the shared field written by setBizPath and setBizPathAndDomain; if neither has
        // run, this is whatever LoginSettings holds.
        String bizPath = LoginSettings.bizPath;
        LOGGER.d(TAG, "getBizPath:" + bizPath);
        return bizPath;
    }

    /**
     * 获取userDomain
     *
     * @return userDomain
     */
    public static String getUserDomain() {
        // Taken from the static WubaSetting value rather than LoginSettings, so none of the
        // setters in this class change it.
        String userDomain = WubaSetting.USER_DOMAIN;
        LOGGER.d(TAG, "userDomain:" + userDomain);
        return userDomain;
    }

    /**
     * 获取bizDomain
     *
     * @return bizDomain
     */

    public static String getBizDomain() {
        // The value exposed as bizDomain is stored in LoginSettings.ticketKey, the same field
        // setBizDomain and setBizPathAndDomain write.
        String bizDomain = LoginSettings.ticketKey;
        LOGGER.d(TAG, "getBizDomain:" + bizDomain);
        return bizDomain;
    }

    /**
     * 设置bizDomain
     *
     * @param bizDomain bizDomain
     */
    public static void setBizDomain(String bizDomain) {
        LOGGER.d(TAG, "bizPath:" + bizDomain);
        // Blank input leaves the current ticketKey unchanged.
        if (!StringUtils.isBlank(bizDomain)) {
            LoginSettings.ticketKey = bizDomain;
        }
    }

    /**
     * 获取环境信息
     *
     * @return Environment
     */
    public static LoginSdk.Environment getEnvironment() {
        // Delegates to LoginSettings; nothing in this class caches the environment.
        return LoginSettings.getEnvironment();
    }

    /**
     * 同时设置业务线和bizDomain
     *
     * @param bizPath       业务线
     * @param commonBizPath bizDomain
     */
    public static void setBizPathAndDomain(String bizPath, String commonBizPath) {
        LOGGER.d(TAG, "setBizPathAndDomain, bizPath:" + bizPath + "bizDomain" + commonBizPath);
        // The two values are applied independently: a blank bizPath with a non-blank commonBizPath
        // still updates ticketKey, and the reverse holds too.
        if (!StringUtils.isBlank(bizPath)) {
            LoginSettings.bizPath = bizPath;
        }
        if (!StringUtils.isBlank(commonBizPath)) {
            LoginSettings.ticketKey = commonBizPath;
        }
    }

    /**
     * 获取PPU信息，兼容旧版本逻辑
     *
     * @return PPU
     */
    @Deprecated
    public static String getPPU(Context context, String bizPath) {
        // The Context parameter is unused; the call forwards to the one-argument form.
        return getPPU(bizPath);
    }

    /**
     * 获取PPU信息
     *
     * @return PPU
     */
    @Deprecated
    public static String getPPU(String bizPath) {
        // Looks up the ticket named PPU under the given bizPath through the ITicketService
        // returned by getTicketService; only the bizPath is logged, not the ticket.
        String ppu = getTicketService().getTicket(bizPath, "PPU");
        LOGGER.d(TAG, "getPPU, domain:" + bizPath);
        return ppu;
    }

    /**
     * 判断用户是否登录
     *
     * @return 是否登录
     */
    @Deprecated
    public static boolean isLogin(Context context) {
        return isLogin();
    }

    /**
     * 判断用户是否登录
     *
     * @return 是否登录
     */
    public static boolean isLogin() {
        // The login flag comes from LoginInfoManager, the same source doValidateLoginStatusOperate
        // uses and the -1 guards in getAccountBusinessType and getAccountType depend on.
        boolean isLogin = LoginInfoManager.getInstance().isLogin();
        LOGGER.d(TAG, "isLogin" + isLogin);
        return isLogin;
    }

    /**
     * 获取用户头像
     *
     * @return 用户头像URL
     */
    @Deprecated
    public static String getUserHeaderImageUrl(Context context) {
        // Context is dropped; the result is exactly what the no-argument form returns.
        return getUserHeaderImageUrl();
    }

    /**
     * 获取用户头像
     *
     * @return 用户头像URL
     */
    public static String getUserHeaderImageUrl() {
        // Reads the avatar from UserInfoManager's stored state; this method starts no request,
        // whereas requestUserInfo and doGetBasicInfoOperate call UserCenter.getBasicInfo.
        String headImage = UserInfoManager.getInstance().getBindHead();
        LOGGER.d(TAG, "getUserHeaderImageUrl:" + headImage);
        return headImage;
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    @Deprecated
    public static String getUserName(Context context) {
        return getUserName();
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public static String getUserName() {
        String userName = UserInfoManager.getInstance().getUserName();
        LOGGER.d(TAG, "getUserName" + userName);
        return userName;
    }

    /**
     * 获取昵称
     *
     * @return 昵称
     */
    @Deprecated
    public static String getNickname(Context context) {
        return getNickname();
    }

    /**
     * 获取昵称
     *
     * @return 昵称
     */
    public static String getNickname() {
        String nickname = UserInfoManager.getInstance().getNickname();
        LOGGER.d(TAG, "getNickname:" + nickname);
        return nickname;
    }

    /**
     * 获取性别
     *
     * @return 性别
     */
    public static int getGender() {
        // Returned as the raw int from UserInfoManager with no mapping in this class.
        int gender = UserInfoManager.getInstance().getUserGender();
        LOGGER.d(TAG, "getGender:" + gender);
        return gender;
    }

    /**
     * 获取登录来源
     *
     * @return 登录来源
     */
    public static String getLoginAppSource() {
        LOGGER.d(TAG, "getLoginAppSource");
        // The login source reported here is LoginSettings.appKey; unlike most getters, the value
        // itself is not logged.
        return LoginSettings.appKey;
    }

    /**
     * 获取用户手机号
     *
     * @return 手机号
     */
    @Deprecated
    public static String getUserPhone(Context context) {
        return getUserPhone();
    }

    /**
     * 获取用户手机号
     *
     * @return 手机号
     */
    public static String getUserPhone() {
        String userPhone = UserInfoManager.getInstance().getUserPhone();
        LOGGER.d(TAG, "getUserPhone:" + userPhone);
        return userPhone;
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    @Deprecated
    public static String getUserID(Context context) {
        return getUserID();
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    public static String getUserID() {
        // The user ID comes from LoginInfoManager, not UserInfoManager like the other profile
        // fields.
        String userId = LoginInfoManager.getInstance().getUserId();
        LOGGER.d(TAG, "getUserID:" + userId);
        return userId;
    }

    /**
     * 判断手机号是否已经绑定
     *
     * @return 是否绑定
     */
    @Deprecated
    public static boolean isPhoneBound(Context context) {
        return isPhoneBound();
    }

    /**
     * 判断手机号是否已经绑定
     *
     * @return 是否绑定
     */
    public static boolean isPhoneBound() {
        // Each binding check in this group reads its own flag from UserInfoManager; the checks do
        // not depend on one another.
        boolean result = UserInfoManager.getInstance().isTelBound();
        LOGGER.d(TAG, "isPhoneBound:" + result);
        return result;
    }

    /**
     * 判断微信是否已经绑定
     *
     * @return 是否绑定
     */
    @Deprecated
    public static boolean isWeChatBound(Context context) {
        return isWeChatBound();
    }

    /**
     * 判断微信是否已经绑定
     *
     * @return 是否绑定
     */
    public static boolean isWeChatBound() {
        boolean result = UserInfoManager.getInstance().isWxBound();
        LOGGER.d(TAG, "isWeChatBound:" + result);
        return result;
    }

    /**
     * 判断QQ是否已经绑定
     *
     * @return 是否绑定
     */
    @Deprecated
    public static boolean isQQBound(Context context) {
        return isQQBound();
    }

    /**
     * 判断QQ是否已经绑定
     *
     * @return 是否绑定
     */
    public static boolean isQQBound() {
        boolean result = UserInfoManager.getInstance().isQqBound();
        LOGGER.d(TAG, "isQQBound:" + result);
        return result;
    }

    /**
     * 判断新浪微博是否已经绑定
     *
     * @return 是否绑定
     */
    @Deprecated
    public static boolean isSinaBound(Context context) {
        return isSinaBound();
    }

    /**
     * 判断新浪微博是否已经绑定
     *
     * @return 是否绑定
     */
    public static boolean isSinaBound() {
        boolean result = UserInfoManager.getInstance().isSinaBound();
        LOGGER.d(TAG, "isSinaBound:" + result);
        return result;
    }

    /**
     * 根据业务线标志位获取登录用户ticket信息
     *
     * @param bizPath 业务线
     * @return ticket列表
     */
    @Deprecated
    public static List<CookieBean> getBizPathTicket(Context context, String bizPath) {
        // This Context overload calls the ticket service directly and so skips the log line that
        // the one-argument form writes.
        return getTicketService().getTicketsByBizPath(bizPath);
    }

    /**
     * 获取当前登录用户Cookie信息
     *
     * @param bizPath 业务线
     * @deprecated 请不要使用，这个接口已经废弃
     */
    @Deprecated
    public static List<CookieBean> getBizPathTicket(String bizPath) {
        LOGGER.d(TAG, "getBizPathTicket, bizPath:" + bizPath);
        return getTicketService().getTicketsByBizPath(bizPath);
    }

    /**
     * 获取当前登录用户Cookie信息
     *
     * @param key 多cookie请求标识
     * @deprecated 请不要使用，这个接口已经废弃
     */
    @Deprecated
    public static List<CookieBean> getBizPathTicket(Context context, String bizPath, String key) {
        // Same lookup as the two-argument form without its log line; the Context is unused.
        return getTicketService().getBizPathTicket(bizPath, key);
    }

    /**
     * 获取当前登录用户Cookie信息
     *
     * @param key 多cookie请求标识
     * @deprecated 请不要使用，这个接口已经废弃
     */
    @Deprecated
    public static List<CookieBean> getBizPathTicket(String bizPath, String key) {
        LOGGER.d(TAG, "getBizPathTicket, bizPath:" + bizPath + " domain:" + key);
        return getTicketService().getBizPathTicket(bizPath, key);
    }

    /**
     * 获取当前登录用户某业务的全部Cookie信息中的某个key的值
     *
     * @param tmpBizPath 业务线
     * @param key        常量
     * @return value
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String getBizPathTicket(Context context, String tmpBizPath, String key, String name) {
        // Forwards all three strings to the ticket service unchanged; the Context is unused and
        // nothing is logged.
        return getTicketService().getBizPathTicket(tmpBizPath, key, name);
    }

    /**
     * 获取当前登录用户某业务的全部Cookie信息中的某个key的值
     *
     * @param bizPath 业务线
     * @param domain  域名
     * @param key     常量
     * @return value
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String getBizPathTicket(String bizPath, String domain, String key) {
        // Fetches one named value from the tickets for bizPath and domain; the lookup runs before
        // logging, and only the inputs are logged, not the value.
        String value = getTicketService().getBizPathTicket(bizPath, domain, key);
        LOGGER.d(TAG, "getBizPathTicket, bizPath:" + bizPath + " domain:" + domain + " key:" + key);
        return value;
    }

    /**
     * 获取指定域名的ticket信息
     *
     * @param domain 域名
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String getTicket(Context context, String domain) {
        return getTicketService().getTicket(domain);
    }

    /**
     * 获取指定域名的ticket信息
     *
     * @param domain 域名
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String getTicket(String domain) {
        // The ticket is read before the log line, and only the domain is written to the log.
        String ticket = getTicketService().getTicket(domain);
        LOGGER.d(TAG, "getTicket, domain" + domain);
        return ticket;
    }

    /**
     * 获取当前登录用户CookieUserId
     *
     * @param domain 业务线
     * @param key    常量
     * @deprecated 请不要使用，这个接口已经废弃
     */
    @Deprecated
    public static String getTicket(Context context, String domain, String key) {
        return getTicketService().getTicket(domain, key);
    }

    /**
     * 获取当前登录用户CookieUserId
     *
     * @param domain 业务线
     * @param key    常量
     * @deprecated 请不要使用，这个接口已经废弃
     */
    @Deprecated
    public static String getTicket(String domain, String key) {
        // Two-key lookup in the ticket service; the returned value is not logged.
        String value = getTicketService().getTicket(domain, key);
        LOGGER.d(TAG, "getTicket, domain:" + domain + " key:" + key);
        return value;
    }

    /**
     * 刷新cookie上用户信息
     *
     * @deprecated 请不要使用，这个接口已经废弃
     */
    @Deprecated
    public static void refreshCookieTickets(Context context) {
        getTicketService().refreshCookieTickets();
    }

    /**
     * 刷新cookie上用户信息
     */
    @Deprecated
    public static void refreshCookieTickets() {
        LOGGER.d(TAG, "refreshCookieTickets");
        // Refreshes through TicketManager, the singleton behind getTicketService.
        getTicketService().refreshCookieTickets();
    }

    /**
     * 设置额外参数的request
     *
     * @param params 额外参数
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static void setReqExtendParams(Map<String, String> params) {
        // Hands the whole map to the shared ReqExtendParamsServiceImpl instance as header
        // parameters; how existing keys are treated is decided by addHeaderParams.
        getReqExtendParamsService().addHeaderParams(params);
    }

    /**
     * 设置隐私协议的勾选状态
     *
     * @param privacyGranted true: 同意勾选隐私协议 false:未勾选隐私协议
     */
    public static void setPrivacyGranted(boolean privacyGranted) {
        LoginSettings.setServiceReady(!privacyGranted);
    }

    /**
     * 注册登录状态监听事件，需通过unregister注销
     *
     * @param call 回调事件
     */
    public static void register(LoginCallback call) {
        LOGGER.d(TAG, "register:" + call);
        // A null listener is ignored without error.
        if (call == null) {
            return;
        }
        synchronized (lock) {
            // Duplicates are found by identity (==), not equals, so registering the same object
            // twice leaves one entry, while two equal but distinct objects get two.
            boolean exist = false;
            for (WeakReference<LoginCallback> item : registeredCallbacks) {
                if (item != null && item.get() == call) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                // New listeners are appended, so getRegisteredCallback returns them in
                // registration order.
                registeredCallbacks.add(new WeakReference<LoginCallback>(call));
                LOGGER.log("register with new call:" + call.toString());
            }
        }
    }

    /**
     * 取消注册登录状态监听事件
     *
     * @param call 回调事件
     */
    public static void unregister(LoginCallback call) {
        LOGGER.d(TAG, "unregister:" + call);
        // A null listener is ignored without error.
        if (call == null) {
            return;
        }
        synchronized (lock) {
            WeakReference<LoginCallback> currentItem = null;
            // Matches by identity, the same rule register uses; since register never adds the same
            // object twice, removing the first match removes the listener fully.
            for (WeakReference<LoginCallback> item : registeredCallbacks) {
                if (item != null && item.get() == call) {
                    currentItem = item;
                    break;
                }
            }
            if (currentItem != null && registeredCallbacks.contains(currentItem)) {
                LOGGER.log("remove registered call:" + call.toString());
                registeredCallbacks.remove(currentItem);
            }
        }
    }

    /**
     * 判断用户是否登录
     *
     * @return 是否登录
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static boolean doValidateLoginStatusOperate(Context context) {
        return doValidateLoginStatusOperate();
    }

    /**
     * 判断用户是否登录
     *
     * @return 是否登录
     */
    public static boolean doValidateLoginStatusOperate() {
        LOGGER.d(TAG, "doValidateLoginStatusOperate");
        // Same check as isLogin; only the log message differs.
        return LoginInfoManager.getInstance().isLogin();
    }

    /**
     * 获取用户基本信息
     *
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static void doGetBasicInfoOperate(Context context) {
        doGetBasicInfoOperate();
    }

    /**
     * 获取用户基本信息
     */
    public static void doGetBasicInfoOperate() {
        LOGGER.d(TAG, "doGetBasicInfoOperate");
        // Calls UserCenter.getBasicInfo and returns nothing; any result is handled inside
        // UserCenter.
        UserCenter.getUserInstance().getBasicInfo();
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUnameOperate(Context context) {
        // Forwards to getUserName, so this name and the current getter always return the same
        // value.
        return getUserName();
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUnameOperate() {
        LOGGER.d(TAG, "doGetUnameOperate");
        return getUserName();
    }

    /**
     * 获取昵称
     *
     * @return 昵称
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUnicknameOperate(Context context) {
        return getNickname();
    }

    /**
     * 获取昵称
     *
     * @return 昵称
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUnicknameOperate() {
        LOGGER.d(TAG, "doGetUnicknameOperate");
        return getNickname();
    }

    /**
     * 获取用户手机号
     *
     * @return 手机号
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUserPhoneOperate(Context context) {
        // Forwards to the no-argument form, which forwards again to getUserPhone.
        return doGetUserPhoneOperate();
    }

    /**
     * 获取用户手机号
     *
     * @return 手机号
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUserPhoneOperate() {
        LOGGER.d(TAG, "doGetUserPhoneOperate");
        return getUserPhone();
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUserIDOperate(Context context) {
        return getUserID();
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUserIDOperate() {
        LOGGER.d(TAG, "doGetUserIDOperate");
        return getUserID();
    }

    /**
     * 获取用户头像
     *
     * @return 用户头像URL
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUserHeadOperate(Context context) {
        // Forwards to the no-argument form, which forwards to getUserHeaderImageUrl.
        return doGetUserHeadOperate();
    }

    /**
     * 获取用户头像
     *
     * @return 用户头像URL
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static String doGetUserHeadOperate() {
        LOGGER.d(TAG, "doGetUserHeadOperate");
        return getUserHeaderImageUrl();
    }

    /**
     * 判断手机号是否已经绑定
     *
     * @return 是否绑定
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static boolean doGetPhoneBindStatOperate(Context context) {
        return isPhoneBound();
    }

    /**
     * 判断手机号是否已经绑定
     *
     * @return 是否绑定
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static boolean doGetPhoneBindStatOperate() {
        LOGGER.d(TAG, "doGetPhoneBindStatOperate");
        return isPhoneBound();
    }

    /**
     * 判断微信是否已经绑定
     *
     * @return 是否绑定
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static boolean doGetWXBindStatOperate(Context context) {
        return isWeChatBound();
    }

    /**
     * 判断微信是否已经绑定
     *
     * @return 是否绑定
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static boolean doGetWXBindStatOperate() {
        LOGGER.d(TAG, "doGetWXBindStatOperate");
        return isWeChatBound();
    }

    /**
     * 判断QQ是否已经绑定
     *
     * @return 是否绑定
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static boolean doGetQQBindStatOperate(Context context) {
        return isQQBound();
    }

    /**
     * 判断QQ是否已经绑定
     *
     * @return 是否绑定
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static boolean doGetQQBindStatOperate() {
        LOGGER.d(TAG, "doGetQQBindStatOperate");
        return isQQBound();
    }

    /**
     * 注销登录状态
     *
     * @deprecated 请不要使用，这个接口已经废弃
     */
    @Deprecated
    public static void logoutAccount(Context context) {
        logoutAccount();
    }

    /**
     * 注销登录状态
     */
    public static void logoutAccount() {
        LOGGER.log("send request to logoutAccount");
        // Collects the tickets stored for the passport URL under an empty bizPath and copies each
        // name/value pair into the logout parameters; a later ticket with a repeated name
        // overwrites an earlier one in the map.
        List<CookieBean> ticketBeanList = TicketManager.getInstance().getTickets("", LoginSettings.getPassportUrl());
        Map<String, String> params = new HashMap<>();
        if (ticketBeanList != null && !ticketBeanList.isEmpty()) {
            for (CookieBean ticketBean : ticketBeanList) {
                params.put(ticketBean.getName(), ticketBean.getValue());
            }
        } else if (!TextUtils.isEmpty(LoginSettings.bizPath) && LoginSettings.bizPath.equalsIgnoreCase("58")) {
            // Reached only when no passport tickets exist and the business line matches the
            // literal above (ignoring case). A stored fallback PPU is then sent instead; if that
            // is empty too, the request goes out with no parameters.
            String emptyPPU = LoginPrefs.getEmptyKey();
            if (!TextUtils.isEmpty(emptyPPU)) {
                params.put("PPU", emptyPPU);
            }
        }
        // The parameter map is complete before the local logout runs; the server request follows,
        // and finally GatewayManager prefetches if it decides it needs to.
        UserCenter.getUserInstance().userLogout();
        CodeRequester.forParams(params).execute();
        GatewayManager.prefetchIfNeeded();
    }

    /**
     * 注销登录状态
     *
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static void doLogoutOperate(Context context) {
        doLogoutOperate();
    }

    /**
     * 注销登录状态
     */
    public static void doLogoutOperate() {
        LOGGER.log("send request to logout");
        // Unlike logoutAccount, this runs only the local UserCenter logout: no ticket parameters
        // are gathered, no logout request is sent and no gateway prefetch follows.
        UserCenter.getUserInstance().userLogout();
    }

    /**
     * 检查当前账户状态
     *
     * @param switchAccount 是否为切换账号
     */
    public static void checkPPU(boolean switchAccount) {
        LOGGER.d(TAG, "checkPPU, isSwitchAccount:" + switchAccount);
        // The flag tells AccountSwitchHelper whether this check is part of an account switch; the
        // check itself happens there.
        AccountSwitchHelper.handleSwitch(switchAccount);
    }

    /**
     * 保存本地头像和昵称
     *
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static void doSaveFaceAndNickname(Context context) {
        LOGGER.d(TAG, "doSaveFaceAndNickname");
        // Saves the head image and user name currently in LoginPrefs through a new
        // AccountInfoUpdater; the Context argument is not used.
        new AccountInfoUpdater().saveFaceAndNickname(LoginPrefs.getBindHead(), LoginPrefs.getUserName());
    }

    /**
     * 处理协议
     *
     * @param protocol 协议
     * @param qrCallback 回调
     */
    @Deprecated
    public static void handleProtocol(String protocol, IQRCallback qrCallback) {
        // Both protocol methods go through the single QRHandlerImpl held in qrService.
        getQRService().handleProtocol(protocol, qrCallback);
    }

    /**
     * 是否支持该协议
     *
     * @param protocol 协议
     * @return 是否支持
     */
    @Deprecated
    public static boolean isSupportProtocol(String protocol) {
        return getQRService().isSupportProtocol(protocol);
    }

    /**
     * 是否支持授权
     *
     * @param authAppName 授权场景标识
     * @return 是否支持
     */
    public static boolean isSupportAuth(String authAppName) {
        LOGGER.d(TAG, "isSupportAuth, authAppName:" + authAppName);
        // AuthManager decides support for the given scene name; no request is made here.
        return AuthManager.getInstance().isAuthSupported(authAppName);
    }

    /**
     * 清除应用内部日志
     */

    public static void clearLog() {
        LOGGER.d(TAG, "clearLog");
        LOGGER.clearLog();
    }

    /**
     * 获取SDK构建时间
     */

    public static String getSDKBuildTime() {
        LOGGER.d(TAG, "getSDKBuildTime:" + "2022-08-31 14:05");
        // Version, build time and description are fixed literals; getSdkDesc repeats the other two
        // inside its own string, so all three methods must be edited together.
        return "2022-08-31 14:05";
    }

    /**
     * 获取SDK版本信息
     */

    public static String getSDKVersion() {
        LOGGER.d(TAG, "getSDKVersion:" + "2.5.5.0");
        return "2.5.5.0";
    }

    /**
     * 获取SDK描述信息
     */

    public static String getSdkDesc() {
        // Embeds the same version and build-time literals as getSDKVersion and getSDKBuildTime,
        // separated by a newline.
        String desc = "sdk version：2.5.5.0\nsdk build time：2022-08-31 14:05";
        LOGGER.d(TAG, "getSdkDesc:" + desc);
        return desc;
    }

    /**
     * 交换ticket
     *
     * @return 始终返回true
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static boolean requestAjkSwapTicket(Context context, String ticketKey, String bizPath,
                                               String userId, String userName, String phone, String source) {
        // The exchange is passed on with a null callback and its result is not awaited, so the
        // true return only says the request was handed over; the Context argument is unused.
        getSwapTicketService().ajkExchangeCloudTicket(ticketKey, bizPath, userId, userName,
                phone, source, null);
        return true;
    }

    /**
     * 上传应用内部日志
     *
     * @param time 上传指定时间的日志
     */
    public static void uploadLoginLog(String time) {
        // A null or empty time uploads nothing and only writes a log line.
        if (!TextUtils.isEmpty(time)) {
            LOGGER.uploadLog(time);
        } else {
            LOGGER.d(TAG, "uploadLoginLog time is null or empty");
        }
    }

    /**
     * 指纹加密
     *
     * @return 返回字符串
     */
    public static String getFingerPoint() {
        // Takes the network information from NetWorkFactory and encrypts it with RsaCryptService;
        // only the encrypted string is returned and logged.
        String fingerPoint = RsaCryptService.doEncrypt(NetWorkFactory.getNetworkInfo());
        LOGGER.d(TAG, "getFingerPoint：" + fingerPoint);
        return fingerPoint;
    }

    /**
     * 启动对应流程
     *
     * @param context 上下文
     * @param request 包含所有信息的请求对象Request
     */
    public static void launch(Context context, Request request) {
        LOGGER.d(TAG, "launch, context:" + context + "request" + request);
        // Shared flags are reset for the new flow before reporting and dispatch: sharedBundle
        // takes the request parameters, the finished flag is cleared and sync is turned on.
        LoginSettings.sharedBundle = request.getParams();
        LoginSettings.setFinished(false);
        LoginSettings.setSyncEnabled(true);
        ReportManager.reportRequest(request);
        // configRequest runs before dispatch, so its writes to the request parameters happen
        // before the request is routed.
        configRequest(request);
        // When no handler accepts the request, the caller still gets a result: dispatchResult is
        // called with code 0, failure, and a not-supported message, wrapped in a LoginSDKBean
        // built for this request.
        boolean dispatch = LoginResultDispatcher.dispatch(context, request);
        if (dispatch) {
            LOGGER.log("start handle request:" + request.toString());
        } else {
            PassportCommonBean commonBean = new PassportCommonBean();
            commonBean.setMsg("服务不支持");
            LoginResultDispatcher.dispatchResult(0, false, "服务不支持", LoginSDKBeanParser.getLoginSDKBean(commonBean, request));
            LOGGER.log("Request not supported!!");
        }
    }

    /**
     * Fills two int switches in the request parameters, where a missing key or -1 means the caller
     * made no choice and a default is derived from the operate code; explicit values are written
     * back unchanged. The special tip is added only when the static tip is non-empty. The request
     * must carry a non-null parameter Bundle, because getInt is called on it directly.
     */
    private static void configRequest(Request request) {
        LOGGER.d(TAG, "configRequest, request:" + request);
        Bundle param = request.getParams();

        // 处理是否显示社会化登录入口
        int showSocialEntrance = param.getInt("com.dortefen:loginsdk:is_social_entrance_enable", -1);
        if (showSocialEntrance == -1) {
            // For example, operate 21 with no caller value gives 0, hiding the social entrance;
            // any other operate gives 1.
            showSocialEntrance = request.getOperate() == 21 ? 0 : 1;
        }
        // 处理是否显示刷脸入口
        int showBiometricPanel = param.getInt("com.dortefen:loginsdk:is_show_biometric_login", -1);
        if (showBiometricPanel == -1) {
            // Operate 1 with no caller value turns the biometric panel on (1); every other operate
            // leaves it off (0).
            showBiometricPanel = (request.getOperate() == 1) ? 1 : 0;
        }
        // Both keys are always written, so after this method they are present even if the caller
        // left them out.
        param.putInt("com.dortefen:loginsdk:is_show_biometric_login", showBiometricPanel);
        param.putInt("com.dortefen:loginsdk:is_social_entrance_enable", showSocialEntrance);

        // 处理特殊账号提示语
        if (!TextUtils.isEmpty(WubaSetting.LOGIN_SPECIAL_TIP)) {
            param.putString("com.dortefen:loginsdk:special_tip", WubaSetting.LOGIN_SPECIAL_TIP);
        }
    }

    private static Request buildDefaultRequest(int type) {
        LOGGER.d(TAG, "requestWithDefaultConfiguration, type:" + type);
        // The Request carries only the operate code, so configRequest will derive both entrance
        // switches from that code.
        return new Request.Builder().setOperate(type).create();
    }

    /**
     * 拉起登录SDK
     *
     * @param context 上下文
     * @param operate 业务码
     */
    public static void launch(Context context, int operate) {
        launch(context, buildDefaultRequest(operate));
    }

    /**
     * 处理请求数据
     *
     * @param request 请求
     */
    public static void handleRequestAuthData(String request) {
        LOGGER.d(TAG, "handleRequestAuthData, requestEncryptData:" + request);
        // Passed to AuthManager unchanged; parsing and any decryption happen there.
        AuthManager.getInstance().handleRequestData(request);
    }

    /**
     * 处理返回的授权数据
     *
     * @param response 回传数据
     */
    public static void handleResponseAuthData(String response) {
        LOGGER.d(TAG, "handleResponseAuthData, responseEncryptData" + response);
        // Passed to AuthManager unchanged, the counterpart of handleRequestAuthData for the
        // returned side.
        AuthManager.getInstance().handleResponseData(response);
    }

    /**
     * 发起授权请求
     *
     * @param activity 当前Activity
     * @param bizCode  授权来源
     */
    public static boolean requestAuth(Activity activity, String bizCode) {
        LOGGER.d(TAG, "requestAuth, activity:" + activity + "authSource:" + bizCode);
        // One presenter is shared across calls: it is created for the first Activity and attached
        // to authUiAction, and later calls reuse it, along with the Activity it was built with,
        // until authUiAction clears it.
        if (authPresenter == null) {
            authPresenter = new AuthPresenter(activity);
            authPresenter.attach(authUiAction);
            authPresenter.addRequestAuthAction(authUiAction);
        }
        authPresenter.requestAuth(bizCode);
        // Always true; the outcome is delivered through the presenter and authUiAction, not
        // through the return value.
        return true;
    }

    /**
     * On the presenter's first UI update, whatever the Pair holds, the presenter is detached and
     * the static reference cleared, so the next requestAuth builds a new one for its own Activity.
     */
    @SuppressWarnings("rawtypes")
    private static UIAction authUiAction = new UIAction<Pair<Boolean, PassportCommonBean>>() {
        @Override
        public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> element) {
            authPresenter.detach();
            authPresenter = null;
        }
    };

    /**
     * Null when no authorization is in progress; set by requestAuth and cleared by authUiAction.
     */
    private static AuthPresenter authPresenter;

    /**
     * 使用账户密码登录
     *
     * @param context  上下文Context
     * @param userName 用户名
     * @param password 密码
     */
    public static boolean requestLoginWithAccountPassword(Activity context, String userName, String password) {
        LOGGER.d(TAG, "requestLoginWithAccountPassword, activity:" + context + "userName:" + userName + "password:***");
        // When ContentChecker rejects the input, the method returns false and no LoginHelper is
        // looked up or created.
        boolean isLegal = ContentChecker.isUserNameAndPasswordValid(context, userName, password);
        if (isLegal) {
            // Gets the helper cached for this Activity if it is still reachable and active;
            // otherwise a new one replaces the cache entry.
            LoginHelper helper = obtainActivityHelper(context);
            helper.loginWithPassword(userName, password);
            // true means the login was handed to the helper, not that it succeeded.
            return true;
        }
        return false;
    }

    /**
     * 使用手机号登录
     *
     * @param context   上下文Context
     * @param phone     手机号
     * @param code      验证码
     * @param tokenCode 图形校验返回码
     */
    public static boolean requestLoginWithPhone(Activity context, String phone, String code, String tokenCode) {
        LOGGER.d(TAG, "requestLoginWithPhone, activity:" + context
                + "phone" + phone + "phoneCode" + code + "tokenCode" + tokenCode);
        // Only phone and SMS code are validated; tokenCode is passed to the helper unchecked.
        boolean isLegal = ContentChecker.isPhoneAndSMSCodeValid(context, phone, code);
        if (isLegal) {
            LoginHelper helper = obtainActivityHelper(context);
            helper.loginWithPhone(phone, code, tokenCode);
            return true;
        }
        return false;
    }

    /**
     * 网关预取号
     *
     * @param iCallback 回调
     */
    public static void prefetchPhoneInfo(IGatewayCallBack iCallback) {
        LOGGER.d(TAG, "prefetchPhoneInfo,iGatewayCallBack" + iCallback);
        // The prefetch result arrives through iCallback; checkMobile uses this same entry point
        // when no gateway number is cached.
        GatewayManager.getInstance().prefetchPhone(iCallback);
    }

    /**
     * 获取网关手机号信息
     *
     * @param prefetchBean 预取号拿到的 GatewayInfoBean
     * @param iCallback    回调
     */
    public static void fetchPhoneInfo(final GatewayInfoBean prefetchBean, final IGatewayCallBack iCallback) {
        LOGGER.d(TAG, "fetchPhoneInfo, prefetchBean:" + prefetchBean + "iGatewayCallBack" + iCallback);
        // Needs the bean returned by a prefetch; GatewayManager does the fetch and reports through
        // iCallback.
        GatewayManager.getInstance().fetchPhoneInfo(prefetchBean, iCallback);
    }

    /**
     * 获取网关信息
     *
     * @param iCallback 回调
     */
    public static void fetchGatewayInfo(final IGatewayCallBack iCallback) {
        LOGGER.d(TAG, "fetchGatewayInfo, iGatewayCallBack" + iCallback);
        GatewayManager.getInstance().fetchGatewayInfo(iCallback);
    }

    /**
     * 一键登录
     *
     * @param context          上下文
     * @param sessionId        一键登录的 sessionid
     * @param encryptGUniqueId 一键登录数据
     * @param operatorCode     运营商码
     */
    public static boolean gatewayLogin(Activity context, String sessionId, String encryptGUniqueId, int operatorCode) {
        LOGGER.d(TAG, "gatewayLogin, activity:" + context + "gatewaySessionId:" + sessionId + "gatewayData:" + encryptGUniqueId + "operatorCode:" + operatorCode);
        // Unlike the other login entry points, no input check runs first, so the method always
        // returns true once the helper has been called.
        LoginHelper helper = obtainActivityHelper(context);
        helper.gatewayLogin(sessionId, encryptGUniqueId, operatorCode);
        return true;
    }

    /***
     * 是否能使用网关一键登录
     */
    public static boolean canGatewayLogin() {
        // Reads GatewayManager's static availability check; no prefetch is started.
        return GatewayManager.isGatewayAvailable();
    }

    /**
     * 请求发送短信
     *
     * @param context 上下文Context
     * @param phone   手机号
     */
    public static boolean requestPhoneCodeForLogin(Activity context, String phone) {
        LOGGER.d(TAG, "requestPhoneCodeForLogin, activity:" + context + "phone" + phone);
        // A code is requested only for a phone ContentChecker accepts. This form leaves the code
        // type to LoginHelper, while the overload below passes callCode through.
        boolean isLegal = ContentChecker.isPhoneValid(context, phone);
        if (isLegal) {
            LoginHelper loginHelper = obtainActivityHelper(context);
            loginHelper.requestSmsCode(phone);
            return true;
        }
        return false;
    }

    /**
     * 请求发送验证码
     *
     * @param context  上下文Context
     * @param phone    手机号
     * @param callCode 验证码类型
     */
    public static boolean requestPhoneCodeForLogin(Activity context, String phone, String callCode) {
        LOGGER.d(TAG, "requestPhoneCodeForLogin, activity:" + context + "phone" + phone + "codeType" + callCode);
        boolean isLegal = ContentChecker.isPhoneValid(context, phone);
        if (isLegal) {
            LoginHelper loginHelper = obtainActivityHelper(context);
            loginHelper.requestSmsCodeByType(phone, callCode);
            return true;
        }
        return false;
    }

    /**
     * 通过手机号找回密码
     *
     * @param context    上下文Context
     * @param phone      手机号
     * @param pwd        密码
     * @param phoneCode  验证码
     * @param imgCodeKey 图形校验返回码
     */
    public static boolean retrievePassword(Activity context, String phone, String pwd, String phoneCode, String imgCodeKey) {
        LOGGER.d(TAG, "retrievePassword, activity" + context + " phone:" + phone + " password***" + " verifyNumber" + phoneCode + " tokenCode" + imgCodeKey);
        // Three checks must pass in order: phone and SMS code valid, password not too simple, and
        // checkIsStrContainCHI false for the password. The first failure returns false and later
        // checks are skipped.
        boolean isLegal = ContentChecker.isPhoneAndSMSCodeValid(context, phone, phoneCode);
        if (isLegal) {
            if (!ContentChecker.isPasswordTooSimple(context, pwd) &&
                    !ContentChecker.checkIsStrContainCHI(context, pwd)) {
                LoginHelper loginHelper = obtainActivityHelper(context);
                loginHelper.retrievePassword(phone, pwd, phoneCode, imgCodeKey);
                return true;
            }
        }
        return false;
    }

    /***
     * 通过内部H5 WebView拉起h5链接
     * @param param h5链接参数
     * @param iH5ResultCallback h5结果回调，h5网页结果字符串
     */

    public static void launchH5(HashMap<String, String> param, final ILoginCallback<String> iH5ResultCallback) {
        // Application context, non-empty params and callback are all required; otherwise a
        // callback that is present receives a fixed JSON error with code -1.
        if (LoginSettings.appContext != null && param != null && !param.isEmpty() && iH5ResultCallback != null) {
            // Without network the page is not opened and the callback is answered at once.
            if (NetworkUtils.isNetworkAvailable()) {
                Context context = LoginSettings.appContext;
                Intent intent = new Intent(context, UserCommonWebActivity.class);
                // The params are copied into a new HashMap before going into the Intent, so later
                // changes to the caller's map do not affect the extra.
                intent.putExtra("com.dortefen:loginsdk:web_jump_get_real_url_params", new HashMap<>(param));
                intent.putExtra("request", new Request.Builder().setOperate(22).create());
                intent.putExtra("com.dortefen:loginsdk:web_jump_type", "get_real_url");
                // The callback is not put into the Intent; a token created from it by
                // BusinessTokenProvider is carried instead.
                intent.putExtra("com.dortefen:loginsdk:web_jump_business_token", BusinessTokenProvider.createToken(iH5ResultCallback));
                // Android requires NEW_TASK when starting an Activity from a non-Activity Context
                // such as the application context used here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                String resut = null;
                try {
                    // The error body is the JSON form of a PassportCommonBean with code -999 and
                    // the message ErrorCode gives for -999; if encoding throws, a fixed JSON with
                    // code -1 is sent instead.
                    PassportCommonBean passportCommonBean = new PassportCommonBean();
                    passportCommonBean.setCode(-999);
                    passportCommonBean.setMsg(ErrorCode.getErrorMsg(-999));
                    JSONObject jsonObject = new JSONObject();
                    passportCommonBean.encode(jsonObject);
                    resut = jsonObject.toString();
                } catch (Exception e) {
                    LOGGER.d(TAG, "getRealUrl#result encode json ex", e);
                    resut = "{\"code\":-1,\"msg\":\"网络不可用\"}";
                }
                if (iH5ResultCallback != null) {
                    iH5ResultCallback.onResult(resut);
                }

                LOGGER.d(TAG, "launchH5 ,error result:" + resut);
            }
        } else {
            LOGGER.d(TAG, "launchH5 , WubaSetting.applicationContext = null or params = null or callback = null");
            if (iH5ResultCallback != null) {
                iH5ResultCallback.onResult("{\"code\":-1,\"msg\":\"请求错误\"}");
            }
        }

    }

    /**
     * 主动更新用户信息，结果通过回调返回
     *
     * @param nickName 用户昵称
     * @param headFile 用户头像文件
     */
    public static void updateUserInfo(String nickName, File headFile, ICallback<NameAvatarResponse> cb) {
        // Passes null as ppu to the four-argument form.
        updateUserInfo(null, nickName, headFile, cb);
    }

    public static void updateUserInfo(String ppu, String nickName, File headFile, ICallback<NameAvatarResponse> cb) {
        LOGGER.d(TAG, "updateUserInfo, nickName:" + nickName + " headFile:" + headFile + " call" + cb);
        // A new updater is made for each call, and the callback is set before update starts so a
        // result can reach it.
        AccountInfoUpdater updater = new AccountInfoUpdater();
        updater.setCallback(cb);
        updater.update(ppu, nickName, headFile);
    }

    /**
     * 取消该页面的非UI请求并清除缓存
     */
    public static void cancelNonUIRequests(Activity activity) {
        LOGGER.d(TAG, "cancelNonUIRequests, activity:" + activity);
        // Rebuilt from the Activity's class and hash code, so it matches the key
        // obtainActivityHelper stored.
        String key = buildCacheKey(activity);
        WeakReference<LoginHelper> ref = helperCache.get(key);
        if (ref != null && ref.get() != null) {
            ref.get().cancel();
        }
        // The entry is removed whether or not a live helper was found, so the next request from
        // this Activity gets a fresh helper.
        helperCache.remove(key);
    }

    /**
     * 三方登录绑定解绑入口
     *
     * @param context 上下文
     * @param operate 请求的类型operate
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static void requestThirdUnbind(Context context, int operate) {
        LOGGER.d(TAG, "requestThirdUnbind ,context" + context + " type:" + operate);
        // Same as launch with a default request for the given operate code.
        launch(context, operate);
    }

    /**
     * 校验当前登录账号的手机号，需要时先进行网关预取号
     *
     * @param callback 回调接口Check结果
     */
    public static void checkMobile(final ILoginCallback<PassportCommonBean> callback) {
        LOGGER.d(TAG, "checkMobile start");
        // A null callback ends the method silently, and nothing is reported.
        if (callback == null) {
            LOGGER.d(TAG, "拓展网关能力 , callback = null");
            return;
        }
        // Without a login state, the callback answers synchronously with code -1 and no server
        // call is made. Every outcome of this method that carries a result, success or failure,
        // is reported under event 10249.
        if (!isLogin()) {
            LOGGER.d(TAG, "checkMobile ，无登录态");
            PassportCommonBean bean = new PassportCommonBean();
            bean.setCode(-1);
            bean.setMsg("未登录");
            callback.onResult(bean);
            ReportBuilder.of(10249L)
                    .put("code", "-1")
                    .put("msg", "未登录")
                    .send();
            return;
        }
        // match sends the server check and reports under 10249. On success the bean is forwarded
        // even when null, and only a non-null bean is reported; an error is turned into a bean
        // with code -1 before the callback.
        final Runnable match = new Runnable() {
            @Override
            public void run() {
                CodeRequester.checkMobile(new RequestCallback<PassportCommonBean>() {
                    @Override
                    public void onSuccess(PassportCommonBean commonBean) {
                        if (commonBean != null) {
                            LOGGER.d(TAG, "匹配服务端结果返回 , code=" + commonBean.getCode() + " , msg=" + commonBean.getMsg());
                            ReportBuilder.of(10249L)
                                    .put("code", "" + commonBean.getCode())
                                    .put("msg", commonBean.getMsg())
                                    .send();
                        }
                        callback.onResult(commonBean);
                    }

                    @Override
                    public void onError(Exception exception) {
                        LOGGER.d(TAG, "匹配服务端失败", exception);
                        PassportCommonBean bean = new PassportCommonBean();
                        bean.setCode(-1);
                        bean.setMsg("服务端请求失败");
                        ReportBuilder.of(10249L)
                                .put("code", "-1")
                                .put("msg", "服务端请求失败")
                                .send();
                        callback.onResult(bean);
                    }
                });

            }
        };

        // A phone number already held by GatewayManager shows that a prefetch has produced a
        // result, so match runs directly without another prefetch.
        if (!TextUtils.isEmpty(GatewayManager.getInstance().getPhoneNumber())) {
            LOGGER.d(TAG, "有网关结果, 直接请求，" + GatewayManager.getInstance().getPhoneNumber());
            match.run();
            return;
        }

        LOGGER.d(TAG, "无网关结果, 进行网关预取号，在匹配");
        // Otherwise a prefetch runs first, and match is called from its callback whatever the
        // prefetch returned, including null.
        prefetchPhoneInfo(new IGatewayCallBack() {
            @Override
            public void onGatewayCallBack(GatewayInfoBean bean) {
                if (bean != null) {
                    LOGGER.d(TAG, "网关预取完成, " + bean.getCode() + " , " + bean.getPhone());
                }
                match.run();
            }
        });
    }

    /**
     * 请求用户基本信息
     *
     * @deprecated 这个接口已经废弃
     */
    @Deprecated
    public static void requestUserInfo(Context context) {
        requestUserInfo();
    }

    /***
     * 请求用户基本信息
     */
    public static void requestUserInfo() {
        LOGGER.d(TAG, "requestUserInfo");
        // Same call as doGetBasicInfoOperate; the result is handled inside UserCenter.
        UserCenter.getUserInstance().getBasicInfo();
    }

    /**
     * 获取当前业务线的 businessType，需要在登录成功后再使用
     *
     * @return businessType
     */
    public static int getAccountBusinessType() {
        // Uses the current LoginSettings.bizPath; the overload applies the not-logged-in rule.
        return getAccountBusinessType(LoginSettings.bizPath);
    }

    /**
     * 根据 bizPath 获取 businessType，未登录时返回 -1
     *
     * @return businessType
     */
    public static int getAccountBusinessType(String bizPath) {
        // -1 is returned before TicketManager is consulted when no one is logged in; a logged-in
        // user gets whatever TicketManager holds for this bizPath.
        if (!LoginClient.isLogin()) {
            return -1;
        }
        return TicketManager.getInstance().getBusinessType(bizPath);
    }

    /**
     * 获取当前业务线的 accountType，需要在登录成功后再使用
     *
     * @return accountType
     */
    public static int getAccountType() {
        return getAccountType(LoginSettings.bizPath);
    }

    /**
     * 根据 bizPath 获取 accountType，未登录时返回 -1
     *
     * @return accountType
     */
    public static int getAccountType(String bizPath) {
        // Same guard as getAccountBusinessType: -1 without a login, otherwise TicketManager's
        // value for the bizPath.
        if (!LoginClient.isLogin()) {
            return -1;
        }
        return TicketManager.getInstance().getAccountType(bizPath);
    }

    /**
     * 网关取号回调
     */
    public interface IGatewayCallBack {

        /**
         * 网关取号完成后回调
         *
         * @param gatewayInfoBean GatewayInfoBean，包含状态码，手机号等信息
         */
        void onGatewayCallBack(GatewayInfoBean gatewayInfoBean);
    }

    public static IQRService getQRService() {
        return qrService;
    }

    public static ISaasService getSaasService() {
        return SaasServiceImpl.INSTANCE;
    }

    public static ICommandService getCommandService() {
        return CommandServiceImpl.INSTANCE;
    }

    public static IEnterpriseService getEnterpriseService() {
        return EnterpriseServiceImpl.getInstance();
    }

    /**
     * Every ticket lookup in this class goes through this TicketManager singleton.
     */
    public static ITicketService getTicketService() {
        return TicketManager.getInstance();
    }

    public static IReqExtendParamsService getReqExtendParamsService() {
        return ReqExtendParamsServiceImpl.INSTANCE;
    }

    public static IBiometricService getBiometricService() {
        return biometricService;
    }

    public static ILazyInitTaskService getLazyInitTaskService() {
        return LazyInitTaskServiceImpl.getInstance();
    }

    public static IBrokerService getBrokerService() {
        return BrokerServiceImpl.INSTANCE;
    }

    public static ISwapTicketService getSwapTicketService() {
        return swapTicketService;
    }

    /**
     * 通知授权token处理完成
     *
     * @param data 授权返回数据
     */
    public static void callbackAuthTokenFinished(ResponseAuthBean data) {
        LOGGER.d(TAG, "callbackAuthTokenFinished, authTokenBean:" + data);
        // AuthManager receives the bean unchanged; this class keeps no authorization state of its
        // own beyond authPresenter.
        AuthManager.getInstance().onAuthTokenFinished(data);
    }

    /**
     * 从Intent中解析Request
     */
    public static Request getRequest(Intent intent) {
        LOGGER.d(TAG, "getRequest, intent:" + intent);
        // Parsing is left to LoginResultDispatcher, the same class that routes requests in launch.
        return LoginResultDispatcher.parseRequest(intent);
    }

    /**
     * 构建缓存key
     */
    private static String buildCacheKey(Object object) {
        // Follows the default Object.toString pattern of class name, '@' and hash code in hex: an
        // Activity of class a.b.Main whose hashCode is 255 gives a.b.Main@ff. The string holds no
        // reference to the object, so the cache key never keeps an Activity reachable.
        StringBuilder key = new StringBuilder();
        key.append(object.getClass().getName());
        key.append('@');
        key.append(Integer.toHexString(object.hashCode()));
        return key.toString();
    }

    /**
     * 获取缓存helper
     */
    private static LoginHelper obtainContextHelper(Context context) {
        LOGGER.d(TAG, "obtain, context:" + context);
        String key = buildCacheKey(context);
        WeakReference<LoginHelper> ref = helperCache.get(key);
        if (ref != null && ref.get() != null && ref.get().isActive()) {
            return ref.get();
        } else {
            LoginHelper helper = new LoginHelper(context);
            helperCache.put(key, new WeakReference<>(helper));
            return helper;
        }
    }

    private static LoginHelper obtainActivityHelper(Activity activity) {
        LOGGER.d(TAG, "obtain, activity:" + activity);
        String key = buildCacheKey(activity);
        WeakReference<LoginHelper> ref = helperCache.get(key);
        // A helper is reused only if the weak reference still yields it and isActive reports true;
        // otherwise a new helper is created and replaces the entry under the same key.
        if (ref != null && ref.get() != null && ref.get().isActive()) {
            return ref.get();
        } else {
            LoginHelper helper = new LoginHelper(activity);
            helperCache.put(key, new WeakReference<>(helper));
            return helper;
        }
    }

    /**
     * Copies the list into an array while holding lock, so callers can iterate without the lock
     * while register or unregister run. An empty registry returns null rather than an empty array,
     * and any element may hold a listener that has been collected.
     */
    public static WeakReference<LoginCallback>[] getRegisteredCallback() {
        synchronized (lock) {
            if (registeredCallbacks.size() > 0) {
                WeakReference<LoginCallback>[] instances = new WeakReference[registeredCallbacks.size()];
                registeredCallbacks.toArray(instances);
                return instances;
            }
            return null;
        }
    }


}
