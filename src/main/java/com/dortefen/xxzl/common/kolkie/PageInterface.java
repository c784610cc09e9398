package com.dortefen.xxzl.common.kolkie;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * 插件看到的页面：打开新页面、拿到桥和Fragment、启动页面并等待结果
 */
public interface PageInterface {
    void startPage(String url);

    Fragment getFragment();

    JsBridge getBridgeEngine();

    void startActivityForResult(Intent intent, int requestCode, IActivityCallback callback);
}
