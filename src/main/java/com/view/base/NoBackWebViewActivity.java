/*
 * Builds the intent for a hybrid web page shown without a title bar. It ignores JavaScript calls
 * and back presses, so the back key never leaves the page.
 */
package com.view.base;

import android.content.Context;
import android.content.Intent;

import com.peltavan.BusinessDataBean;

/***
 * 无导航栏Webview
 */
public class NoBackWebViewActivity extends BaseHybridActivity {

    /**
     * Only url and the title-bar flag "false" are set, and all other options are left unset.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, NoBackWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isTitleBarShow", "false");
        return intent;
    }
    @Override
    public void onJsCall(BusinessDataBean data) {

    }
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
