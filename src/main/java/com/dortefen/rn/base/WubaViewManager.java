package com.dortefen.rn.base;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;

/**
 * 原生View组件的基类，组件名为类的简单名
 */
public abstract class WubaViewManager<T extends View> extends SimpleViewManager<T> {

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }
}
