/*
 * Chainable holder for push settings: string identifiers and keys, boolean switches, an optional
 * ILogger, a launcher activity name and an IPushSupplier array. Every setter stores its argument
 * unchecked, nulls included, and returns this, so calls can be chained. The switch fields are
 * package-private, so classes in this package can read them directly. By default mIsOnline,
 * mEnableJump, mEnableMiPush, mEnablePassThroughNotification and backgroundStartCompatEnable start
 * true, while mEnableLog and mEnableUpdateHms start false.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.logger.ILogger;
import com.dortefen.wbpush.supplier.IPushSupplier;

/**
 * Push配置类，用于设置各推送通道的配置参数
 */
public final class PushConfig
{

    public static final String TAG = "PushConfig";

    /**
     * 业务方的AppId
     */
    private String mAppId;
    ///Push服务端的AppKey
    private String mAppKey;
    ///Push服务端的AppPackageName
    private String mAppPn;
    //umeng AppKey
    private String mUmengAppKey;
    //umeng Message Secret
    private String mUmengMsgSecret;

    /*
     * 是否是线上环境
     */
    boolean mIsOnline = true;

    /**
     * 是否跳转到指定的Activity
     */
    boolean mEnableJump = true;
    /**
     * Off by default, unlike the switches above; only setEnableLog changes it.
     */
    boolean mEnableLog = false;
    boolean mEnableUpdateHms = false;
    /**
     * 是否启用小米推送
     */
    boolean mEnableMiPush = true;

    /**
     * 使用默认的透传消息通知
     */
    boolean mEnablePassThroughNotification = true;

    /**
     * Null until setILogger is called; getILogger returns it as stored.
     */
    ILogger mILogger;
    /**
     * Null until setLauncherActivityName is called; the name is not checked against any activity.
     */
    String launcherActivityName;

    /**
     * 后台启动兼容
     */
    boolean backgroundStartCompatEnable = true;


    /**
     * Null until setAppId is called, as for every String getter here.
     */
    public String getAppId()
    {
        return mAppId;
    }

    /**
     * Takes the value as given, with no null or empty check, and returns this. A chain such as new
     * PushConfig().setAppId(id).setAppKey(key).setEnableLog(true) therefore sets all three fields
     * on one object.
     */
    public PushConfig setAppId(String AppId)
    {
        this.mAppId = AppId;
        return this;
    }

    public String getAppKey()
    {
        return mAppKey;
    }

    public PushConfig setAppKey(String AppKey)
    {
        this.mAppKey = AppKey;
        return this;
    }

    public String getAppPn()
    {
        return mAppPn;
    }

    public PushConfig setAppPn(String AppPn)
    {
        this.mAppPn = AppPn;
        return this;
    }

    public String getUmengAppKey()
    {
        return mUmengAppKey;
    }

    public PushConfig setUmengAppKey(String UmengAppKey)
    {
        this.mUmengAppKey = UmengAppKey;
        return this;
    }

    public String getUmengMsgSecret()
    {
        return mUmengMsgSecret;
    }

    public PushConfig setUmengMsgSecret(String UmengMsgSecret)
    {
        this.mUmengMsgSecret = UmengMsgSecret;
        return this;
    }

    /**
     * mIsOnline starts true, so leaving this call out keeps isOnline() returning true.
     */
    public PushConfig setOnlineEnvironment(boolean isOnline)
    {
        this.mIsOnline = isOnline;
        return this;
    }

    public boolean isOnline()
    {
        return mIsOnline;
    }

    public PushConfig setEnableJump(boolean enableJump)
    {
        this.mEnableJump = enableJump;
        return this;
    }

    public boolean isEnableJump()
    {
        return mEnableJump;
    }

    public PushConfig setEnableLog(boolean enableLog)
    {
        this.mEnableLog = enableLog;
        return this;
    }

    public boolean isEnableLog()
    {
        return mEnableLog;
    }

    public PushConfig setEnableUpdateHms(boolean enableUpdateHms)
    {
        this.mEnableUpdateHms = enableUpdateHms;
        return this;
    }

    public boolean isEnableUpdateHms()
    {
        return mEnableUpdateHms;
    }

    public PushConfig setILogger(ILogger iLogger)
    {
        this.mILogger = iLogger;
        return this;
    }

    public ILogger getILogger()
    {
        return mILogger;
    }

    public PushConfig setLauncherActivityName(String launcherActivityName)
    {
        this.launcherActivityName = launcherActivityName;
        return this;
    }

    public String getLauncherActivityName()
    {
        return launcherActivityName;
    }

    public PushConfig setEnableMiPush(boolean enableMiPush)
    {
        this.mEnableMiPush = enableMiPush;
        return this;
    }

    public boolean isEnableMiPush()
    {
        return mEnableMiPush;
    }

    /**
     * One-way switch: it sets mEnablePassThroughNotification to false, and this class has no
     * method that sets it back to true.
     */
    public PushConfig disableDefaultPassThoughNotification()
    {
        mEnablePassThroughNotification = false;
        return this;
    }

    public boolean isBackgroundStartCompatEnable()
    {
        return backgroundStartCompatEnable;
    }

    public PushConfig setBackgroundStartCompatEnable(boolean backgroundStartCompatEnable)
    {
        this.backgroundStartCompatEnable = backgroundStartCompatEnable;
        return this;
    }

    /**
     * Null until addSuppliers is called; getSuppliers then returns the same array object that was
     * passed in.
     */
    private IPushSupplier[] suppliers;

    /**
     * Replaces rather than appends. A second call discards the first array, and a call with no
     * arguments stores an empty array.
     */
    public PushConfig addSuppliers(IPushSupplier... suppliers)
    {
        this.suppliers = suppliers;
        return this;
    }
    /**
     * Returns null if addSuppliers was never called, so callers must check before iterating.
     */
    public IPushSupplier[] getSuppliers(){
        return suppliers;
    }

}
