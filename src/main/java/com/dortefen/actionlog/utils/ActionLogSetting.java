/*
 * Holds the action-log SDK's process-wide configuration in static fields. Callers set these fields
 * once, and other code reads them back through static getters. Plain values such as the context,
 * the report switches, the size limit, the product id and the dump flag are returned exactly as
 * last stored. The three pluggable parts are the network, the header info and the multi-process
 * preferences. For each, a default built at class load is returned whenever no custom
 * implementation has been set, so these getters never return null.
 */
package com.dortefen.actionlog.utils;

import android.content.Context;

import com.dortefen.actionlog.IHeaderInfo;
import com.dortefen.actionlog.ISPSupportMultiProcess;
import com.dortefen.wubacomponentapi.net.INetWork;

/**
 * Action日志SDK设置类
 */
public class ActionLogSetting {

    /**
     * Holds only an application-level context; stays null until setApplicationContext receives a
     * non-null argument.
     */
    private static Context sApplicationContext;
    /**
     * Automatic reporting starts enabled and has to be switched off explicitly.
     */
    private static boolean sEnableRealTimeReport = true;
    /**
     * Stays 0 until setLimitLogSize stores another value.
     */
    private static long sLimitLogSize = 0;
    private static String sProductID = null;
    private static boolean sEnableImmediateReport = false;
    private static boolean sDumpActionLog = false;
    /**
     * Defaults created eagerly when the class loads; each is returned by its getter whenever the
     * matching custom field below is null.
     */
    private static INetWork defNetWork = new DefaultNetWork();
    private static IHeaderInfo defHeaderInfo = new DefaultHeaderInfo();
    private static ISPSupportMultiProcess defSharePreferences = new DefaultSharePreferences();
    /**
     * Custom implementations; null means the default above is used, and setting null again
     * restores that default.
     */
    private static INetWork sNetWork;
    private static IHeaderInfo sHeaderInfo;
    private static ISPSupportMultiProcess sSharePreferences;

    public static final String HTTP_API_DOMAIN = "https://log-api.example/api/log/";
    public static final String HTTP_SENDBOX_API_DOMAIN = "https://log-sandbox.example/api/log/";
    public static final String HTTP_API_REALTIME_DOMAIN_RELEASE = HTTP_API_DOMAIN + "api/log/realtimeaction";
    public static final String HTTP_API_REALTIME_DOMAIN_DEBUG = HTTP_SENDBOX_API_DOMAIN + "api/log/realtimeaction";

    /**
     * 日志服务端地址，由系统属性actionlog.host（沙箱actionlog.sandbox.host）设置，默认本机，以/api/log/结尾
     */
    public static String getApiDomain(boolean sandbox) {
        String host = System.getProperty(sandbox ? "actionlog.sandbox.host" : "actionlog.host");
        return (host == null || host.isEmpty() ? "http://localhost:8080" : host) + "/api/log/";
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    /**
     * 设置Application Context，保存的是全局的context，防止内存泄漏
     */
    public static void setApplicationContext(Context applicationContext) {
        if (applicationContext == null) return;
        // Keeps the argument's application context rather than the argument itself, so an Activity
        // passed in is not retained; a null argument is ignored and leaves any earlier value in
        // place.
        sApplicationContext = applicationContext.getApplicationContext();
    }

    public static boolean getEnableRealTimeReport() {
        return sEnableRealTimeReport;
    }

    /**
     * 是否开启自动上报
     */
    public static void setEnableRealTimeReport(boolean enableRealTimeReport) {
        sEnableRealTimeReport = enableRealTimeReport;
    }

    public static long getLimitLogSize() {
        return sLimitLogSize;
    }

    /**
     * 设置日志文件的最大限制大小
     *
     * @param limitLogSize 日志文件的最大限制大小
     */
    public static void setLimitLogSize(long limitLogSize) {
        sLimitLogSize = limitLogSize;
    }

    public static String getProductId() {
        return sProductID;
    }

    /**
     * 设置产品ID
     */
    public static void setProductId(String productID) {
        sProductID = productID;
    }

    public static boolean getEnableImmediateReport() {
        return sEnableImmediateReport;
    }

    /**
     * 是否直接调用在线日志接口发送日志
     */
    public static void setEnableImmediateReport(boolean enableImmediateReport) {
        sEnableImmediateReport = enableImmediateReport;
    }


    public static boolean getDumpActionLog() {
        return sDumpActionLog;
    }

    /**
     * 设置是否需要dump日志文件
     */
    public static void setDumpActionLog(boolean dumpActionLog) {
        sDumpActionLog = dumpActionLog;
    }


    public static INetWork getINetWork() {
        // Falls back to the default when nothing custom is set, so callers never receive null.
        if (sNetWork == null) {
            return defNetWork;
        }
        return sNetWork;
    }

    /**
     * 设置网络请求接口
     */
    public static void setINetWork(INetWork netWork) {
        // Passing null clears the custom implementation, and getINetWork then returns the default
        // again.
        sNetWork = netWork;
    }

    public static IHeaderInfo getHeaderInfo() {
        if (sHeaderInfo == null) {
            return defHeaderInfo;
        }
        return sHeaderInfo;
    }

    /**
     * 设置自定义的HeaderInfo，构建actionlog请求网络包头的自定义信息项目
     */
    public static void setIHeaderInfo(IHeaderInfo headerInfo) {
        sHeaderInfo = headerInfo;
    }

    public static ISPSupportMultiProcess getSharePreferences() {
        if (sSharePreferences == null) {
            return defSharePreferences;
        }
        return sSharePreferences;
    }

    /**
     * 设置支持多进程共享的SharePreferences
     */
    public static void setISharedPreferences(ISPSupportMultiProcess sharedPreferences) {
        sSharePreferences = sharedPreferences;
    }

}
