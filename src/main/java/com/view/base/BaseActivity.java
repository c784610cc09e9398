package com.view.base;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面基类：onCreate 时用 createModel 创建页面的 model；symbol 为页面的标识，
 * 默认取自 intent 的 "symbol" 参数
 */
public abstract class BaseActivity<T extends BaseModel> extends AppCompatActivity {

    protected T model;

    private String symbol;

    /** 页面自己处理点击埋点（H5 页） */
    protected boolean isInterceptWMDA;
    /** 页面在前台时监听截屏，截屏后调 webScreenShot */
    protected boolean isWebScreenShot;

    private ContentObserver screenShotObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            symbol = getIntent().getStringExtra("symbol");
        }
        model = createModel();
    }

    public abstract T createModel();

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isWebScreenShot && screenShotObserver == null) {
            screenShotObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    webScreenShot();
                }
            };
            getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenShotObserver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (screenShotObserver != null) {
            getContentResolver().unregisterContentObserver(screenShotObserver);
            screenShotObserver = null;
        }
    }

    /** 页面在前台时系统相册新增了图片（截屏） */
    public void webScreenShot() {
    }
}
