/*
 * Routes links of the hysjt scheme. openWebPage decodes the link and takes the JSON after params=.
 * It then either opens the hybrid web activity for an h5page path or hands the link to HRouter
 * through openNativePage. Links that are empty, lack the scheme prefix or have no params= part do
 * nothing.
 */
package com.ralbevex.tripartitesaas.utils;

import android.content.Context;
import android.content.Intent;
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

    public static void openWebPage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String decodeUrl;
        try {
            // A malformed percent escape makes decode throw, and the raw text is used instead; the
            // native branch decodes again, so there its catch drops the link.
            decodeUrl = URLDecoder.decode(url);
        } catch (IllegalArgumentException e) {
            decodeUrl = url;
        }
        if (!TextUtils.isEmpty(decodeUrl) && decodeUrl.startsWith(SCHEME)) {
            // replace strips every occurrence of the scheme, not just the prefix.
            String newUrl = decodeUrl.replace(SCHEME, "");
            String[] param = newUrl.split("params=");
            if (param.length > 1) {
                // If params= appears more than once, only the text between the first and second
                // occurrence is read as JSON.
                String paramStr = param[1];
                // Only the last path segment before params= picks the branch: for
                // a/h5page?params={...} the segment is h5page?, which passes the startsWith check
                // below.
                String[] path = param[0].split("/");
                String uri = path[path.length - 1];

                if (!TextUtils.isEmpty(uri)) {
                    if (uri.startsWith(WEB_PAGE)) {
                        try {
                            JSONObject jsonObject = new JSONObject(paramStr);

                            // getString throws when url is missing, and the catch then drops
                            // the whole navigation.
                            String openUrl = jsonObject.getString("url");
                            String title = jsonObject.optString("title");

                            String isShowTitleBar = jsonObject.optString("isShowTitleBar");

                            boolean flag = false;
                            if (TextUtils.equals(isShowTitleBar, "1")) {
                                flag = true;
                            }

                            // Only the exact string 1 turns the cache option on, as with
                            // isShowTitleBar; the booleans reach newIntent as the strings true or
                            // false.
                            boolean needCache = jsonObject.has("openWebCache") && StringUtil.isNotEmpty(jsonObject.getString("openWebCache")) && TextUtils.equals(jsonObject.getString("openWebCache"), "1");
                            Intent intent = CommonHybridActicity.newIntent(context, title, openUrl, flag + "", true + "", needCache + "");
                            context.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // The router receives the whole decoded link, with the scheme and
                            // params included, not the stripped path.
                            openNativePage(context, URLDecoder.decode(url));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public static void openNativePage(Context context, String url) {
        Uri uri = Uri.parse(url);
        HRouter.Companion.getINSTANCE().transfer(context, uri, null, 0,
                null, null);
    }

    /**
     * Makes the same HRouter call as openNativePage.
     */
    public static void openFlutterPage(Context context, String url) {
        Uri uri = Uri.parse(url);
        HRouter.Companion.getINSTANCE().transfer(context, uri, null, 0,
                null, null);
    }
}
