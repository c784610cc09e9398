/*
 * Declares the configuration keys for pulled data as interface constants. Each one is implicitly
 * public, static and final, and can be seen only inside this package. Every field has a getter and
 * a setter of the same type and name stem in ConfigInfoPreferences, so a new key needs its own
 * pair of accessors there as well.
 */
package com.dortefen.xxzl.fingerprint.local;

/**
 * 拉取数据 配置文件键
 */
interface ConfigInfo {
    /**
     * The String constants set to null carry no value. Only the primitives hold a fixed literal.
     */
    String code = null;

    long isusing = 1;

    long bperiod = 0;

    long tperiod = 0;

    long stime = 0;

    long forcereport = 0;

    long screenShot = 1;

    boolean groupCtrlEnable = false;

    String groupCtrlKeyFiles = null;

    String groupCtrlKeyDirs = null;

    String groupCtrlInputMethods = null;

    String groupCtrlProcessNames = null;

    String groupCtrlLocalSvrSocketNames = null;

    String groupCtrlSocketPorts = null;

    String groupCtrlKeyAppPkgNames = null;

    String groupCtrlAtsNames = null;

    /**
     * 触摸事件开关
     */
    boolean touchEnable = true;

    /**
     * 触摸事件缓冲区大小
     */
    int touchBufferSize = 0;

    /**
     * 黑名单应用列表
     */
    String blacklist = null;

    /**
     * 改机应用列表
     */
    String changeRomApp = null;

    /**
     * 点击监控应用列表
     */
    String clickMonitorApp = null;

    /**
     * Unlike the long period fields above, both interval values are int, matching the int
     * accessors in ConfigInfoPreferences.
     */
    int intervalTime = 0;

    int leakIntervalTime = 0;

    /***
     * 压力值最大值
     */
    double pressureMax = 0;

    /***
     * 压力值最小值
     */
    double pressureMin = 0;

    /***
     * 面积最大值
     */
    double sizeMax = 0;

    /***
     * 面积最小值
     */
    double sizeMin = 0;

    /**
     * 滑动速度最大值
     */
    double speedMax = 0;

    /**
     * 滑动速度最小值
     */
    double speedMin = 0;

    long initTime = 0;
    long sdkInitTime = 0;

}
