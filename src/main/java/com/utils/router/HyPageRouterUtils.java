/*
 * Opens a page for an action URL. URLs whose scheme is hysjt go to HRouter with the caller's info
 * map and request code, and any other non-empty URL opens in CommonHybridActicity. The boolean
 * result tells the caller whether a launch was started without throwing.
 */
package com.utils.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.view.base.CommonHybridActicity;
import com.dortefen.huangye.hrouter.HRouter;

import java.util.Map;

/**
 * 路由跳转
 */

public class HyPageRouterUtils {

    private static final String SCHEME = "hysjt";
    private static final String NATIVE = "native";
    private static final String WEB_PAGE = "h5page";

    /**
     * 根据url跳转页面
     */
    public static boolean openPageByUrl(final Context mContext, String mActionUrl, Map mInfo) {
        // Passes request code 0 when the caller gives none.
        return openPageByUrl(mContext, mActionUrl, mInfo, 0);
    }

    /**
     * 根据url跳转页面：路由scheme交给HRouter，其余用H5页面打开
     */
    public static boolean openPageByUrl(final Context mContext, String mActionUrl, Map mInfo, int requestCode) {
        Log.d("PAGE_SHOW_TIME", mActionUrl + ":" + System.currentTimeMillis());
        if (TextUtils.isEmpty(mActionUrl)) {
            return false;
        } else {
            try {
                Uri uri = Uri.parse(mActionUrl);
                if (SCHEME.equals(uri.getScheme())) {
                    HRouter.Companion.getINSTANCE().transfer(mContext, uri, o -> {}, requestCode, mInfo, null);
                } else {
                    mContext.startActivity(CommonHybridActicity.newIntent(mContext, "", mActionUrl, "true", "true", "false"));
                }
                return true;
            } catch (Throwable e) {
                Log.e("HyPageRouterUtils", "openPageByUrl failed: " + mActionUrl, e);
            }
            return false;
        }
    }

}
