package com.view.loadview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.librarys.R;

/**
 * 加载中弹框：居中的进度圈与“加载中...”文字，点外部不消失。
 */
public class ShapeLoadingDialog extends Dialog {

    public ShapeLoadingDialog(Context context) {
        super(context, R.style.common_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shape_loading);
        setCanceledOnTouchOutside(false);
    }
}
