package com.dortefen.loginsdk.login.bind;

import android.os.Bundle;

import com.dortefen.loginsdk.login.LoginConstant;

/**
 * 发布流程传给三方绑定页的参数（bind_data_bean）：要绑定的平台（"QQ"、"WEIXIN"，多个以逗号分隔）与绑定后是否自动返回
 */
public final class BindDataParser {

    public static final String AUTO_BACK_KEY = "auto_back";

    private BindDataParser() {
    }

    public static boolean isAutoBack(Bundle extra) {
        return extra != null && extra.getBoolean(AUTO_BACK_KEY, false);
    }

    public static String getBindTypes(Bundle extra) {
        return extra != null ? extra.getString(LoginConstant.ThirdLoginKeys.bindPlatKey) : null;
    }
}
