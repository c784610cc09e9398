/*
 * Holds the base message shared by all report managers: device, OS and business fields, plus the
 * chosen environment. It is a lazily created singleton. init builds a new base message, and each
 * manager copies it in its own init, so this init must run before theirs. setEnvironmentInfo
 * stores the environment and can overwrite biz and bizcode on the current base message.
 */
package com.zenvelor.report;

import android.content.Context;
import android.os.Build;

import com.zenvelor.report.bean.BaseMsg;

public class ReportDataManager {
    public static final int TEST_ENVIRONMENT = 0;
    public static final int FORMAL_ENVIRONMENT = 1;
    public static final int STABLE_ENVIRONMENT = 2;
    private static final String TEST_BIZ = "videoapp_test";

    private static final String OS_TYPE = "0";
    private static final String TAG = "ReportDataManager";
    private static final String ERROR_ANDROID_ID = "9774d56d682e549c";
    private static volatile ReportDataManager mReportManager;
    private Context mContext = null;
    private BaseMsg baseMsg;
    /**
     * Starts as the formal environment until setEnvironmentInfo changes it.
     */
    private int mEnvironment = FORMAL_ENVIRONMENT;

    private ReportDataManager() {
    }

    public static ReportDataManager getInstance() {
        if (mReportManager == null) {
            synchronized (ReportDataManager.class) {
                if (mReportManager == null) {
                    mReportManager = new ReportDataManager();
                }
            }
        }
        return mReportManager;
    }

    /**
     * 初始化基础信息
     *
     * @param context Context
     * @param biz     biz
     * @return true he false
     */
    public boolean init(Context context, String biz) {
        if (context != null) {
            // Keeps the application context, not the caller's. A null context leaves any earlier
            // value in place.
            mContext = context.getApplicationContext();//初始化
        }
        // Each init builds a new base message and replaces the earlier one. Managers already
        // initialised do not read it again.
        baseMsg = createBaseMsg();
        baseMsg.biz = biz;
        return true;
    }

    /**
     * 初始化基础信息
     *
     * @param context Context
     * @param biz     biz
     * @param bizcode bizcode
     * @return true he false
     */
    public boolean init(Context context, String biz, String bizcode) {
        if (context != null) {
            mContext = context.getApplicationContext();//初始化
        }
        baseMsg = createBaseMsg();
        baseMsg.biz = biz;
        baseMsg.bizcode = bizcode;
        return true;
    }

    public BaseMsg getBaseMsg() {
        // Null until one of the init methods has run.
        return baseMsg == null ? null : baseMsg;
    }

    public int getEnvironment(){
        return mEnvironment;
    }

    /**
     * @param environment environment{@link  #TEST_ENVIRONMENT, #FORMAL_ENVIRONMENT,  #STABLE_ENVIRONMENT}
     */
    public void setEnvironmentInfo(int environment){
        // The one-argument form writes TEST_BIZ into both biz and bizcode.
        setEnvironmentInfo(environment,TEST_BIZ,TEST_BIZ);
    }

    /**
     * @param environment environment{@link  #TEST_ENVIRONMENT, #FORMAL_ENVIRONMENT,  #STABLE_ENVIRONMENT}
     * @param biz biz
     */
    public void setEnvironmentInfo(int environment,String biz){
        // The environment is always stored. biz is applied only when a base message exists, so a
        // call before init keeps the environment but loses biz.
        mEnvironment = environment;
        if (baseMsg != null) {
            this.baseMsg.biz = biz;
        }
    }

    /**
     * @param environment environment{@link  #TEST_ENVIRONMENT, #FORMAL_ENVIRONMENT,  #STABLE_ENVIRONMENT}
     * @param biz biz
     * @param bizcode bizcode
     */
    public void setEnvironmentInfo(int environment,String biz,String bizcode) {
        mEnvironment = environment;
        if (baseMsg != null) {
            this.baseMsg.biz = biz;
            this.baseMsg.bizcode = bizcode;
        }
    }

    private BaseMsg createBaseMsg() {
        BaseMsg baseMsg = new BaseMsg();
        baseMsg.os_type = OS_TYPE;
        baseMsg.device_model = getDeviceModel();
        baseMsg.os_version = getOS();
        baseMsg.device_id = getAndroidID();
        return baseMsg;
    }

    private String getDeviceModel() {
        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        return "no no";
    }

    private String getOS() {
        // Adds the platform release string to the prefix, for example "Android-13".
        return "Android-" + android.os.Build.VERSION.RELEASE;
    }

    private String getAndroidID() {
        return "no";
    }
}
