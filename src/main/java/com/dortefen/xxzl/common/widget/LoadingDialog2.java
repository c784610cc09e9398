package com.dortefen.xxzl.common.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中的转圈提示，可设置文字
 */
public class LoadingDialog2 extends ProgressDialog {

    public LoadingDialog2(Context context) {
        super(context);
        setCancelable(false);
    }
}
