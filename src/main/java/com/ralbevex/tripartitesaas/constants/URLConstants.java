/*
 * Holds the server address used to fetch the merchant's own profile.
 */
package com.ralbevex.tripartitesaas.constants;

public class URLConstants {
    // 获取个人信息
    public static final String S_HOME_MINE = "https://saas.merchant.example/app/tri/my/getMyInfo";
}
