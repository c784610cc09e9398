package com.dortefen.loginsdk.utils;

import android.content.Context;

/**
 * 票据校验的结果码表示账号已下线时，提示用户并退出登录
 */
public class OfflineAlertUtils {

    /** 票据失效，账号已在他处登录或被强制下线（与 UserAccountService 中用户信息的 40 相同） */
    public static final int CODE_PPU_INVALID = 40;

    /**
     * @return 是否已提示下线
     */
    public static boolean shouldNotifyOffline(Context context, int code, String msg) {
        if (code != CODE_PPU_INVALID) {
            return false;
        }
        LogoutUtils.logoutForInvalidPpu(context, code, msg);
        return true;
    }
}
