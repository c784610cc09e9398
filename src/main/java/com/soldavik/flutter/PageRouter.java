package com.soldavik.flutter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.dortefen.huangye.hrouter.HRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter页面的路由工具类
 */
public  class PageRouter {

    /**
     * Double-brace initialisation makes an anonymous HashMap subclass; it is public and mutable.
     * Keys do not always match the path: "flutterhome" leads to accountlist and "setNetwork" to
     * setupnetwork.
     */
    public static final Map<String, String> pageName = new HashMap<String, String>(){
        {
            put("fluttershopinfoedit","hysjt://flutter/page/core/fluttershopinfoedit");
            put("shopDynamic","hysjt://flutter/page/core/shopDynamic");
            put("shopInfo","hysjt://flutter/page/core/shopInfo");
            put("fluttermypage","hysjt://flutter/page/core/fluttermypage");
            put("flutterhome","hysjt://flutter/page/core/accountlist");
            put("flutterupdateshopinfo","hysjt://flutter/page/core/updateShopInfo");
            put("fluttershopdynamicprepub","hysjt://flutter/page/core/fluttershopdynamicprepub");
            put("fluttershopdynamicpicbrowse","hysjt://flutter/page/core/fluttershopdynamicpicbrowse");
            put("fluttercardgamepage","hysjt://flutter/page/core/fluttercardgamepage");
            put("flutterbusinessopportunity","hysjt://flutter/page/core/flutterbusinessopportunity");
            put("fluttersettingpage","hysjt://flutter/page/core/fluttersettingpage");
            put("allservice","hysjt://flutter/page/core/allservice");
            put("setNetwork","hysjt://flutter/page/core/setupnetwork");
            put("fluttershangJiFavorites","hysjt://flutter/page/core/fluttershangJiFavorites");
            put("flutternewbusinessopportunity","hysjt://flutter/page/core/flutternewbusinessopportunity");
            put("customersortpage","hysjt://flutter/page/core/customersortpage");
        }
    };

    public static boolean openPageByUrl(Context context, String pageUrl, Map data) {
        // Callers without a result to wait for get request code 0.
        return openPageByUrl(context, pageUrl, data, 0);
    }

    /**
     * Any Throwable, including one from a null pageUrl, is caught and logged. The result is false
     * on every path.
     */
    public static boolean openPageByUrl(Context context, String pageUrl, Map data, int requestCode){
        Log.d("PAGE_SHOW_TIME", pageUrl+":"+System.currentTimeMillis());
        boolean isJump = false;
        try {
            // This is a prefix test only. On the native path, pageUrl is not read again; the
            // target comes wholly from data, so a null map or a null parsed bean opens nothing.
            if (pageUrl.startsWith(PageRouterConstants.NATIVE_ROUTER)) {
                if ((data != null)) {
                    // Serialising the map to JSON and parsing it back copies its entries into
                    // RouterCommonBean fields whose names match the keys.
                    Object path = JSON.toJSONString(data);
                    RouterCommonBean bean = JSON.parseObject(path.toString(), RouterCommonBean.class);
                    if (bean != null) {
                        RouterUtil.Companion.pageTrans(context, bean);
                    }
                }
            }else {
                Uri uri = Uri.parse(pageUrl);
                // The empty callback discards whatever HRouter reports back; the map travels
                // as-is, alongside requestCode.
                HRouter.Companion.getINSTANCE().transfer(context, uri, o -> { }, requestCode, data, null);
            }
        } catch (Throwable t) {
            Log.e("PageRouter", "openPageByUrl failed: " + pageUrl, t);
        }
        return isJump;
    }
}
