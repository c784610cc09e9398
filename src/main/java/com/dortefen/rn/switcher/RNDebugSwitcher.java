package com.dortefen.rn.switcher;

/**
 * 调试开关：打开时页面从调试服务加载bundle，不走缓存与热更新
 */
public class RNDebugSwitcher {
    private static final RNDebugSwitcher INSTANCE = new RNDebugSwitcher();

    private volatile boolean mDebug;

    public static RNDebugSwitcher getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public void turnOn() {
        mDebug = true;
    }

    public void turnOff() {
        mDebug = false;
    }
}
