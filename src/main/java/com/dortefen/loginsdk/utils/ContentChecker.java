/*
 * Validates login input. Each is*Valid method shows a toast with the first failing rule's message
 * and returns true only when all of its rules pass. The two combined checks run the phone or
 * username check first and then add their own code or password rule. isPasswordTooSimple and
 * checkIsStrContainCHI invert this: they return true when a problem is found. checkHeaderValue is
 * a toast-free character test.
 */
package com.dortefen.loginsdk.utils;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.widget.Toast;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.UserUtils;

import java.io.UnsupportedEncodingException;

/**
 * 登录相关的内容检查工具类
 *
 */
@Keep
public class ContentChecker {

    public static boolean isUserNameAndPasswordValid(Context root, String userN, String pass) {
        boolean result = false;
        // If the username fails, its own toast has already been shown, and the password is not
        // checked.
        if(isUserNameValid(root, userN)) {
            String message = null;
            if (TextUtils.isEmpty(pass)) {
                message = root.getString(R.string.reg_check_format_6);
            } else if(!pass.matches("^(.){6,16}$")) {
                message = root.getString(R.string.login_check_4);
            }
            if (message != null) {
                Toast.makeText(root, message, Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    public static boolean isUserNameValid(Context root, String userN) {

        boolean result = false;
        String message = null;
        try {
            if (TextUtils.isEmpty(userN)) {
                message = root.getString(R.string.login_check_format_5);
            } else if (userN.getBytes("GBK").length > 50) {
                message = root.getString(R.string.login_check_1);
            } else if (userN.getBytes("GBK").length < 2) {
                message = root.getString(R.string.login_check_2);
            } else if (UserUtils.hasIllegalCode(userN)) {
                message = root.getString(R.string.login_check_3);
            }
            if (message != null) {
                Toast.makeText(root, message, Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isPhoneAndSMSCodeValid(Context root, String userP,String code) {
        boolean result = false;
        // The phone check runs first and shows its own toast on failure, so the code is only
        // checked for a valid number.
        if(isPhoneValid(root, userP)) {
            String message = null;
            if(TextUtils.isEmpty(code)) {
                message = "请输入动态码";
            }

            if (message != null) {
                Toast.makeText(root, message, Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    public static boolean isPhoneValid(Context root, String userP) {
        boolean result = false;
        String message = null;

        if (TextUtils.isEmpty(userP)) {
            message = "请输入手机号";
        } else if (!UserUtils.isMobileNum(userP)) {
            message = "请输入正确的手机号";
        }

        if (message != null) {
            ToastUtils.showToast(root, message);
        } else {
            result = true;
        }

        return result;
    }

    /**校验密码复杂度*/
    public static boolean isPasswordTooSimple(Context root, String password) {
        boolean result = false;
        String message = null;

        // Rules run in order, and each later one is skipped once a message is set, so only the
        // first failure is shown.
        if(password.equals("") || !password.matches("^(.){6,16}$")){
            message = "密码为空或长度错误，请输入正确的密码";
        }
        if (message == null && UserUtils.checkStringContinuousChar(password))
            message = "不能使用连续的密码";

        if (message == null && UserUtils.checkStringSameChar(password))
            message = "不能使用重复的密码";

        if (message == null && UserUtils.checkStringFormatUnderline(password))
            message = "密码不能都是下划线";

        if (message != null) {
            ToastUtils.showToast(root, message);
            // True here means the password was rejected, the opposite sense of the is*Valid
            // methods.
            result = true;
        }

        return result;
    }

    /**校验密码是否含有中文*/
    public static boolean checkIsStrContainCHI(Context root, String password) {
        // Matches any character in U+4E00 to U+9FA5; a null password returns false with no toast.
        boolean result = password != null && password.matches(".*[\\u4e00-\\u9fa5].*");
        if (result) {
            ToastUtils.showToast(root, "密码不能含有中文");
        }
        return result;
    }

    /**
     * 能否原样放进 HTTP 头的值：只许制表符与可见的 ASCII 字符（0x20-0x7e）
     */
    public static boolean checkHeaderValue(String value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Rejects controls 0x00 to 0x1F except tab, plus DEL and all non-ASCII: "abc\t1"
            // passes, "a\nb" fails on 0x0A, and "é" (0xE9) fails.
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                return false;
            }
        }
        return true;
    }
}
