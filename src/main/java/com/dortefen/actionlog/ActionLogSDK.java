/*
 * Configures the action-log component once per process. init copies the fields of a Config into
 * ActionLogSetting, initializes ActionLogBuilder with the application context, and records the
 * app's data directory path in UuidProvider.uuid. The other static switches each write a single
 * flag into ActionLogSetting or ActionLogConstant and can be called at any time. Config is a
 * holder with chained setters, and only init reads it.
 */
package com.dortefen.actionlog;

import android.content.Context;

import com.dortefen.actionlog.builder.ActionLogBuilder;
import com.dortefen.actionlog.client.ActionLogConstant;
import com.dortefen.actionlog.utils.ActionLogSetting;
import com.dortefen.actionlog.utils.UuidProvider;
import com.dortefen.wubacomponentapi.net.INetWork;

public class ActionLogSDK {


    public static void init(Context context, Config config) {
        // Only the first call takes effect, so a later call with a different Config is ignored.
        // The flag is raised before any setup step, so if a step throws, later calls still return
        // here without retrying.
        if (hasInit)
            return;
        hasInit = true;
        // The application context is what gets stored and passed on, not the context the caller
        // passed in.
        ActionLogSetting.setApplicationContext(context.getApplicationContext());

        ActionLogSetting.setProductId(config.mProductID);

        ActionLogSetting.setIHeaderInfo(config.mHeaderInfo);

        ActionLogSetting.setINetWork(config.mNetWork);

        ActionLogSetting.setISharedPreferences(config.mSharedPreferences);

        ActionLogSetting.setLimitLogSize(config.limitLogSize);

        // client初始化
        ActionLogBuilder.init(context.getApplicationContext());

        UuidProvider.uuid = context.getApplicationInfo().dataDir;
    }

    /**
     * Writes the same setting as enableImmediateReport.
     */
    public static void enableRealTimeReport(boolean isEnable){
        ActionLogSetting.setEnableImmediateReport(isEnable);
    }

    public static void enableImmediateReport(boolean isDebug){
        ActionLogSetting.setEnableImmediateReport(isDebug);
    }

    public static void dumpActionLog(boolean isDebug) {
        ActionLogSetting.setDumpActionLog(isDebug);
    }

    public static void debug(boolean isDebug) {
        // The meaning is inverted: debug(true) sets IS_RELEASE_PACKGAGE to false.
        ActionLogConstant.IS_RELEASE_PACKGAGE = !isDebug;
    }

    private ActionLogSDK() {
    }


    private static boolean hasInit = false;

    /**
     * 在release和debug中初始化ActionLog的配置信息，其对应的实体为{@link Config}
     */
    public static class Config {

        /**
         * 1*1024*1024 = 1048576, which is used when setLimitLogSize is never called.
         */
        private static long DEFAULT_LIMITLOG_SIZE = 1 * 1024 * 1024;

        private IHeaderInfo mHeaderInfo;

        private ISPSupportMultiProcess mSharedPreferences;

        private String mProductID;

        private long limitLogSize = DEFAULT_LIMITLOG_SIZE;

        private INetWork mNetWork;

        public Config setIHeaderInfo(IHeaderInfo iHeaderInfo) {
            mHeaderInfo = iHeaderInfo;
            return this;
        }

        public Config setISharedPreferences(ISPSupportMultiProcess sharedPreferences) {
            mSharedPreferences = sharedPreferences;
            return this;
        }

        public Config setProductID(String productID) {
            mProductID = productID;
            return this;
        }

        public Config setLimitLogSize(long limitLogSize) {
            this.limitLogSize = limitLogSize;
            return this;
        }

        public Config setNetWork(INetWork netWork) {
            mNetWork = netWork;
            return this;
        }

    }

}
