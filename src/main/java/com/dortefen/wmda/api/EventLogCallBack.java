package com.dortefen.wmda.api;

/**
 * Description: WMDA内部日志回调
 */
public interface EventLogCallBack {

    void onEventLog(String logInfo);

    void onEventLog(String logInfo, Throwable throwable);
}
