/*
 * Holds process-wide SDK configuration and runtime flags in static fields shared by the data
 * classes. These include the application context that SpStorage uses, the active LoginConfig, the
 * passport base URL, trusted hosts and protocol entries. Callers read the statics directly, so
 * appContext must be set before any storage call. setLoginConfig must run before isSaasMode or
 * isSaasUiEnabled, because both call into getLoginConfig() without a null check. trustedHosts is
 * guarded by a private lock and protocolList by its own monitor, and both are handed out only as
 * copies. setEnvironment chooses the passport URL, and getPassportUrl normalizes it once and
 * caches the result.
 */
package com.dortefen.loginsdk.data;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.dortefen.loginsdk.external.IDynamicHeaderCallback;
import com.dortefen.loginsdk.external.ILoginBusiness;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.inittask.LastInitProcessor;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.ProtocolBean;
import com.dortefen.loginsdk.saas.config.SaasLoginConfig;
import com.dortefen.loginsdk.utils.EncodeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class LoginSettings {

    public static final String logTag = "WubaSetting";

    // appId
    public static String appKey = "your-app-id";
    // bizPath
    public static String bizPath = "58";

    public static String saasCode = "crmsaas";

    // ticket的key值
    public static String ticketKey = "";

    /**
     * Volatile, so a config set on one thread is visible to readers on other threads without
     * locking.
     */
    private static volatile LoginSdk.LoginConfig loginConfig;

    // 当前应用的context
    public static Context appContext;

    /**
     * Starts as true. Only a change from true to false in setServiceReady starts
     * LastInitProcessor.
     */
    private static volatile boolean serviceReady = true;

    private static volatile boolean finished = false;

    // 标志是否需要同步
    private static volatile boolean syncEnabled = true;

    /**
     * The Pair passed to setCredentials is stored and returned as the same reference. Volatile
     * only publishes the replacement of the reference.
     */
    private static volatile Pair<String, String> credentials = null;

    public static String sessionId = "";
    public static String nonce = "";
    public static String token = "";

    /**
     * The capacity of 3 only sizes the initial backing array; addProtocols can grow the list past
     * that.
     */
    private static final ArrayList<ProtocolBean> protocolList = new ArrayList<>(3);

    private static ILoginBusiness loginBusiness;

    private static int flowType = -1;

    public static String returnUrl = null;
    public static String loginTarget = null;
    // 可信地址
    private static final HashSet<String> trustedHosts = new HashSet<>();
    /**
     * Guards only trustedHosts. protocolList is locked on its own monitor, so the two collections
     * never block each other.
     */
    private static final Object lock = new Object();
    public static ArrayList<String> allowedPaths = new ArrayList<>();

    public static volatile Bundle sharedBundle;

    private static boolean logEnabled = true;

    public static String passportUrl = "https://passport.portal.example/";
    /**
     * Null until the first getPassportUrl call. Once filled, setEnvironment does not refresh it,
     * so the environment must be set before the first read.
     */
    public static String cachedPassportUrl;

    static {
        // The set starts with these hosts before any addTrustedHosts call.
        trustedHosts.add("passport.portal.example");
        trustedHosts.add("passporttest.staging.example");
        trustedHosts.add("passportintegrate.portal.example");
    }

    public static void addTrustedHosts(HashSet<String> hostsSet) {
        synchronized (lock) {
            // Hosts are only ever added, since nothing in this class removes them, so the set
            // grows across calls. A null argument makes addAll throw.
            trustedHosts.addAll(hostsSet);
        }
    }

    public static HashSet<String> getTrustedHosts() {
        // Copies the set under the lock and returns the copy, so callers can iterate or change it
        // without holding the lock and without touching the shared set.
        HashSet<String> set = new HashSet<>();
        synchronized (lock) {
            set.addAll(trustedHosts);
        }
        return set;
    }

    public static void setSyncEnabled(boolean needSync) {
        LoginSettings.syncEnabled = needSync;
    }

    public static void setServiceReady(boolean isServiceReady) {
        boolean isChangeServiceReady = false;
        // For example, true→false stores false and then starts LastInitProcessor with the current
        // config, so the processor already sees the new value. Every other combination only stores
        // the value.
        if (LoginSettings.serviceReady && !isServiceReady) {
            isChangeServiceReady = true;
        }
        LoginSettings.serviceReady = isServiceReady;
        if (isChangeServiceReady) {
            LastInitProcessor.start(LoginSettings.getLoginConfig());
        }
    }

    public static void setLogEnabled(boolean isDebug) {
        LoginSettings.logEnabled = isDebug;
    }

    public static boolean isSaasMode() {
        // If any SaaS config object is present, this returns false no matter what setSaasMode
        // stored. Only when there is no such object does the saasMode flag decide.
        if (getLoginConfig().getSaasLoginConfig() != null) {
            return false;
        }
        return LoginSettings.saasMode;
    }

    private static boolean saasMode = false;

    public static boolean isSaasUiEnabled() {
        SaasLoginConfig saasConfig = LoginSettings.getLoginConfig().getSaasLoginConfig();
        // All three conditions must hold. A missing config, an unavailable one, or one with the UI
        // turned off each gives false.
        if (saasConfig != null && saasConfig.isAvailable() && saasConfig.isUseUi()) {
            return true;
        }
        return false;
    }

    public static Locale getLocale() {
        // Falls back to simplified Chinese when there is no config or no locale, so callers always
        // get a Locale.
        if (loginConfig == null || loginConfig.getLocale() == null) {
            return Locale.SIMPLIFIED_CHINESE;
        } else {
            return loginConfig.getLocale();
        }
    }

    public static LoginSdk.LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public static int getFlowType() {
        return flowType;
    }

    public static ArrayList<ProtocolBean> getProtocols() {
        synchronized (protocolList) {
            // Returns a snapshot copy taken under the list's monitor, so later additions do not
            // change what the caller holds.
            return new ArrayList<>(protocolList);
        }
    }

    public static Pair<String, String> getCredentials() {
        return credentials;
    }

    public static boolean isFinished() {
        return finished;
    }

    public static boolean isSyncEnabled() {
        return syncEnabled;
    }

    private static volatile boolean showLoginPageToast = true;

    /**
     * 登录页的“先同意协议”提示：有接入方协议时才提示
     */
    public static boolean isLoginPageToastEnabled() {
        synchronized (protocolList) {
            // Uses the same monitor as addProtocols, so the emptiness check never sees a
            // half-finished addition.
            return !protocolList.isEmpty();
        }
    }

    /**
     * 提示只出一次：显示后由页面置为 false
     */
    public static boolean needShowLoginPageToast() {
        return showLoginPageToast;
    }

    public static void setShowLoginPageToast(boolean show) {
        showLoginPageToast = show;
    }

    public static boolean isLogEnabled() {
        // True only while logging is enabled and the service is not ready. For example,
        // logEnabled=true with serviceReady at its initial true gives false.
        return logEnabled && !isServiceReady();
    }

    public static boolean isServiceReady() {
        return serviceReady;
    }

    public static IDynamicHeaderCallback getDynamicHeaderCallback() {
        if (getLoginConfig() != null) {
            return getLoginConfig().getDynamicHeaderCallback();
        }
        return null;
    }

    public static ILoginBusiness getLoginBusiness() {
        return loginBusiness;
    }

    public static String getPassportUrl() {
        // The first normalized result is cached. Later changes to passportUrl are not picked up by
        // this getter.
        if (cachedPassportUrl == null) {
            cachedPassportUrl = EncodeUtils.normalizeUrl(passportUrl);
        }
        return cachedPassportUrl;
    }

    public static void addProtocols(ArrayList<ProtocolBean> relationPlatform) {
        // A null or empty input is ignored and null elements are skipped. The list does not check
        // for duplicates, so adding the same bean twice appends it twice.
        if (relationPlatform != null && relationPlatform.size() > 0) {
            synchronized (protocolList) {
                for (int i = 0; i < relationPlatform.size(); i++) {
                    ProtocolBean bean = relationPlatform.get(i);
                    if (bean != null) {
                        protocolList.add(bean);
                        LOGGER.d(logTag, "setProtocols: name:" + bean.protocolName + "  link:" + bean.protocolLink);
                    }
                }
            }
        }
    }

    public static LoginSdk.Environment getEnvironment() {
        if (getLoginConfig() != null) {
            return getLoginConfig().getEnvironment();
        }
        // With no config, the online environment is assumed.
        return LoginSdk.Environment.ENVIRONMENT_ONLINE;
    }

    public static void setLoginTarget(String loginTarget) {
        LoginSettings.loginTarget = loginTarget;
    }

    public static void setAllowedPaths(ArrayList<String> paths) {
        // A null or empty list leaves the previous paths untouched rather than clearing them.
        // Otherwise the contents are replaced in full.
        if (paths != null && paths.size() > 0) {
            allowedPaths.clear();
            allowedPaths.addAll(paths);
        }
    }

    public static void setEnvironment(LoginSdk.Environment environment) {
        // OFFLINE and INTEGRATED each select a fixed host. Any other value, including null, takes
        // the online branch, where the "passport.server.url" system property can override the
        // default.
        if (environment == LoginSdk.Environment.ENVIRONMENT_OFFLINE) {
            LOGGER.d(logTag, "当前环境：线下");
            passportUrl = "https://passporttest.staging.example/";
        } else if (environment == LoginSdk.Environment.ENVIRONMENT_INTEGRATED) {
            LOGGER.d(logTag, "当前环境：集成");
            passportUrl = "https://passportintegrate.portal.example/";
        } else {
            LOGGER.d(logTag, "当前环境：线上");
            // 线上地址可由设置 "passport.server.url"（系统属性）指定
            passportUrl = System.getProperty("passport.server.url", "https://passport.portal.example/");
        }
    }

    public static void setSaasMode(boolean saasMode) {
        LoginSettings.saasMode = saasMode;
    }

    public static void setLoginBusiness(ILoginBusiness loginBusiness) {
        LoginSettings.loginBusiness = loginBusiness;
    }

    public static void setFinished(boolean finished) {
        LoginSettings.finished = finished;
    }

    public static void setFlowType(int type) {
        LoginSettings.flowType = type;
    }

    public static void setLoginConfig(LoginSdk.LoginConfig config) {
        LoginSettings.loginConfig = config;
    }

    public static void setCredentials(Pair<String, String> credentialsValue) {
        LoginSettings.credentials = credentialsValue;
    }

}
