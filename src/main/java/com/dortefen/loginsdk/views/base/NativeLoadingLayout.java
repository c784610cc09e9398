package com.dortefen.loginsdk.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 加载弹窗的内容区
 */
public class NativeLoadingLayout extends FrameLayout {

    public NativeLoadingLayout(Context context) {
        super(context);
    }

    public NativeLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
