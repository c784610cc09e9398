/*
 * Signs a bundle path by appending a short segment taken from its MD5 digest. Checks a signed path
 * by recomputing that segment from everything before it. Signing and checking both go through
 * createSign, so they stay in step.
 */
package com.dortefen.rn.authority;

import android.text.TextUtils;

import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.utils.WubaRNMd5Util;

import java.io.File;

public class SecurityUtil {

    /**
     * The sign is the digest characters at indexes 2 to 10, nine characters in all, because
     * substring excludes the end index.
     */
    private static final int SIGN_START_INDEX = 2;
    private static final int SING_END_INDEX = 11;


    /**
     * 获取打包签名
     *
     * @param realBundlePath 原始bundle 路径
     * @return 包裹了签名的bundle 路径
     */
    public static String encryptBundlePath(final String realBundlePath) {

        String path;
        if (TextUtils.isEmpty(realBundlePath)) {
            path = "";
        } else {
            String sign = createSign(realBundlePath);
            path = realBundlePath + File.separator + sign;
        }

        return path;
    }

    /**
     * 拆分bundle 路径和签名,验证签名
     */
    public static VerifyResultCarrier verifyBundlePath(VerifyResultCarrier carrier) {
        final String format = "VerifyBundlePath %s";
        WubaRNManager.getInstance().writeLog(SecurityUtil.class, format, carrier.wrappedPath());
        WubaRNLogger.d(format, carrier.wrappedPath());

        if (TextUtils.isEmpty(carrier.wrappedPath())) {
            return carrier;
        }

        // Splits on the platform separator and takes the last element as the sign; the real path
        // is everything before it minus one separator, e.g. '/a/b/abcdefghi' gives mark
        // 'abcdefghi' and real path '/a/b'.
        String[] paths = carrier.wrappedPath().split(File.separator);
        if (paths.length == 0) {
            return carrier;
        }

        String mark = paths[paths.length - 1];
        String realPath = carrier.wrappedPath().substring(0, carrier.wrappedPath().length() - mark.length() - 1);
        // The real path is stored even when the check then fails, so callers must look at result()
        // first.
        carrier.setRealPath(realPath);

        String sign = createSign(realPath);

        WubaRNManager.getInstance().writeLog(SecurityUtil.class, "mark is %s , real path is %s, sign is %s", mark, realPath, sign);

        final String format1 = "mark is %s , real path is %s, sign is %s";
        WubaRNLogger.d(format1, mark, realPath, sign);

        // On the early returns above, result keeps its initial false.
        carrier.setResult(mark.equals(sign));
        return carrier;
    }

    private static String createSign(String bundlePath) {
        String sign = "";
        String md5_32 = WubaRNMd5Util.MD532(bundlePath);

        // An empty digest, or one of 12 characters or fewer, yields an empty sign.
        if (TextUtils.isEmpty(md5_32)) {
            return sign;
        }

        if (md5_32.length() > 12) {
            sign = md5_32.substring(SIGN_START_INDEX, SING_END_INDEX);
        }
        return sign;
    }
}
