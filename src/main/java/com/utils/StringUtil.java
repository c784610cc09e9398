package com.utils;

import com.dortefen.loginsdk.activity.UserUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /** null 或长度为 0 */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** 返回 values 中第一个非空的值，都为空时返回 defaultValue */
    public static String nullReturnDefaultString(String defaultValue, String... values) {
        for (String value : values) {
            if (isNotEmpty(value)) {
                return value;
            }
        }
        return defaultValue;
    }

    /** 去掉空格、制表符和换行，null 原样返回 */
    public static String replaceBlank(String str) {
        return str == null ? null : str.replaceAll("\\s", "");
    }

    /** 把地址里的 "https:" 换成 "http:" */
    public static String httpstohttp(String url) {
        return url == null ? null : url.replace("https:", "http:");
    }

    /** 日期 "yyyy-MM-dd..." 取前十位写成 "yyyy.MM.dd"；空或不足十位返回 "" */
    public static String getDateString(String date) {
        return date == null || date.length() < 10 ? "" : date.substring(0, 10).replace("-", ".");
    }

    /** 复制文件，失败返回 false */
    public static boolean copyFile(String srcPath, String destPath) {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 两个地址只在 # 之后不同（同一页面的 hash 路由），任一为空时返回 false */
    public static boolean isHashUrl(String url, String otherUrl) {
        if (isEmpty(url) || isEmpty(otherUrl) || !url.contains("#") || !otherUrl.contains("#")) {
            return false;
        }
        return url.substring(0, url.indexOf('#')).equals(otherUrl.substring(0, otherUrl.indexOf('#')));
    }

    /** 手机号：1 开头、第二位 3-9 的 11 位数字（与登录的规则相同） */
    public static boolean isMobileNO(String mobiles) {
        return UserUtils.isMobileNum(mobiles);
    }

    /** 取字符串里的价格数字，如 "￥12.50元" 得 "12.50"；没有数字（或 null）得 "" */
    public static String getPriceFromString(String text) {
        if (isEmpty(text)) {
            return "";
        }
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** 含表情符号（补充平面的表情与 U+2600–U+27FF 的符号，与 EmojiFilter 相同） */
    public static boolean isEmoji(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27FF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** 店铺名称长度在 3~20 字以内 */
    public static boolean isLength(String text) {
        return text != null && text.length() >= 3 && text.length() <= 20;
    }

    /** 含联系方式：连续 7 位以上的数字（电话、QQ 号） */
    public static boolean isHasCode(String text) {
        return !isEmpty(text) && Pattern.compile("\\d{7,}").matcher(text).find();
    }

    /** Whether the start time ("H:mm", up to "24:00") is earlier than the end time. */
    public static boolean isTimeLegal(String start, String end) {
        return minutes(start) < minutes(end);
    }

    private static int minutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    /** 两个字符串相同（都为 null 也算相同） */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
