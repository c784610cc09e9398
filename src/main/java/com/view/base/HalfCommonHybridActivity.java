/*
 * Builds the launch intent for a half-height hybrid web page and, once base data setup finishes,
 * turns its window into a full-width panel anchored to the bottom of the screen. Its height is a
 * fraction of the screen height. Calls from the page's JavaScript are accepted and ignored.
 */
package com.view.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.peltavan.BusinessDataBean;

/**
 * Hybrid半屏Activity
 */
public class HalfCommonHybridActivity extends BaseHybridActivity {
    /**
     * Every option is stored as a String extra under these keys, so a receiver must read them with
     * getStringExtra.
     */
    public static Intent newIntent(Context context, String title, String url, String isTbshow, String allow,
                                   String openWebCache, String windowHeight) {
        Intent intent = new Intent(context, HalfCommonHybridActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isTitleBarShow", isTbshow);
        intent.putExtra("AllowUniversalAccessFromFileURL", allow);
        intent.putExtra("openWebCache", openWebCache);
        intent.putExtra("windowHeight", windowHeight);
        return intent;
    }
    @Override
    public void onJsCall(BusinessDataBean data) {

    }
    @Override
    public void initData() {
        // Base data setup runs before setLayout sizes the window.
        super.initData();
        setLayout();
    }
    /**
     * Set half view layout.
     */
    public void setLayout() {
        // An empty or null windowheight leaves the window at its default size and gravity.
        if(TextUtils.isEmpty(windowheight))return;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // windowheight is parsed as a fraction of screen height: with heightPixels 2000 and "0.6"
        // the window is 1200 px, with the cast truncating. A non-numeric string makes
        // Double.valueOf throw NumberFormatException.
        int h = (int) (dm.heightPixels * Double.valueOf(windowheight));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, h);
        getWindow().setGravity(Gravity.BOTTOM);
        // Clearing the decor padding lets the panel reach both screen edges and the bottom.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }
}
