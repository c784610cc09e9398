/*
 * Holds a fixed endpoint address for fetching the personal page's information.
 */
package com.soldavik.saas.constants;

public class URLConstants {



    // 个人页
    public static final String S_HOME_MINE = "https://merchant-app.example/api/v1/sjapp/my/getMyInfo";


}
