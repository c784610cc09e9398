/*
 * Static helpers that turn the state of the third-party login modules into strings for the rest of
 * the SDK: a decimal bitmask of the available modules, a pipe-joined line of QQ auth data, a
 * display name per platform key, and the platform key for a request's operate code. getThirdType
 * yields the same keys ("weixin", "qq", "sina", "accountAccess") that getThirdPlatName and
 * saveThirdBindStatus match on, so a key from one can be passed to the others. saveThirdBindStatus
 * is the only method with side effects: it writes both preferences and a client log entry.
 */
package com.dortefen.loginsdk.thirdapi;

import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.model.QQAuthInfoBean;
import com.dortefen.loginsdk.thirdapi.bioauth.BioAuth;
import com.dortefen.loginsdk.thirdapi.faceapi.FaceVerify;
import com.dortefen.loginsdk.thirdapi.qqauth.QQAuthClient;
import com.dortefen.loginsdk.thirdapi.weiboauth.WeiboSignInAuth;
import com.dortefen.loginsdk.thirdapi.wxauth.WXAuth;

public class ThirdUtils {


    /**
     * Each available module sets its own bit (face 1, weixin 2, qq 4, weibo 8, biometric 16), and
     * the sum is returned as a decimal string. Because the bits don't overlap, the order of the
     * checks doesn't matter. For example, if only QQ and Weibo are injected, the result is 4 | 8 =
     * 12, returned as "12".
     */
    public static String generateInjectThirdInfo() {

        // When the service is ready, the answer is "0" without asking any module. The QQ, Weibo,
        // face and biometric checks shown here would each report false in that state anyway.
        if (LoginSettings.isServiceReady()){
            return String.valueOf(0);
        }

        int injectInfo = 0;

        if (QQAuthClient.isInject()) {
            injectInfo |= 4;//二进制100

        }

        if (WXAuth.isInject()) {
            injectInfo |= 2;//二进制010

        }

        if (WeiboSignInAuth.isInject()) {
            injectInfo |= 8;//二进制1000

        }

        if (FaceVerify.isSupport()) {
            injectInfo |= 1;//二进制001

        }

        if (BioAuth.isInject()) {
            injectInfo |= 16;//二进制10000

        }

        return String.valueOf(injectInfo);
    }

    public static String generateQQbeanInfo(QQAuthInfoBean qqAuthInfoBean) {
        // A null bean gives an empty string rather than null. Null fields inside a non-null bean
        // are appended by StringBuilder as the text "null".
        if (null == qqAuthInfoBean) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        String openid = qqAuthInfoBean.getOpenId();
        String access_token = qqAuthInfoBean.getAccess_token();
        String nickName = qqAuthInfoBean.getNickName();
        String head = qqAuthInfoBean.getHead();

        // The fields go in the fixed order openid|token|nickname|head, for example "o1|t1|n1|h1";
        // no separator follows the last field.
        builder.append(openid).append("|");
        builder.append(access_token).append("|");
        builder.append(nickName).append("|");
        builder.append(head);
        return builder.toString();
    }

    public static void saveThirdBindStatus(String bindType, boolean isSuc) {
        // The key is matched ignoring case, and a null or unknown key falls through every branch
        // and changes nothing. The log entry is written whether isSuc is true or false.
        if ("qq".equalsIgnoreCase(
                bindType)) {
            LoginPrefs.setBindQq(isSuc);
            LoginActionLog.writeClientLog("loginpersonal", "qqbindsuc",
                    LoginSettings.appKey);
        } else if ("weixin".equalsIgnoreCase(
                bindType)) {
            LoginPrefs.setBindWx(isSuc);
            LoginActionLog.writeClientLog("loginpersonal", "weixinbindsuc",
                    LoginSettings.appKey);
        } else if ("sina".equalsIgnoreCase(
                bindType)) {
            LoginPrefs.setBindSina(isSuc);
            LoginActionLog.writeClientLog("loginpersonal", "sinabindsuc",
                    LoginSettings.appKey);
        } else if ("accountAccess".equalsIgnoreCase(
                bindType)) {
            LoginPrefs.setBindAccountAccess(isSuc);
            LoginActionLog.writeClientLog("loginpersonal", "accountaccessbindsuc",
                    LoginSettings.appKey);
        }
    }


    public static String getThirdPlatName(String thirdType) {
        // The name stays empty for a null or unknown key, so callers always get a non-null string.
        String thirdName = "";

        if ("qq".equalsIgnoreCase(thirdType)) {
            thirdName = "QQ";
        } else if ("weixin".equalsIgnoreCase(
                thirdType)) {
            thirdName = "微信";
        } else if ("sina".equalsIgnoreCase(thirdType)) {
            thirdName = "微博";
        } else if ("accountAccess".equalsIgnoreCase(thirdType)) {
            thirdName = "58账号";
        }
        return thirdName;
    }

    /**
     * 根据请求操作码返回三方登录类型
     */
    public static String getThirdType(Request request) {
        // Each listed operate code maps to a key; for example, 27 gives "qq" and 32 gives "sina".
        // A null request or any code not listed returns null, so callers must check before using
        // the key.
        if (request != null) {
            //微信
            if (request.getOperate() == 11 || request.getOperate() ==
                    18 || request.getOperate() ==
                    10 || request.getOperate() ==
                    26) {

                return "weixin";

            } else if (request.getOperate() == 24 ||
                    request.getOperate() == 17 || request
                    .getOperate() == 14 || request
                    .getOperate() == 9 || request
                    .getOperate() == 27) {

                return "qq";

            } else if (request.getOperate() == 25 ||
                    request.getOperate() == 19 ||
                    request.getOperate() == 6 ||
                    request.getOperate() == 32) {
                return "sina";
            } else if (request.getOperate() == 34 ||
                    request.getOperate() == 39 ||
                    request.getOperate() == 38) {
                return "accountAccess";
            } else {
                return null;

            }
        } else {
            return null;
        }

    }
}
