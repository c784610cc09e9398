package com.dortefen.loginsdk.login;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

/**
 * 微信 web 授权（state 为 wx_auth）的结果：授权码存入 AccountPrefs，等待中的页面由此读取；
 * 没有授权码（取消或失败）时存空串
 */
public final class WxAuthHelper {

    private WxAuthHelper() {
    }

    public static void sendWxAuthResult(String code) {
        LOGGER.d("WxAuthHelper", "sendWxAuthResult: " + (code != null));
        AccountPrefs.setWxAuthCode(code == null ? "" : code);
        AccountPrefs.setWxAuthFinished(true);
    }
}
