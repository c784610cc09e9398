/*
 * Keeps the chosen server environment (test 0, formal 1, stable 2) as an int in a shared
 * preferences file. Every query reads it fresh, so a change made through updateEnvironmentInfo
 * shows up on the next call. The class is a lazily created singleton that captures the application
 * context on first use, so ContextManager must have a context before getInstance is first called.
 * UrlInfo reads it to choose server addresses.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.environment;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;

/**
 * description: 环境管理类
 */
public class EnvironmentManager {
    /**
     * 测试环境
     */
    public static final int TEST_ENVIRONMENT = 0;
    /**
     * 线上环境 默认环境
     */
    public static final int FORMAL_ENVIRONMENT = 1;
    /**
     * 准线上环境
     */
    public static final int STABLE_ENVIRONMENT = 2;

    private final static String SP_ENVIRONMENT_MESSAGE_FILE_NAME = "publicSP";
    private final static String SP_ENVIRONMENT = "environment";

    // 实例
    private volatile static EnvironmentManager mInstance;
    // 锁
    private static final byte[] LOCK = new byte[0];
    // 环境
    private int mEnvironment = -1;
    // 上下文
    private Context mContext;
    private static SharedPreferences mSharedPreferences;

    // 初始化
    private EnvironmentManager() {
        mContext = ContextManager.getInstance().getAppContext();
    }

    // 单例
    public static EnvironmentManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the second check inside LOCK stops two threads from each creating one.
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new EnvironmentManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取当前环境
     */
    public int getEnvironment() {
        mSharedPreferences = mContext.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME,
                Context.MODE_MULTI_PROCESS);
        // A missing key yields FORMAL_ENVIRONMENT, and mEnvironment is refreshed as a side effect.
        return mEnvironment = mSharedPreferences.getInt(SP_ENVIRONMENT, FORMAL_ENVIRONMENT);
    }

    /**
     * 是否为线上环境
     */
    public boolean isFormalEnvironment() {
        return getEnvironment() == FORMAL_ENVIRONMENT;
    }

    /**
     * 是否为准线上环境
     */
    public boolean isStableEnvironment() {
        return getEnvironment() == STABLE_ENVIRONMENT;
    }

    /**
     * 是否为测试环境
     */
    public boolean isTestEnvironment() {
        return getEnvironment() == TEST_ENVIRONMENT;
    }

    /**
     * 更新环境变量
     */
    public void updateEnvironmentInfo(int environment) {
        // Any int is accepted. A value other than 0, 1 or 2 makes all three is-checks return
        // false. commit writes synchronously, so the value is saved before this method returns.
        mEnvironment = environment;
        mSharedPreferences = mContext.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME,
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SP_ENVIRONMENT, environment);
        editor.commit();
    }

    /**
     * 清除环境变量
     */
    public void clearEnvironmentInfo() {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME,
                Context.MODE_MULTI_PROCESS).edit();
        editor.remove(SP_ENVIRONMENT);
        editor.commit();
        // After clearing, getEnvironment returns the formal default again, even though this field
        // holds -1.
        mEnvironment = -1;
    }
}
