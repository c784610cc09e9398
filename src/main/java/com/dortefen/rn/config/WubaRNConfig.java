/*
 * Subclasses supply the handlers by overriding the create methods, and init calls all six in order
 * and caches their results for the getters. The net, header and common info factories must be
 * implemented, while the log, action log and activity animation factories default to null. Every
 * getter returns null until init has run, and afterwards returns whatever its factory gave, null
 * included.
 */
package com.dortefen.rn.config;

/**
 * RN配置类
 */
public abstract class WubaRNConfig {
    private IWubaRNNetHandler mWubaRNNetHandler;
    private IWubaRNHeaderHandler mWubaRNHeaderHandler;
    private IWubaRNCommonInfoHandler mWubaRNCommonInfoHandler;
    private IWubaRNLogHandler mWubaRNLogHandler;
    private IWubaActionLogHandler mWubaActionLogHandler;
    private IWubaRNActivityAnimHandler mWubaRNActivityAnimHandler;

    /**
     * Calling init again calls every factory again and replaces all six cached handlers.
     */
    public void init() {
        mWubaRNNetHandler = createWubaRNNetHandler();
        mWubaRNHeaderHandler = createWubaRNHeaderHandler();
        mWubaRNCommonInfoHandler = createWubaRNCommonInfoHandler();
        mWubaRNLogHandler = createWubaRNLogHandler();
        mWubaActionLogHandler = createWubaActionLogHandler();
        mWubaRNActivityAnimHandler = createWubaRNActivityAnimHandler();
    }

    protected abstract IWubaRNNetHandler createWubaRNNetHandler();

    protected abstract IWubaRNHeaderHandler createWubaRNHeaderHandler();

    protected abstract IWubaRNCommonInfoHandler createWubaRNCommonInfoHandler();

    /**
     * Unless overridden, getWubaRNLogHandler, getWubaActionLogHandler and
     * getWubaRNActivityAnimHandler all return null after init.
     */
    protected IWubaRNLogHandler createWubaRNLogHandler() {
        return null;
    }

    protected IWubaActionLogHandler createWubaActionLogHandler() {
        return null;
    }

    protected IWubaRNActivityAnimHandler createWubaRNActivityAnimHandler() {
        return null;
    }

    public IWubaRNNetHandler getWubaRNNetHandler() {
        return mWubaRNNetHandler;
    }

    public IWubaRNHeaderHandler getWubaRNHeaderHandler() {
        return mWubaRNHeaderHandler;
    }

    public IWubaRNCommonInfoHandler getWubaRNCommonInfoHandler() {
        return mWubaRNCommonInfoHandler;
    }

    public IWubaRNLogHandler getWubaRNLogHandler() {
        return mWubaRNLogHandler;
    }

    public IWubaActionLogHandler getWubaActionLogHandler() {
        return mWubaActionLogHandler;
    }

    public IWubaRNActivityAnimHandler getWubaRNActivityAnimHandler() {
        return mWubaRNActivityAnimHandler;
    }
}
