/*
 * Static helpers for login input. They include an InputFilter that caps a field at 50 length
 * units, with non-ASCII characters counting as two, and regex and character checks for symbols,
 * mobile numbers and repetitive strings. They also mask a mobile number and give access to a
 * cached IWXAPI. getWXAPI keeps the API in a WeakReference built from the application context and
 * rebuilds it once the reference is cleared. The install and support checks go through getWXAPI
 * and turn any exception into false.
 */
package com.dortefen.loginsdk.activity;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户操作相关的工具类，此工具类所有静态方法
 */
@Keep
public class UserUtils {
    private static final int maxLen = 50;// 限制最大长度为50
    /**
     * The reference is weak so the cached API can be collected, and readers must handle a cleared
     * reference, as getWXAPI does.
     */
    static WeakReference<IWXAPI> sWXAPI;
    /**
     * 输入长度限制，非ASCII字符按2个长度计算
     */
    public static InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {

            int keep = 0;// 原有字符串计算
            for (int i = 0; keep <= maxLen && i < dest.length(); i++) {// 遍历输入框内有字符
                if (dest.charAt(i) < 128) {
                    keep++;
                } else {
                    keep += 2;
                }
            }
            // This is the budget left after the replaced range dest[dstart, dend) is taken out of
            // the current total. Example: with 48 units in dest and nothing selected, keep = 50 -
            // 48 = 2.
            keep = maxLen - (keep - (dend - dstart));// 剩余可输入长度

            int add = 0;// 新加字符串长度计算
            for (int i = 0; add <= maxLen && i < source.length(); i++) {// 遍历新输入的字符
                if (source.charAt(i) < 128) {
                    add++;
                } else {
                    add += 2;
                }
            }

            // A budget of zero or less rejects the whole insertion. Returning null tells the
            // framework to accept source unchanged.
            if (keep <= 0) {
                return "";
            } else if (keep >= add) {
                return null; // keep original
            } else {
                // Takes characters from start while they fit the budget. Example: with keep = 2
                // and source "x中" (add = 3), x uses 1 unit and 中 would bring the total to 3, so
                // "x" is returned.
                int newend = start;
                int units = 0;
                while (newend < source.length()) {
                    int w = source.charAt(newend) < 128 ? 1 : 2;
                    if (units + w > keep) {
                        break;
                    }
                    units += w;
                    newend++;
                }
                return source.subSequence(start, newend); // truncate
            }
        }
    };

    /**
     * 是否是非法输入
     * @param str
     *            String
     */
    public static boolean hasIllegalCode(String str) {
        boolean isIllegal = false;
        String regEx = ".*" + "[*|>|<|&|||(|)|?|'|%|=|\\\\|\\|/]" + ".*";
        Pattern pIllegal = Pattern.compile(regEx);
        Matcher mIllegal = pIllegal.matcher(str);
        // matches() needs the whole string to match, so the leading and trailing .* let a listed
        // symbol appear anywhere.
        isIllegal = mIllegal.matches();
        return isIllegal;
    }

    /**
     * 判断是否是手机号
     * @param data
     * @return boolean
     */
    public static boolean isMobileNum(String data) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits, for
        // example 13812345678.
        String regEx = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern pIllegal = Pattern.compile(regEx);
        Matcher mIllegal = pIllegal.matcher(data);
        return mIllegal.matches();
    }

    /**
     * 判断字符串是否是连续递增或递减的字符(如12345或54321)
     * @param str String
     * @return
     */
    public static boolean checkStringContinuousChar(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }
        if(str.length()==1){
            return false;
        }
        char[] chars = str.toCharArray();
        char a = chars[0];
        char b;

        boolean isAddNumber;
        // The first step fixes the direction. A zero or negative first difference sets decreasing,
        // and the loop then rejects a zero step.
        int dValue = chars[1] - a;
        // 或者是递增
        if (dValue > 0) {
            isAddNumber = true;
        } else {// 或者是递减
            isAddNumber = false;
        }
        // Each neighbour must differ by exactly one char code in that direction, so "12345",
        // "54321" and "abc" pass, while "1245" fails at the step from 2 to 4.
        for (int i = 1; i < chars.length; i++) {
            b = chars[i];
            dValue = b - a;
            if (dValue == 1) {// 递增
                if (!isAddNumber) {
                    return false;
                }
                a = b;
            } else if (dValue == -1) {// 递减
                if (isAddNumber) {
                    return false;
                }
                a = b;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否只由字母组成
     * @param str String
     * @return boolean
     */
    public static boolean checkStringFormatLetter(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }
        String reg = "[a-zA-Z]+";
        return str.matches(reg);
    }
    /**
     * 判断字符串是否只由下划线组成
     * @param str String
     * @return boolean
     */
    public static boolean checkStringFormatUnderline(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }
        String reg = "[_]+";
        return str.matches(reg);
    }

    /**
     * 判断字符串是否是同一字符(aaaaaaaaaa)
     * @param str String
     * @return
     */
    public static boolean checkStringSameChar(String str) {
        // Lowercasing makes "AaA" count as one repeated character. A null str throws here.
        str = str.toLowerCase();
        char[] chars = str.toCharArray();
        char a = 0;
        char b;
        for (int i = 0; i < chars.length; i++) {
            b = chars[i];
            // a starts as char 0 to mean there is no previous character, so the first one is never
            // compared. An empty string returns true.
            if (b != a && a != 0) {
                return false;
            }
            a = b;
        }
        return true;
    }
    /**
     * 判断字符串是否只由数字组成
     * @param str String
     * @return boolean
     */
    public static boolean checkStringFormatNumber(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }
        String reg = "[\\d]+";
        return str.matches(reg);
    }
    /**
     * 返回中间四位隐藏的11位手机号，其他情况返回null
     * @param mobile
     * @return
     */
    public static String getPhoneNameWithHidden(String mobile){
        if(!TextUtils.isEmpty(mobile)){
            StringBuffer sb = new StringBuffer();
            // Only an 11-character value is masked. "13812345678" keeps chars 0 to 2 and 7 to 10,
            // giving "138****5678". Any other length returns null.
            if(mobile != null && mobile.length() == 11){
                sb.append(mobile.substring(0, 3)).append("****").append(mobile.substring(7, 11));
                return sb.toString();
            }
        }
        return null;
    }

    public static IWXAPI getWXAPI(Context context) {
        // Rebuilds the API when nothing is cached or the weak reference has been cleared. Using
        // the application context avoids holding on to a caller's activity.
        if (sWXAPI == null || sWXAPI.get() == null) {
                sWXAPI = new WeakReference<>(
                        WXAPIFactory.createWXAPI(context.getApplicationContext(), WubaSetting.CONSUMER_KEY_WEIXIN));
        }
        return sWXAPI.get();
    }

    public static boolean checkWXApkExist(Context context)
    {
        boolean result = false;
        IWXAPI wxapi = getWXAPI(context);

        try
        {
            result = wxapi.isWXAppInstalled();
        }
        catch (Exception e)
        {
            LOGGER.d("LOGIN_SDK","weixin is not install");
            result = false;
        }
        
        return result;
    }
    
    public static boolean checkWXApiSupport(Context context)
    {
        boolean result = false;
        IWXAPI wxapi = getWXAPI(context);
        
        try
        {
            // Build here is the SDK's constants class, not android.os.Build, so this compares the
            // installed app's supported API level with the SDK's Build.SDK_INT.
            result = wxapi.getWXAppSupportAPI() >= Build.SDK_INT;
        }
        catch (Exception e)
        {
            LOGGER.d("LOGIN_SDK","weixin api not support");
            result = false;
        }
        
        return result;
    }
}
