package com.dortefen.xxzl.common.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中的转圈提示，可设置文字
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }
}
