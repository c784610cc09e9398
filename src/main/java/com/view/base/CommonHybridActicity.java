package com.view.base;

import android.content.Context;
import android.content.Intent;

import com.peltavan.BusinessDataBean;

import java.util.Map;

/**
 * 通用的 H5 页面：intent 里带 url（必填）、title、isTitleBarShow 等参数，都是字符串。
 * JS 协议全部由 BaseHybridActivity 处理，本页不另接业务。
 */
public class CommonHybridActicity extends BaseHybridActivity {

    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonHybridActicity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        return intent;
    }

    public static Intent newIntent(Context context, String title, String url, String isTbShow) {
        Intent intent = newIntent(context, title, url);
        intent.putExtra(ISTITLEBARSHOW, isTbShow);
        return intent;
    }

    /** allow 为 "true" 时页面可以从 file:// 地址读取其他地址的内容 */
    public static Intent newIntent(Context context, String title, String url, String isTbShow, String allow) {
        Intent intent = newIntent(context, title, url, isTbShow);
        intent.putExtra(ALLOW_UNIVERSAL_ACCESS_FORM_FILE, allow);
        return intent;
    }

    public static Intent newIntent(Context context, String title, String url, String isTbShow, String allow,
                                   String openWebCache) {
        Intent intent = newIntent(context, title, url, isTbShow, allow);
        intent.putExtra(OPENWEBCACHE, openWebCache);
        return intent;
    }

    /** windowHeight 为屏幕高度的比例（如 "0.6"） */
    public static Intent newIntent(Context context, String title, String url, String isTbShow, String allow,
                                   String openWebCache, String windowHeight) {
        Intent intent = newIntent(context, title, url, isTbShow, allow, openWebCache);
        intent.putExtra(WINDOWHEIGHT, windowHeight);
        return intent;
    }

    /** 参数表里的每一项按字符串放进 intent */
    public static Intent newIntent(Context context, Map<String, ?> params) {
        Intent intent = new Intent(context, CommonHybridActicity.class);
        decorateIntent(params, intent);
        return intent;
    }

    /** 把参数表按字符串放进已有的 intent（值为 null 的项不放） */
    public static void decorateIntent(Map<String, ?> params, Intent intent) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                intent.putExtra(entry.getKey(), entry.getValue().toString());
            }
        }
    }

    @Override
    public void onJsCall(BusinessDataBean dataBean) {

    }
}
