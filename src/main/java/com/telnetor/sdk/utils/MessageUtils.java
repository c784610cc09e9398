/*
 * Turns a result code and optional message into display text; TextUtils.isEmpty counts both null
 * and "" as absent, so (-2, null) yields the user-cancel text.
 */
package com.telnetor.sdk.utils;

import android.text.TextUtils;

public class MessageUtils {

    /**
     * 移动端返回消息优先级：
     *
     * 1、msg非空，返回msg
     *
     * 2、msg为空，根据code返回：code = 0, 返回成功;code = -2, 返回用户取消;其他, 返回错误
     *
     */
    public static String resolveMessage(int code, String msg) {
        String message = "";
        if (!TextUtils.isEmpty(msg)) {
            message = msg;
        } else {
            if (code == 0) {
                message = "成功";
            } else if (code == -2) {
                message = "用户取消";
            } else {
                message = "错误";
            }
        }
        return message;
    }
}
