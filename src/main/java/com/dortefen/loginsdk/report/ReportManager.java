package com.dortefen.loginsdk.report;

import com.dortefen.loginsdk.actionlog.ActionLogManager;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.external.Request;

/**
 * SDK 的埋点入口
 */
public final class ReportManager {

    private ReportManager() {
    }

    /**
     * 建好埋点所用的日志线程，避免第一条埋点时再建
     */
    public static void initialize() {
        ActionLogManager.getInstance();
    }

    public static void report(long eventId) {
        ReportBuilder.create(eventId).send();
    }

    /**
     * 记录一次 LoginClient.launch 的请求
     */
    public static void reportRequest(Request request) {
        if (request != null) {
            LoginActionLog.writeClientLog(ReportBuilder.MODULE, "request", "operate=" + request.getOperate());
        }
    }
}
