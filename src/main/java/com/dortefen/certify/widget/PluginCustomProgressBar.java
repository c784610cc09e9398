package com.dortefen.certify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 插件下载进度条：横向，0~100
 */
public class PluginCustomProgressBar extends ProgressBar {

    public PluginCustomProgressBar(Context context) {
        this(context, null);
    }

    public PluginCustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
