/*
 * Gathers static helpers for money formatting, app and system version lookup, network checks,
 * validation of phone numbers, ID numbers and names, fixed result messages, click throttling and
 * package-name encryption. The version lookups and getEncodedPackageName read the Context held by
 * AppContext, so setAppContext must run first. getEncodedPackageName hands the package name to
 * Des3.encode. lastClickTime is the only field any method here writes.
 */
package com.telnetor.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    private static int[] reservedIntsA = new int[8];
    private static int[] reservedIntsB = new int[8];
    private static long lastClickTime;

    public static String formatMoney(double money) {
        // Groups the integer part by thousands and keeps two decimals, e.g. 1234567.5 becomes
        // 1,234,567.50; rounding is DecimalFormat's default half-even and symbols follow the
        // default locale.
        java.text.NumberFormat nf3 = new java.text.DecimalFormat("##,###,###,###,##0.00");
        return nf3.format(money);
    }

    public static String formatAmount(double money) {
        // Same two decimals without grouping, e.g. 1234567.5 becomes 1234567.50.
        java.text.NumberFormat nf3 = new java.text.DecimalFormat("###0.00");
        return nf3.format(money);
    }

    private static PackageInfo getPackageInfo() {
        PackageInfo localPackageInfo = null;
        // Any failure, including a never-set AppContext whose null Context throws here, is caught
        // and yields null.
        try {
            PackageManager localPackageManager = AppContext.getAppContext().getPackageManager();
            localPackageInfo = localPackageManager.getPackageInfo(AppContext.getAppContext().getPackageName(), 0x0);
        } catch (Exception e){
            e.printStackTrace();
        }
        return localPackageInfo;
    }

    public static String getAppVersionName() {
        String appName = "unknown";
        // getPackageInfo runs twice, once to check and once to read; "unknown" is returned when it
        // yields null.
        if (getPackageInfo() != null) {
            appName = getPackageInfo().versionName;
        }
        return appName;
    }

    public static String getAppVersionCode() {
        String versionCode = "unknown";
        if (getPackageInfo() != null) {
            versionCode = String.valueOf(getPackageInfo().versionCode);
        }
        return versionCode;
    }

    /**
     * 获取当前手机系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @param type [2:签约]
     */
    public static String getSignOrPayFailMessage(int type) {
        // Only type 2 selects the signing text; every other value yields the payment text.
        if (type == 2) {
            return "签约失败";
        } else {
            return "支付失败";
        }
    }

    /**
     * @param type [2:签约]
     */
    public static String getCancelMessage(int type) {
        // Same type rule as getSignOrPayFailMessage.
        if (type == 2) {
            return "取消签约";
        } else {
            return "取消支付";
        }
    }

    /**
     * 判断当前手机网络是否可用
     *
     * @param myContext Context
     * @return true可用/false不可用
     */
    @SuppressLint("NewApi")
    public static boolean isNetworkConnected(Context myContext) {
        ConnectivityManager connMgr = (ConnectivityManager) myContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From Lollipop on, each Network is checked via getAllNetworks; earlier releases use
        // getAllNetworkInfo. The first CONNECTED entry returns true, while a missing
        // ConnectivityManager or no connected entry gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (connMgr != null) {
                Network[] networks = connMgr.getAllNetworks();
                if (networks != null) {
                    for (Network network : networks) {
                        NetworkInfo networkInfo = connMgr.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            if (connMgr != null) {
                @SuppressWarnings("deprecation")
                NetworkInfo[] localNetworkInfo = connMgr.getAllNetworkInfo();

                if (localNetworkInfo != null) {
                    for (NetworkInfo netWorkInfo : localNetworkInfo) {
                        if (netWorkInfo != null && netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 验证手机号码
     *
     * @param mobile 手机号码
     * @return 验证是否通过[True 验证通过/False 验证失败]
     */
    public static boolean isValidPhoneNumber(String mobile) {
        // The length check also rejects null; the pattern needs a leading 1, a second digit 3 to
        // 9, then nine digits, e.g. 13812345678 passes and 12812345678 fails.
        if (null != mobile && mobile.length() == 11) {
            Pattern pattern = Pattern.compile("^1[3456789][0-9]\\d{8}$");
            Matcher matcher = pattern.matcher(mobile);
            if (matcher.matches()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if the {@code idCard} is valid.
     *
     * @param idCard
     */
    public static boolean isValidIdCard(String idCard) {
        // Accepts 15 digits, or 17 digits followed by a digit, X or x; a null idCard throws
        // NullPointerException.
        String regex = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        return idCard.matches(regex);
    }

    /**
     * 校验中文姓名
     *
     * @param chineseName
     */
    public static boolean isChineseName(String chineseName) {
        String reg;
        // With a dot (· or •) the name must be two runs of CJK characters in U+4E00 to U+9FA5
        // joined by exactly one dot; without one it must be such characters only.
        if (chineseName.contains("·") || chineseName.contains("•")) {
            reg = "^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$";
        } else {
            reg = "^[\\u4e00-\\u9fa5]+$";
        }
        return chineseName.matches(reg);
    }

    /**
     * 获取格式化后的相应消息
     */
    public static String getPayResultMessage(int result) {
        String message = "操作失败";
        // Results 0, 1 and 2 map to payment, top-up and signing success; any other value keeps the
        // default failure text.
        if (result == 0) {
            message = "支付成功";
        } else if (result == 1) {
            message = "充值成功";
        } else if (result == 2) {
            message = "签约成功";
        }
        return message;
    }

    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // The time is stored even when a click is refused, so clicks at 0, 600 and 1300 ms allow
        // only the first; the first call passes because lastClickTime starts at 0.
        boolean isOK = now - lastClickTime >= 1000;
        lastClickTime = now;
        return isOK;
    }

    /**
     * 获取3DES加密的AppContext getPackageName()
     */
    public static String getEncodedPackageName() {
        try {
            // Returns null when no Context is set or encryption fails; exceptions are printed and
            // swallowed.
            if (null != AppContext.getAppContext()) {
                String packageName = AppContext.getAppContext().getPackageName();
                return Des3.encode(packageName);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }
}
