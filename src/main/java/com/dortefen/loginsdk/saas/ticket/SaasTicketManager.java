package com.dortefen.loginsdk.saas.ticket;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.log.LOGGER;

/**
 * SaaS 登录的票据：初始化时读出本地票据是否来自 SaaS 登录（LoginPrefs 的 ISSAASLOGIN）
 */
public final class SaasTicketManager {

    private static final String TAG = "SaasTicketManager";

    private SaasTicketManager() {
    }

    public static void init() {
        LOGGER.d(TAG, "init, saas ticket:" + LoginPrefs.isSaasLogin());
    }
}
