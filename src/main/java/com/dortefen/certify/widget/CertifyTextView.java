package com.dortefen.certify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 认证页面的文字（含作按钮用的文字）
 */
public class CertifyTextView extends TextView {

    public CertifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
