package com.dortefen.wrtm.util;

/**
 * Settings handed to IWRTMEngine.setConfiguration. The socket mode is the socket's reconnect limit.
 */
public class WRTMConfiguration {

    private int socketMode = Integer.MAX_VALUE;
    private String wsUrl;
    private String domain;
    private boolean logEnabled = true;
    private int logLevel = 7;

    public int getSocketMode() {
        return socketMode;
    }

    public void setSocketMode(int socketMode) {
        this.socketMode = socketMode;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
