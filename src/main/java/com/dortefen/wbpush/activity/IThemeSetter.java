package com.dortefen.wbpush.activity;

import android.app.Activity;

/**
 * 拦截Activity主题设置器，在InterceptActivity的onCreate之前调用
 */
public interface IThemeSetter {
    void setTheme(Activity activity);
}
