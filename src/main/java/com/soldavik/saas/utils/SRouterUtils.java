package com.soldavik.saas.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.utils.StringUtil;
import com.view.base.CommonHybridActicity;
import com.dortefen.huangye.hrouter.HRouter;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SRouterUtils {

    private static final String SCHEME = "hysjt://";
    private static final String WEB_PAGE = "h5page";
    private static final String NATIVE = "native";


    /**
     * 打开h5页面
     *
     * @param context
     * @param url:可能是h5，也可能是其他的，这个需要处理一下而已
     */
    public static void openWebPage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String decodeUrl;
        try {
            // Malformed percent escapes throw IllegalArgumentException, and then the raw string is
            // used instead.
            decodeUrl = URLDecoder.decode(url);
        } catch (IllegalArgumentException e) {
            decodeUrl = url;
        }
        if (TextUtils.isEmpty(decodeUrl) || !decodeUrl.startsWith(SCHEME)) {
            // The hybrid page receives the undecoded url.
            context.startActivity(CommonHybridActicity.newIntent(context, "", url, "true", "true", "false"));
            return;
        }

        String h5Url = "";
        String h5Title = "";
        String h5IsShowBar = "";
        String h5OpenWebCache = "";
        String h5WindowsHeight = "";


        String[] fragments = decodeUrl.replace(SCHEME, "").split("params=");
        // Without a params block nothing opens, native links included.
        if (fragments.length <= 1) {
            return;
        }

        String paramsStr = fragments[1];
        String[] scemes = fragments[0].split("/");
        if (scemes.length == 0) {
            return;
        }

        String type = scemes[scemes.length - 1];
        if (TextUtils.isEmpty(type)) {
            return;
        }

        //解析h5相关的参数
        if (type.startsWith(WEB_PAGE)) {
            try {
                JSONObject params = new JSONObject(paramsStr);
                // getString throws if "url" is missing. The catch then opens nothing.
                h5Url = params.getString("url");
                h5Title = params.optString("title");

                //控制头部是否显示，但是这个标知1显示，0不显示，需要转一下
                boolean isShowBar = true;
                // A missing or empty value means the bar is shown; any value other than "1", such
                // as "0", hides it.
                if (params.has("isShowTitleBar") &&
                        StringUtil.isNotEmpty(params.getString("isShowTitleBar")) &&
                        !TextUtils.equals(params.getString("isShowTitleBar"), "1")) {
                    isShowBar = false;
                }

                h5IsShowBar = isShowBar ? "true" : "false";

                boolean isOpenCache = false;
                // Only the exact value "1" turns caching on; a missing or any other value leaves
                // it off.
                if (params.has("openWebCache") &&
                        StringUtil.isNotEmpty(params.getString("openWebCache")) &&
                        TextUtils.equals(params.getString("openWebCache"), "1")) {
                    isOpenCache = true;
                }
                h5OpenWebCache = isOpenCache ? "true" : "false";

                if (params.has("windowHeight") &&
                        StringUtil.isNotEmpty(params.getString("windowHeight"))) {
                    // Passed on as text without parsing, and left as "" when absent.
                    h5WindowsHeight = params.getString("windowHeight");
                }

                context.startActivity(CommonHybridActicity.newIntent(context, h5Title, h5Url, h5IsShowBar, "true", h5OpenWebCache, h5WindowsHeight));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {//去别的页面，这需要按原有的原生协议跳转
            try {
                // The whole decoded link, scheme included, goes to HRouter; decoding runs again on
                // the original url.
                openNativePage(context, URLDecoder.decode(url));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 打开原生页面
     *
     * @param context
     * @param url
     */
    public static void openNativePage(Context context, String url) {
        final Uri uri = Uri.parse(url);
        HRouter.Companion.getINSTANCE().transfer(context, uri, null, 0, null, null);
    }


    /**
     * 打开Flutter页面
     *
     * @param context
     * @param url
     */
    public static void openFlutterPage(Context context, String url) {
        final Uri uri = Uri.parse(url);
        HRouter.Companion.getINSTANCE().transfer(context, uri, null, 0, null, null);
    }

    /**
     * 统一处理跳转问题
     *
     * @param context
     * @param mActionUrl
     */
    public static void dealJumpUrl(Context context, String mActionUrl) {
        // Any exception while parsing or routing is swallowed, including one from a null URL, so a
        // bad link opens nothing and gives no notice.
        try {
            final Uri uri = Uri.parse(mActionUrl);
            HRouter.Companion.getINSTANCE().transfer(context, uri, null, 0, null, null);
        } catch (Exception e) {

        }
    }
}
